/*
 * Hosts the circle screen: a title bar with an alarm badge and click actions, plus a child
 * CircleFragment whose type depends on login state. onCreateView attaches a QBadgeView to the
 * alarm icon, and onViewCreated wires the click subscriptions and applies the sticky badge count.
 * onStart builds or rebuilds the child when loginState differs from the current login. The
 * CodeOnlyEvent and StartupEventPoster handlers rebuild only while the fragment is visible, so a
 * change missed while hidden is applied at the next onStart.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.UiThreadUtils;
import com.base.BaseFragment;
import com.zensalio.drug.R;
import com.zensalio.drug.event.BadgeCountEvent;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.StartupEventPoster;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.YDPostShareActivity;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.ViewClickObservables;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class CircleContainerFragment extends BaseFragment {

    /**
     * loginState records which circle layout is built. STATE_NONE means none yet, so onStart
     * builds it; a later onStart rebuilds it when the login state differs.
     */
    private static final int STATE_NONE = -1;
    private static final int STATE_LOGGED_IN = 1;
    private static final int STATE_LOGGED_OUT = 2;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.right_image)
    ImageView mRightImage;
    @BindView(R.id.alarm)
    ImageView mAlarm;
    @BindView(R.id.alarm_container)
    FrameLayout mAlarmContainer;
    @BindView(R.id.images)
    LinearLayout mImages;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.left_image)
    ImageView mLeftImage;

    /**
     * Each rebuild replaces this with a new instance, so it always refers to the latest child.
     */
    CircleFragment circleFragment;
    /**
     * Stays null until onCreateView has run, which is why the badge handler checks for null.
     */
    Badge badgeView;

    /**
     * This field is compared against the current login state by onStart and both event handlers.
     */
    private int loginState = STATE_NONE;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        // The badge is attached to mAlarm after super.onCreateView returns and is placed at the
        // top-start corner of that view.
        badgeView = new QBadgeView(activity)
                .setBadgeGravity(Gravity.START | Gravity.TOP)
                .setGravityOffset(25.0F, 5.0F, true)
                .setBadgePadding(3.0F, true)
                .bindTarget(mAlarm);
        return ret;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle_layout, container, false);
    }

    public static CircleContainerFragment newInstance() {
        Bundle args = new Bundle();
        CircleContainerFragment fragment = new CircleContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call creates a new CircleFragment and replaces the contents of fragment_container in
     * the child manager. refreshLoginState passes 1001 when the user is logged in and 1000 when
     * not.
     */
    public void showCircleFragment(int type) {
        FragmentManager fragmentManager = getChildFragmentManager();
        circleFragment = CircleFragment.newInstanceOfType(type);
        ActivityLauncher.replaceFragment(fragmentManager, circleFragment, R.id.fragment_container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Despite its name, this call registers the click subscriptions and sets the login text.
        unsubscribeSubscriptions();
        // The sticky count is read directly so the badge is filled in right away; when no event
        // has been posted the value is null and the badge shows 0.
        onEvent(EventBus.getDefault().getStickyEvent(BadgeCountEvent.class));
    }

    private void unsubscribeSubscriptions() {
        // Five views get click handlers, and each subscription goes through addSubscription.
        addSubscription(ViewClickObservables.clicks(mRightImage)
                .subscribe(new CirclePersonalCenterSubscriber(this)));

        addSubscription(ViewClickObservables.clicks(mAlarmContainer)
                .subscribe(new CircleMessageSubscriber(this)));

        mRightText.setText(getString(R.string.moment_login));
        addSubscription(ViewClickObservables.clicks(mRightText)
                .subscribe(new CircleLoginSubscriber(this)));

        addSubscription(ViewClickObservables.clicks(mTitleBar)
                .subscribe(new CircleRefreshSubscriber(this)));

        addSubscription(ViewClickObservables.clicks(mLeftImage)
                .subscribe(new CircleBackSubscriber(this)));

    }

    private void refreshLoginState() {
        if (UserManager.getInstance().isUserLogin()) {
            // loginState is set before the child is swapped. Each branch sets the title, which row
            // is visible and the child type.
            loginState = STATE_LOGGED_IN;
            showCircleFragment(1001);
            mTitle.setText(UiThreadUtils.getString(R.string.zensalio_moment));
            mImages.setVisibility(View.VISIBLE);
            mRightText.setVisibility(View.GONE);
        } else {
            loginState = STATE_LOGGED_OUT;
            showCircleFragment(1000);
            mImages.setVisibility(View.GONE);
            mRightText.setVisibility(View.VISIBLE);
            mTitle.setText(UiThreadUtils.getString(R.string.zensalio_square));
        }
    }

    @OnClick(R.id.new_post)
    public void newPost() {
        if (AppNetworkUtils.checkNetwork(activity)) {
            YDPostShareActivity.start(activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The layout is built on the first start that has a view, and rebuilt when the login
        // state changed while the events were ignored.
        int currentState = UserManager.getInstance().isUserLogin() ? STATE_LOGGED_IN : STATE_LOGGED_OUT;
        // A null view means no layout exists yet. On the first start with a view, STATE_NONE never
        // matches either state, so the layout is always built then.
        if (getView() != null && loginState != currentState) {
            refreshLoginState();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent event) {
        // While hidden the event is dropped, and onStart later catches up on the change.
        if(!isVisible()) return;
        
        // The rebuild follows the actual login state, so if the user is still logged out this
        // produces the logged-out layout again.
        if(loginState != STATE_LOGGED_IN) {
            refreshLoginState();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BadgeCountEvent event) {
        // A null event, meaning no sticky event has been posted, sets the badge to 0.
        int total = event == null ? 0 : event.getTotalCount();

        // A sticky event can arrive before onCreateView creates the badge, and in that case the
        // count is dropped here.
        if (badgeView != null) {
            badgeView.setBadgeNumber(total);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogout(StartupEventPoster event) {
        if (!isVisible()) return;

        // The layout is rebuilt only when the logged-out layout is not already showing, and only
        // while the fragment is visible.
        if(loginState != STATE_LOGGED_OUT)
            refreshLoginState();
    }
}
