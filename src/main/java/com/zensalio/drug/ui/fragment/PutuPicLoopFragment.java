/*
 * Shows a set of images in a swipeable full-screen pager, one zoomable page per path, and closes
 * itself when tapped. newInstance stores the argument bundle and onCreate reads its "path" string
 * list. onViewCreated then turns that list into a PicPagerAdapter and attaches the pager to a
 * CircleIndicator. Each page asks ImageLoader to display its path. Both the close button and
 * onViewTap leave by popping the back stack, so onCreate must run before onViewCreated for the
 * list to be there.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.adapter.ArrayPagerAdapter;
import com.zensalio.drug.util.ImageLoader;
import com.android.customviews.indicator.CircleIndicator;
import com.zensalio.drug.widget.viewpager.MutipleTouchViewPager;
import com.android.customviews.widget.ZoomImageView;

import java.util.ArrayList;

public class PutuPicLoopFragment extends BaseFragment implements View.OnClickListener, ZoomImageView.OnViewTapListener {
    /**
     * Filled in onCreate from the "path" argument and read in onViewCreated; the bundle must carry
     * that list, or toArray there fails on null.
     */
    private ArrayList<String> imagePaths;
    ProgressBar progressBar;
    private ImageButton closeButton;

    /**
     * Pager adapter over the path array; each page view is built only when the pager asks for that
     * position.
     */
    class PicPagerAdapter extends ArrayPagerAdapter<String>{

        public PicPagerAdapter(Context c, String[] items) {
            super(c, items);
        }

        /**
         * Builds a page from its position: the path at that index goes to ImageLoader together
         * with an ImageLoadCallback wrapping this adapter.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZoomImageView zoomImageView = new ZoomImageView(activity);
            ImageLoader.getInstance(activity).display(zoomImageView, (String)items[position],new ImageLoadCallback(this));
            zoomImageView.c(6f);
            zoomImageView.b(2.5f);
            zoomImageView.a(1.0f);
            zoomImageView.a(PutuPicLoopFragment.this);
            // The view is added to the container and also returned, so the object the pager keeps
            // for this position is the page view itself.
            container.addView(zoomImageView);
            return zoomImageView;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was made with a bundle, for example through
        // newInstance.
        imagePaths = getArguments().getStringArrayList("path");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_putu_layout,container,false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeButton = (ImageButton) view.findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.loading_progress);
        MutipleTouchViewPager viewPager = (MutipleTouchViewPager) view.findViewById(R.id.drugmake_viewpager);
        CircleIndicator indicatePointImageViewLayout = (CircleIndicator) view.findViewById(R.id.drugmake_indicator);
        // Drawable alpha runs from 0 to 255, so 250 leaves the indicator background nearly opaque.
        indicatePointImageViewLayout.getBackground().setAlpha(250);
        // The list is copied into an array of the same size; an empty list gives a pager with no
        // pages.
        PicPagerAdapter adapter = new PicPagerAdapter(activity, imagePaths.toArray(new String[imagePaths.size()]));
        viewPager.setAdapter(adapter);
        indicatePointImageViewLayout.a(viewPager);
    }

    /**
     * The bundle should hold a string ArrayList under "path"; as fragment arguments it is
     * available again when onCreate runs.
     */
    public static PutuPicLoopFragment newInstance(Bundle args) {
        PutuPicLoopFragment putuPicLoopFragment = new PutuPicLoopFragment();
        putuPicLoopFragment.setArguments(args);
        return putuPicLoopFragment;
    }

    @Override
    public void onClick(View v) {
        // Pops the top back-stack entry, the same action onViewTap takes on a tap.
        activity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.getSupportFragmentManager().popBackStack();
    }
}
