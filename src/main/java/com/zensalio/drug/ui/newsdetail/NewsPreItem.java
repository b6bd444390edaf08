/*
 * One zoomable image item. Each bind loads the given URL with Glide at original size into the
 * image, sets zoom limits and hands it the tap listener received at construction.
 */
package com.zensalio.drug.ui.newsdetail;

import butterknife.BindView;

import com.android.customviews.widget.ZoomImageView;
import com.base.BaseViewHolder;
import com.android.common.util.UiThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zensalio.drug.R;

public class NewsPreItem extends BaseViewHolder<String> {

    @BindView(R.id.image)
    ZoomImageView mImage;
    /**
     * Set once in the constructor and attached again on every bind.
     */
    private final ZoomImageView.OnViewTapListener listener;

    public NewsPreItem(ZoomImageView.OnViewTapListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_preview_image_item;
    }

    @Override
    public void bindDataAt(String imageUrl, int position) {
        Glide.with(UiThreadUtils.getContext()).load(imageUrl).placeholder(R.drawable.news_list_holder)
                .error(R.drawable.news_list_holder).dontAnimate()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.HIGH)
                .into(mImage);
        // The zoom limits rise 1 < 2.5 < 6, as on the single-image screens.
        mImage.setMaximumScale(6);
        mImage.setMediumScale(2.5f);
        mImage.setMinimumScale(1f);
        mImage.setOnViewTapListener(listener);
    }
}
