/*
 * Download picker for a playback. It lists the album titles from PlaybackDataManage, or the video
 * code passed in when the album is empty. It shows them as check-box rows whose checked state
 * comes from selectedItems. Tapping a row toggles its box, and select-all adds every name.
 * Pressing download with at least one choice returns the names under EXTRA_DOWNLOADS; back or an
 * empty choice finishes without a result.
 */
package com.zalrerex.cloudlive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.adapter.PopupListAdapter;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.module.AlbumItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放下载界面：列出回放可下载的部分（专辑各项，没有专辑时为回放本身），勾选后交回回放界面下载
 */
public class PlayDownLoadActivity extends Activity {
    /**
     * Read only when the album has no items, to name the single row.
     */
    static final String EXTRA_VIDEO_CODE = "videoCode";
    /** The names of the chosen parts, handed back to the playback screen. */
    static final String EXTRA_DOWNLOADS = "downloads";

    /**
     * Row order equals list order. Titles may repeat, and then the repeats share one selection
     * entry.
     */
    final List<String> items = new ArrayList<>();
    final ArrayList<String> selectedItems = new ArrayList<>();
    private BaseAdapter adapter;

    /**
     * Opened with startActivityForResult so the playback screen receives the chosen names.
     */
    static Intent createIntent(Activity activity, String videoCode) {
        return new Intent(activity, PlayDownLoadActivity.class).putExtra(EXTRA_VIDEO_CODE, videoCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_download_activity);
        for (AlbumItemEntity item : PlaybackDataManage.getInstance().getAlbumList()) {
            items.add(item.getTitle());
        }
        // With no album items the list has exactly one row, named by the video code, which is null
        // if the extra is missing.
        if (items.isEmpty()) {
            items.add(getIntent().getStringExtra(EXTRA_VIDEO_CODE));
        }
        adapter = new DownloadAdapter();
        ((ListView) findViewById(R.id.lv_download)).setAdapter(adapter);
        // Back and download share one listener type; handleActionClick tells them apart by view
        // id.
        findViewById(R.id.iv_back).setOnClickListener(DownloadActionClickListener.create(this));
        findViewById(R.id.tv_start_download).setOnClickListener(DownloadActionClickListener.create(this));
        findViewById(R.id.tv_select_all).setOnClickListener(DownloadOptionClickListener.create(this));
    }

    /** A row: its check box follows the tap. */
    void handleItemClick(View v) {
        ((DownloadSelectionState) v.getTag()).checkBox.toggle();
    }

    /** Select all: every part is chosen. */
    void handleOptionClick(View v) {
        // The contains check keeps the selection free of repeats: items [A, B, A] give the
        // selection [A, B].
        for (String item : items) {
            if (!selectedItems.contains(item)) {
                selectedItems.add(item);
            }
        }
        // Redraws the rows so every check box shows as checked.
        adapter.notifyDataSetChanged();
    }

    /** Back leaves without a choice; download hands the chosen parts back. */
    void handleActionClick(View v) {
        // Without this call finish returns RESULT_CANCELED, which the playback screen ignores.
        if (v.getId() == R.id.tv_start_download && !selectedItems.isEmpty()) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_DOWNLOADS, selectedItems));
        }
        finish();
    }

    /** One row's views, kept in the row's tag. */
    static final class DownloadSelectionState {
        final PlayDownLoadActivity activity;
        final CheckBox checkBox;
        final TextView name;

        DownloadSelectionState(PlayDownLoadActivity activity, View row) {
            this.activity = activity;
            this.checkBox = (CheckBox) row.findViewById(R.id.cb_download);
            this.name = (TextView) row.findViewById(R.id.tv_name);
        }
    }

    /** The live module's list adapter over the part names, with a check box row. */
    private final class DownloadAdapter extends PopupListAdapter {
        DownloadAdapter() {
            super(items, PlayDownLoadActivity.this);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // Inflated only when there is no recycled row. The tag and the click listener are
            // attached once per row view and survive reuse.
            if (row == null) {
                row = LayoutInflater.from(PlayDownLoadActivity.this).inflate(R.layout.play_download_item, parent, false);
                row.setTag(new DownloadSelectionState(PlayDownLoadActivity.this, row));
                row.setOnClickListener(DownloadItemClickListener.create(PlayDownLoadActivity.this));
            }
            DownloadSelectionState holder = (DownloadSelectionState) row.getTag();
            String item = items.get(position);
            holder.name.setText(item);
            // Detaching first stops setChecked from reporting a change to the previous item's
            // listener when a recycled row is rebound. The new listener is bound to this row's
            // name.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(selectedItems.contains(item));
            holder.checkBox.setOnCheckedChangeListener(new DownloadSelectChangeListener(holder, item));
            return row;
        }
    }
}
