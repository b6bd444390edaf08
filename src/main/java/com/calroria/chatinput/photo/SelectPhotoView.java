/*
 * Queries the media store for image paths and turns each into a tapped-to-toggle thumbnail in a
 * horizontal strip, keeping a list of picked files in step with each thumbnail's selected flag.
 * loadPhotos empties both strip and list before refilling. getSelectedFiles hands out that same
 * list, not a copy, so later taps and clearSelection change what a caller holds.
 */
package com.calroria.chatinput.photo;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.calroria.chatinput.model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The input bar's panel for choosing photos; shown when the photo menu item is picked. It lists the
 * device's photos, newest first, in one row; a tap selects or unselects one.
 */
public class SelectPhotoView extends FrameLayout {

    /**
     * Kept in tap order; a thumbnail's selected flag stops it being added twice.
     */
    private final List<FileItem> mSelectedFiles = new ArrayList<>();

    private final LinearLayout mPhotoRow;

    public SelectPhotoView(Context context) {
        this(context, null);
    }

    public SelectPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        mPhotoRow = new LinearLayout(context);
        scroll.addView(mPhotoRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public List<FileItem> getSelectedFiles() {
        return mSelectedFiles;
    }

    public void clearSelection() {
        mSelectedFiles.clear();
        for (int i = 0; i < mPhotoRow.getChildCount(); i++) {
            mPhotoRow.getChildAt(i).setSelected(false);
            mPhotoRow.getChildAt(i).setAlpha(1f);
        }
    }

    /** Reads the photos from the media store and shows them; the selection starts empty. */
    public void loadPhotos() {
        mSelectedFiles.clear();
        mPhotoRow.removeAllViews();
        // Only the path column is asked for, so index 0 of each row is the path; DATE_ADDED
        // descending puts the newest photo first.
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The resolver returns null when the query cannot run; the strip then stays empty.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                addPhoto(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
    }

    private void addPhoto(final String path) {
        final ImageView photo = new ImageView(getContext());
        // Thumbnails are squares as tall as this view's fixed layout height; with no params yet,
        // or a height of 0, MATCH_PARENT or WRAP_CONTENT, they fall back to 240 pixels.
        int size = getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height : 240;
        mPhotoRow.addView(photo, new LinearLayout.LayoutParams(size, size));
        Glide.with(getContext()).load(new File(path)).centerCrop().into(photo);
        photo.setOnClickListener(v -> {
            // Selecting dims to half alpha and appends; unselecting removes only the first entry
            // with this path.
            boolean select = !v.isSelected();
            v.setSelected(select);
            v.setAlpha(select ? 0.5f : 1f);
            if (select) {
                mSelectedFiles.add(new FileItem(path));
            } else {
                for (int i = 0; i < mSelectedFiles.size(); i++) {
                    if (mSelectedFiles.get(i).getFilePath().equals(path)) {
                        mSelectedFiles.remove(i);
                        break;
                    }
                }
            }
        });
    }
}
