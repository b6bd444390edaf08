/*
 * Shows one favorite user as a round avatar and a name. bindDataAt stores the user and position on
 * the holder and loads the avatar with Glide. When an activity was given, bindView registers a
 * click subscription with that activity; the subscription passes this holder, with its stored
 * fields, to FavoriteClickSubscriber.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.base.BaseActivity;
import com.base.BasePagination.ItemBinder;
import com.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.FavoriteUserBean;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * @Description: 藏友
 */
public class FavoriteItem extends BaseViewHolder<FavoriteUserBean> {
    /**
     * May be null. Then no click handler is attached, and Glide is started from the avatar view's
     * context instead.
     */
    private final BaseActivity activity;
    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.name)
    TextView mName;
    /**
     * Kept on the holder so the click subscriber, which receives this holder, can reach it.
     */
    final ItemBinder<FavoriteUserBean> listener;
    FavoriteUserBean user;
    /**
     * The user and position from the last bind, overwritten on every bindDataAt.
     */
    int position;

    public FavoriteItem(BaseActivity activity, ItemBinder<FavoriteUserBean> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        if (activity != null) {
            activity.addSubscription(ViewClickObservables.clicks(view)
                    .subscribe(new FavoriteClickSubscriber(this)));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_favorite;
    }

    @Override
    public void bindDataAt(FavoriteUserBean user, int position) {
        this.user = user;
        this.position = position;
        // The default person image is used both while loading and on failure.
        // CropCircleTransformation makes the avatar round, using the application context from
        // UiThreadUtils.
        Glide.with(activity != null ? activity : mAvatar.getContext())
                .load(user.avatar)
                .placeholder(R.drawable.person_default)
                .error(R.drawable.person_default)
                .bitmapTransform(new CropCircleTransformation(UiThreadUtils.getContext()))
                .into(mAvatar);
        mName.setText(user.getName());

    }
}
