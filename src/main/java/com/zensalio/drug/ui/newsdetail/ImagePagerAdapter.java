/*
 * Pager adapter that turns a list of image strings into pages. It builds every page with
 * NewsPreItem and gives each page the same tap listener.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.customviews.widget.ZoomImageView;
import com.base.AdapterItem;
import com.base.ItemPagerAdapter;

import java.util.List;

public class ImagePagerAdapter extends ItemPagerAdapter<String> {

    private final ZoomImageView.OnViewTapListener imageListener;

    public ImagePagerAdapter(@Nullable List<String> data, ZoomImageView.OnViewTapListener imageListener) {
        super(data);
        this.imageListener = imageListener;
    }

    @NonNull
    @Override
    public AdapterItem<String> createItem(int i) {
        // The view-type argument is ignored, so every page is the same kind of item.
        return new NewsPreItem(imageListener);
    }
}
