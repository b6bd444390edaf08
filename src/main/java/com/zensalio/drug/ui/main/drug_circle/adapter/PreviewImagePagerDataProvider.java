/*
 * Pager adapter for viewing posted images given as strings. Each page gets a holder that shares
 * one tap listener. The holder sets zoom limits on its view once the view is bound, then loads the
 * page's string with a placeholder drawable.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.android.customviews.widget.ZoomImageView;
import com.android.imageselecter.util.ImageUtil;
import com.base.BaseViewHolder;
import com.zensalio.drug.R;

import java.util.List;

import com.base.AdapterItem;

public class PreviewImagePagerDataProvider {

  public static PostedImagePagerDataProvider create(
      List<String> pics, ZoomImageView.OnViewTapListener listener) {
    return new PostedImagePagerDataProvider(pics, listener);
  }

  public static class PostedImagePagerDataProvider extends com.base.ItemPagerAdapter<String> {

    private final ZoomImageView.OnViewTapListener listener;

    /**
     * The list may be null, as the annotation marks; the base pager adapter decides how that case
     * is handled.
     */
    public PostedImagePagerDataProvider(
        @Nullable List<String> strings, ZoomImageView.OnViewTapListener listener) {
      super(strings);
      this.listener = listener;
    }

    @NonNull @Override public AdapterItem<String> createItem(int position) {
      return new PostedImagePreviewItem(listener);
    }
  }

  static class PostedImagePreviewItem extends BaseViewHolder<String> {

    private final ZoomImageView.OnViewTapListener listener;
    @BindView(R.id.image) ZoomImageView mImage;

    public PostedImagePreviewItem(ZoomImageView.OnViewTapListener listener) {
      this.listener = listener;
    }

    @Override public int getLayoutId() {
      return R.layout.post_image_preview_item;
    }

    /**
     * Runs once per view, not once per page bind, and after super.bindView so that mImage can be
     * used. Zoom runs from 0.8 to 6, with 1.5 as the middle scale.
     */
    @Override public void bindView(View view) {
      super.bindView(view);
      mImage.setMaxScale(6F);
      mImage.setMidScale(1.5F);
      mImage.setMinScale(0.8F);
      mImage.setOnViewTapListener(listener);
    }

    @Override public void bindDataAt(String s, int position) {
      // Passes the one_holder drawable to the loader along with the image string.
      ImageUtil.displayPathWithHolder(mImage.getContext(), s, mImage, R.drawable.one_holder);
    }
  }
}
