package com.android.imageselecter.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageUtil;

import java.io.IOException;

/**
 * Shows one image and crops its centred square into the crop file, which
 * ImageUtil.createCropImage then describes.
 */
public class CropFragment extends Fragment {

    private static final String ARG_IMAGE = "image";
    private static final int MAX_SIDE = 1080;

    private Bitmap bitmap;

    public static CropFragment newInstance(Image image) {
        CropFragment fragment = new CropFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE, image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Image image = getArguments().getParcelable(ARG_IMAGE);
        bitmap = decode(image.path);
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    /** Decodes the file scaled down so that neither side is much above MAX_SIDE. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the centred square of the image to a new crop file; an image that could not be read
     * writes nothing.
     */
    public void cropImage() {
        if (bitmap == null) {
            return;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        try {
            ImageUtil.saveBitmap(ImageUtil.createCropFile(), square);
        } catch (IOException e) {
            Log.e("CropFragment", "cropImage", e);
        }
    }
}
