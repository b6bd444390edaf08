/*
 * Shows a list of Image objects in a grid, optionally preceded by a camera cell, and keeps its own
 * list of checked images. setSelectedImages fills the shown list and setImages fills the checked
 * list. getView marks a cell checked when the checked list contains its image. Taps on the camera
 * cell, a picture or a check mark go to the ImageSelectListener, and each accepted check change
 * rebuilds the grid through notifyDataSetChanged.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageSelectConfig;
import com.android.imageselecter.util.ImageUtil;
import com.zensalio.drug.R;

import java.util.ArrayList;
import java.util.List;

import app.listener.ImageSelectListener;

/**
 * The grid of a folder's images with a check mark on each; with the config's camera on, the first
 * cell takes a photo. A check is refused once the config's maximum is selected.
 */
public class ImageGridAdapter extends BaseAdapter {

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private final Context context;
    private final ImageSelectConfig config;
    private final List<Image> images = new ArrayList<>();
    /**
     * Replaced rather than cleared by setImages; this same list object is passed to
     * onCheckBoxClick.
     */
    private ArrayList<Image> selected = new ArrayList<>();
    private ImageSelectListener listener;

    public ImageGridAdapter(Context context, ImageSelectConfig config) {
        this.context = context;
        this.config = config;
    }

    /** The images the grid shows. */
    public void setSelectedImages(List<Image> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The images that are checked. */
    public void setImages(List<Image> list) {
        // Copies the given list, so later toggles change only the adapter's copy; null gives an
        // empty selection.
        selected = list == null ? new ArrayList<Image>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void insertImage(int index, Image image) {
        // An index past the end appends: index 10 with 4 images inserts at 4. A negative index is
        // not clamped, so add throws.
        images.add(Math.min(index, images.size()), image);
        notifyDataSetChanged();
    }

    public void setSelectListener(ImageSelectListener listener) {
        this.listener = listener;
    }

    private boolean hasCamera() {
        return config != null && config.isShowCamera();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the camera cell, and only while the config asks for one.
        return hasCamera() && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public int getCount() {
        return images.size() + (hasCamera() ? 1 : 0);
    }

    /** The image at the position; null for the camera cell. */
    @Override
    public Image getItem(int position) {
        // With the camera on, positions shift by one: position 3 maps to images[2], and position 0
        // gives -1 and so null.
        int index = hasCamera() ? position - 1 : position;
        return index < 0 ? null : images.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Two view types keep camera and image cells from being recycled into each other.
        if (getItemViewType(position) == TYPE_CAMERA) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_image_grid_camera, parent, false);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCameraClick();
                }
            });
            return view;
        }
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
        final Image image = getItem(position);
        ImageView picture = view.findViewById(R.id.image);
        ImageView check = view.findViewById(R.id.checkmark);
        ImageUtil.displayPreview(context, image, picture);
        // Captured at bind time; each toggle calls notifyDataSetChanged, which rebinds, so the
        // captured value is refreshed.
        final boolean checked = selected.contains(image);
        check.setImageResource(checked ? R.drawable.pic_select : R.drawable.pic_no_select);
        picture.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClick(image);
            }
        });
        check.setOnClickListener(v -> {
            // Unchecking always succeeds. Checking adds only while fewer than getMaxCount images
            // are selected: with a max of 9 and 9 selected, the tap is ignored and nothing is
            // notified.
            if (checked) {
                selected.remove(image);
            } else if (selected.size() < config.getMaxCount()) {
                selected.add(image);
            } else {
                return;
            }
            image.setSelected(!checked);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onCheckBoxClick(selected, !checked, image);
            }
        });
        return view;
    }
}
