package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.customviews.widget.ZoomImageView;

import java.util.List;

import adapter.SimpleItemAdapter;
import delegate.ItemDelegate;

/**
 * Each page is a NewsPreItem sharing one image listener; the data list may be null.
 */
public class ImagePagerAdapter extends SimpleItemAdapter<String> {

    private final ZoomImageView.ImageListener imageListener;

    public ImagePagerAdapter(@Nullable List<String> data, ZoomImageView.ImageListener imageListener) {
        super(data);
        this.imageListener = imageListener;
    }

    @NonNull
    @Override
    public ItemDelegate<String> createItem(int i) {
        // The view type is ignored; every page gets the same kind of delegate.
        return new NewsPreItem(imageListener);
    }
}
