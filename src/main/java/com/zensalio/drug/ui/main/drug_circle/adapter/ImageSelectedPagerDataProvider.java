/*
 * Pager adapter for previewing a list of selected images. The list goes to the base pager adapter,
 * and each page gets a new holder that loads its Image into a zoomable view.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.support.annotation.NonNull;

import butterknife.BindView;

import com.android.customviews.widget.ZoomImageView;
import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageUtil;
import com.base.BaseViewHolder;
import com.zensalio.drug.R;

import java.util.List;

import com.base.AdapterItem;

public class ImageSelectedPagerDataProvider {

  public static SelectedImagePagerDataProvider create(List<Image> list) {
    return new SelectedImagePagerDataProvider(list);
  }

  public static class SelectedImagePagerDataProvider extends com.base.ItemPagerAdapter<Image> {
    public SelectedImagePagerDataProvider(List<Image> list) {
      super(list);
    }

    /**
     * The position is not used, because all pages share one layout and holder class.
     */
    @NonNull @Override public AdapterItem<Image> createItem(int position) {
      return new SelectedImagePreviewItem();
    }
  }

  static class SelectedImagePreviewItem extends BaseViewHolder<Image> {

    @BindView(R.id.image) ZoomImageView mImage;

    @Override public int getLayoutId() {
      return R.layout.activity_circle_image_preview_item;
    }

    @Override public void bindDataAt(Image image, int position) {
      // Uses the view's own context, because the holder keeps no activity.
      ImageUtil.displayPreview(mImage.getContext(), image, mImage);
    }
  }
}
