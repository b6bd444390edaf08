/*
 * Shows a full-window image dialog whose picture comes from a drawable resource id stored in the
 * fragment arguments. show looks up an existing instance by TAG, builds one through newInstance if
 * there is none, and adds it with a commit that tolerates lost state. It then posts a
 * DismissImageAlertRunnable for the result 1000 ms later. onCreate reads the id back,
 * createContentView removes the title and window background, and onViewCreated applies the image.
 */
package com.android.customviews.alert;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.android.common.util.UiThreadUtils;
import com.pelroza.android.customviews.R;

public class ImageAlertFragment extends LDialogFragment {
    private static final String TAG = "ImageAlertFragment";
    private static String argKey = "fav";
    /**
     * Stays -1 only until onCreate reads the argument; onViewCreated skips setImageResource while
     * it is -1.
     */
    private int imageResId = -1;

    public static ImageAlertFragment newInstance(int resId) {
        Bundle args = new Bundle();
        ImageAlertFragment f = new ImageAlertFragment();
        args.putInt(argKey, resId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageResId = getArguments().getInt(argKey);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so it is done here during view
        // creation; the transparent background leaves only the inflated layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_qiandao_layout, container);
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        ImageView img_qiandao = (ImageView) contentView.findViewById(R.id.img_qiandao);

        if (-1 != imageResId) {
            img_qiandao.setImageResource(imageResId);
        }

    }

    public static ImageAlertFragment show(AppCompatActivity activity, int resId) {
        FragmentManager fm = activity.getSupportFragmentManager();
        ImageAlertFragment f = (ImageAlertFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = newInstance(resId);
        }

        if (f != null && !f.isAdded()) {
            fm.beginTransaction().add(f, TAG).commitAllowingStateLoss();
        }

        // The dismiss runnable is posted on every call, including when an instance that is already
        // added was found.
        UiThreadUtils.getHandler().postDelayed(DismissImageAlertRunnable.create(f),
                1000);
        return f;
    }

}
