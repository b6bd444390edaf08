/*
 * Shows the device's images in a three-column grid, with the images passed in marked as selected.
 * newInstance packs the selection, the camera flag and the limit into arguments. onCreateView
 * rebuilds them into an ImageSelectConfig, creates the grid adapter and hooks in the host
 * activity. onActivityCreated then starts the image loader, whose folder results reach
 * onFoldersLoaded. The loader's answer is applied only once the adapter exists, so this order of
 * calls matters.
 */
package com.android.imageselecter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.imageselecter.entity.Folder;
import com.android.imageselecter.entity.Image;
import com.android.imageselecter.loader.ImageLoader;
import com.android.imageselecter.util.ImageSelectConfig;
import com.zensalio.drug.ui.main.drug_circle.adapter.ImageGridAdapter;

import java.util.ArrayList;

import app.listener.FolderLoadListener;
import app.listener.ImageSelectListener;

/**
 * The grid of the device's images (newest first, camera cell first when asked); taps, checks and
 * the camera cell go to the host activity, which implements ImageSelectListener.
 */
public class ImageFragment extends Fragment implements FolderLoadListener {

    /**
     * Argument keys: newInstance writes the same three keys that onCreateView reads, so renaming
     * one breaks both ends.
     */
    private static final String ARG_SELECTED = "selected";
    private static final String ARG_SHOW_CAMERA = "showCamera";
    private static final String ARG_MAX_COUNT = "maxCount";

    private ImageGridAdapter adapter;

    public static ImageFragment newInstance(ArrayList<Image> selectedImages, boolean showCamera, int maxCount) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_SELECTED, selectedImages);
        args.putBoolean(ARG_SHOW_CAMERA, showCamera);
        args.putInt(ARG_MAX_COUNT, maxCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Expects the arguments that newInstance set; a fragment made any other way has none and
        // fails here.
        ArrayList<Image> selected = args.getParcelableArrayList(ARG_SELECTED);
        ImageSelectConfig config = ImageSelectConfig.newBuilder()
                .setShowCamera(args.getBoolean(ARG_SHOW_CAMERA))
                .setMaxCount(args.getInt(ARG_MAX_COUNT))
                .setSelectedImages(selected)
                .build();
        adapter = new ImageGridAdapter(getActivity(), config);
        // The grid shows the passed-in images until the loader answers.
        adapter.setImages(selected);
        // Only an activity that implements ImageSelectListener gets the taps; otherwise no
        // listener is set on the adapter.
        if (getActivity() instanceof ImageSelectListener) {
            adapter.setSelectListener((ImageSelectListener) getActivity());
        }
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        return grid;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImageLoader loader = new ImageLoader(getActivity());
        loader.addListener(this);
        // The loader is the callbacks object and this fragment is registered on it first, so its
        // folders come back through onFoldersLoaded.
        getLoaderManager().initLoader(ImageLoader.LOADER_ALL, null, loader);
    }

    /**
     * The first folder holds every image when there are any.
     */
    @Override
    public void onFoldersLoaded(ArrayList<Folder> folders) {
        // Folders that arrive before onCreateView has made the adapter are dropped; an empty
        // folder list sets the selection to null.
        if (adapter != null) {
            adapter.setSelectedImages(folders.isEmpty() ? null : folders.get(0).images);
        }
    }
}
