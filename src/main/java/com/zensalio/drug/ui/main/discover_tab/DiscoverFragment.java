/*
 * Builds the Discover tab. At creation it takes the Discover data held by DiscoverRequest, and
 * uses MockDiscover instead when the response code is "0". When the view is created it adds one
 * CategoryView per sorted category, each fed by a DiscoverItemAdapter that tags the circle row
 * with circleItemId so this fragment can find that row later. Circle-user login state arrives as a
 * sticky CircleUserEvent, read once in onViewCreated and then through the subscription, and is
 * kept in loggedIn and circleUser. refreshCircleItem turns that state into the row's red dot,
 * right image and avatar, and runs again on each onStart.
 */
package com.zensalio.drug.ui.main.discover_tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.customviews.imageview.YDUserAvatarImageView;
import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.Discover;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleUserEvent;
import com.zensalio.drug.ui.main.discover_tab.view.CategoryView;
import com.zensalio.drug.ui.main.discover_tab.view.ItemView;

import java.util.Collections;
import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends BaseFragment {
    private static final String TAG = "DiscoverFragment";
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.discover_linearLayout) LinearLayout mDiscoverLinearLayout;
    /**
     * Package-visible so DiscoverItemAdapter can give the circle row this id; findCircleItemView
     * then looks the row up by the same id.
     */
    int circleItemId = R.id.id_cirle_item;

    /** 药圈用户是否已登录 */
    private boolean loggedIn;
    /** 药圈用户(登录后才拥有) */
    private CircleUserBean circleUser;
    /**
     * Read only in onCreate, so data that DiscoverRequest receives afterwards is not shown by this
     * fragment instance.
     */
    private Discover discover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        discover = DiscoverRequest.INSTANCE.getDiscover();
        // A response code of "0" makes the fragment show MockDiscover data instead of the held
        // response.
        if (TextUtils.equals(discover.getCode(), "0")) {
            discover = MockDiscover.create();
        }
    }

    public static DiscoverFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.discover_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitle.setText(R.string.discover);
        List<Discover.DiscoverBean> discoverBeanList = discover.getDiscover();
        // Sorts by DiscoverBean's own ordering before any row is added, so categories are added to
        // the container in that order.
        Collections.sort(discoverBeanList);
        for (Discover.DiscoverBean discoverBean : discoverBeanList) {
            List<Discover.DiscoverBean.DatalistBean> datalistBeenList = discoverBean.getDatalist();
            CategoryView categoryView = new CategoryView(activity);
            categoryView.setAdapter(new DiscoverItemAdapter(this, datalistBeenList));
            mDiscoverLinearLayout.addView(categoryView);
        }
        // getStickyEvent returns null when no CircleUserEvent has been posted, and onEvent treats
        // null as logged out. The call must come after the loop above, because the circle row only
        // exists once the categories have been added.
        onEvent(EventBus.getDefault().getStickyEvent(CircleUserEvent.class));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "" + "onActivityCreated: " + mDiscoverLinearLayout.getChildCount());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before the fragment is attached, so the click is counted only
        // once activity is set and the fragment is added.
        if (isVisibleToUser && activity != null && isAdded()) {
            countClick("发现");
        }
    }

    /**
     * Returns the row tagged with circleItemId, or null when the container is unbound, no row
     * carries that id, or the view found is not an ItemView.
     */
    private ItemView findCircleItemView() {
        ItemView itemView = null;
        if (mDiscoverLinearLayout != null) {
            View view = mDiscoverLinearLayout.findViewById(circleItemId);
            itemView = (view instanceof ItemView) ? (ItemView) view : null;
        }
        return itemView;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CircleUserEvent circleUserEvent) {
        // Both fields are reset on a null event, so state from an earlier login does not linger.
        if (circleUserEvent != null) {
            loggedIn = circleUserEvent.isValid();
            circleUser = circleUserEvent.getCircleUser();
        } else {
            loggedIn = false;
            circleUser = null;
        }

        refreshCircleItem();
    }

    private void refreshCircleItem() {
        ItemView itemView = findCircleItemView();
        // Both conditions are needed: for example, a valid event that carries no user leaves the
        // decorations hidden. When hidden, the avatar is neither reloaded nor cleared.
        final boolean visible = loggedIn && circleUser != null;
        if (itemView != null) {
            itemView.setRedDotVisible(visible);
            itemView.setRightImageVisible(visible);

            YDUserAvatarImageView avatarImageView = itemView.getNickImage();
            if (visible) {
                Glide.with(activity)
                        .load(circleUser.getAvatar())
                        .placeholder(R.drawable.person_default)
                        .error(R.drawable.person_default)
                        .dontAnimate()
                        .into(avatarImageView.getAvatarView());
                // 是否展示VIP标识
                avatarImageView.setVip(circleUser.isVipUser());
            }
        }
    }

    @Override
    public void onStart() {
        // Refreshes on every start so the circle row reflects the current login state after
        // returning from another screen; it does nothing if the row is not found.
        super.onStart();
        refreshCircleItem();
    }


}
