/*
 * Shows a selectable list of playback album items on a playback tab. Items come from the "list"
 * argument and can later be replaced, appended or cleared. The fragment's own list is always
 * changed in place, so the adapter built over it shows every change after notifyDataSetChanged.
 * The selected index lives both in this fragment and in the adapter, kept equal through
 * setSelectedIndex. A tap on a different row reports that position to OnAlbumSelectListener.
 */
package com.zalrerex.cloudlive.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.adapter.AlbumAdapter;
import com.zalrerex.sdk.module.AlbumItemEntity;

import java.util.ArrayList;
import java.util.List;

public class PlaybackAlbumFragment extends PlaybackBasicFragment {
    private AlbumAdapter adapter;
    public ListView albumList;
    /**
     * Starts at 0 and is given to the adapter when the view is built; later changes go through
     * setSelectedIndex to keep both copies equal.
     */
    int selectedIndex;
    OnAlbumSelectListener listener;
    private List<AlbumItemEntity> albumItems = new ArrayList<>();

    /**
     * Passes no list, so onCreate keeps the empty list and items must come from the setters.
     */
    public static PlaybackAlbumFragment newInstance(String title) {
        PlaybackAlbumFragment fragment = new PlaybackAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PlaybackAlbumFragment newInstance(String title, ArrayList<AlbumItemEntity> list) {
        PlaybackAlbumFragment fragment = new PlaybackAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        bundle.putSerializable("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments().getSerializable("list") != null) {
            // Copies into the existing list instead of replacing it, so the adapter later built
            // over albumItems and the setters all work on one instance.
            this.albumItems.clear();
            this.albumItems.addAll((ArrayList<AlbumItemEntity>) getArguments().getSerializable("list"));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.playback_album_fragment_layout, null);
        albumList = (ListView) view.findViewById(R.id.album_list);
        adapter = new AlbumAdapter(getActivity(), albumItems, selectedIndex);
        albumList.setAdapter(adapter);
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap on the row that is already selected does nothing. With no listener set,
                // the selection does not move either.
                if (selectedIndex != position && listener != null) {
                    setSelectedIndex(position);
                    listener.onAlbumSelected(position);
                }
            }
        });
        return view;
    }

    public void setListener(OnAlbumSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents in place. Null or empty data leaves the list empty, and the selected
     * index is not changed here.
     */
    public void setAlbumItems(List<AlbumItemEntity> data) {
        if (albumItems.size() > 0) {
            albumItems.clear();
        }
        if (data != null && data.size() > 0) {
            this.albumItems.addAll(data);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void appendAlbumItems(List<AlbumItemEntity> dataList) {
        // Null or empty input is ignored and causes no redraw.
        if (dataList != null && dataList.size() > 0) {
            albumItems.addAll(dataList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void addAlbumItem(AlbumItemEntity item) {
        if (item != null) {
            albumItems.add(item);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void clearAlbumItems() {
        // The redraw runs only when there was something to remove.
        if (albumItems.size() > 0) {
            albumItems.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Resets this field and the adapter's index together.
        setSelectedIndex(0);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Before the view exists only the field is updated; the adapter picks the value up when
     * onCreateView builds it.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (adapter != null) {
            adapter.setSelectedIndex(selectedIndex);
        }
    }

    @Override
    void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    void onDataLoaded() {
    }

    @Override
    void onShow() {

    }

    @Override
    void onActivated() {
    }

    public interface OnAlbumSelectListener {
        void onAlbumSelected(int position);
    }

}
