/*
 * Dialog fragment that shows an image grid built from the config's selected images, with the
 * selection state passed in through arguments. It must be created through newInstance, because
 * onCreate reads both argument keys. Scroll and select callbacks go to helper classes, and
 * EventBus events on the main thread replace the grid's image list.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageSelectConfig;
import com.base.BaseDialogFragment;
import com.zensalio.drug.R;
import com.zensalio.drug.event.ImagePositionEvent;
import com.zensalio.drug.event.ImageSelectionEvent;
import com.zensalio.drug.ui.main.drug_circle.adapter.ImageGridAdapter;

import app.listener.ImageSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageSelectedFragment extends BaseDialogFragment {
    public static final String PHOTO_FRAGMENT_TAG = "PhotoFragment";

    private static final String CONFIG_KEY = "CONFIG";
    private static String IMAGES_KEY = "IMAGES";
    TextView timelineView;
    private GridView gridView;

    private ImageGridAdapter adapter;

    private ArrayList<Image> selectedImages;
    private ArrayList<Image> allImages;
    private ImageSelectConfig config;
    private FragmentActivity activity2;
    /**
     * Set only when the host activity implements ImageSelectListener. Otherwise it stays null.
     */
    ImageSelectListener callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity2 = getActivity();
        if (activity2 instanceof ImageSelectListener) {
            callback = ((ImageSelectListener) activity2);
        }
        config = getArguments().getParcelable(CONFIG_KEY);
        selectedImages = getArguments().getParcelableArrayList(IMAGES_KEY);
        // Copies the config's list into a new ArrayList, so later structural changes to allImages
        // do not change the config's list.
        allImages = new ArrayList<>(config.getSelectedImages());
    }

    /**
     * Puts the config and the current selection under the two keys that onCreate reads back.
     */
    public static ImageSelectedFragment newInstance(final ImageSelectConfig config, final ArrayList<Image> selectedImages) {
        ImageSelectedFragment fragment = new ImageSelectedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CONFIG_KEY, config);
        bundle.putParcelableArrayList(IMAGES_KEY, selectedImages);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_has_bottom, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ImageGridAdapter(activity2, config);

        timelineView = ((TextView) view.findViewById(R.id.timeline_area));
        // The timeline strip is always hidden in this dialog.
        timelineView.setVisibility(View.GONE);
        gridView = (GridView) view.findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        // The selected set is given to the adapter before the image list.
        adapter.setSelectedImages(selectedImages);
        adapter.setImages(allImages);
        bindListeners();
    }

    private void bindListeners() {
        gridView.setOnScrollListener(new ImageSelectedScrollListener(this));
        adapter.setSelectListener(new ImageSelectedClickForwarder(this));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectionEvent selectionEvent) {
        ArrayList<Image> selectedImageList = selectionEvent.getImages();
        adapter.setImages(selectedImageList);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImagePositionEvent selectionEvent) {
        ArrayList<Image> selectedImageList = selectionEvent.getImages();
        // Only code 104 first inserts the event's image at index 0. After that, every event
        // replaces the list.
        if (selectionEvent.getCode() == 104) {
            Image item = selectionEvent.getImage();
            adapter.insertImage(0, item);
        }
        adapter.setImages(selectedImageList);
    }
}
