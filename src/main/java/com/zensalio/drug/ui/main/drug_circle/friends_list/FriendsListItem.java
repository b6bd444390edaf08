/*
 * Row holder for one friend. bindView hides the action, date and follow views and, through
 * ItemFollowSubscriber, turns any tap on the row into a listener call with the bound user.
 * bindDataAt stores that user and shows its name and a circle-cropped avatar.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FriendsListItem extends BaseViewHolder<CircleUserBean> {

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.action)
    TextView mAction;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.follow)
    TextView mFollow;
    @BindView(R.id.avatar)
    ImageView mAvatar;

    /**
     * Null until the first bindDataAt, and taps are ignored while it is null; rebinding a recycled
     * row replaces it, so a tap reports the latest bound user.
     */
    CircleUserBean user;
    final YDFriendsListActivity.OnUserSelectedListener listener;

    public FriendsListItem(YDFriendsListActivity.OnUserSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_friend;
    }

    @Override
    public void bindView(View root) {
        super.bindView(root);
        mAction.setVisibility(View.GONE);
        mDate.setVisibility(View.GONE);
        mFollow.setVisibility(View.GONE);
        ViewClickObservables.clicks(root).subscribe(new ItemFollowSubscriber(this));
    }

    @Override
    public void bindDataAt(CircleUserBean bean, int position) {
        user = bean;
        // The default person image shows while loading and when the avatar fails to load.
        Glide.with(UiThreadUtils.getContext()).load(bean.getAvatar())
                .placeholder(R.drawable.person_default).error(R.drawable.person_default)
                .bitmapTransform(new CropCircleTransformation(UiThreadUtils.getContext())).into(mAvatar);
        mName.setText(bean.getName());
    }
}
