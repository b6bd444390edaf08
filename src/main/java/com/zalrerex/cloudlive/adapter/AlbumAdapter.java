/*
 * Feeds a list of album (playback) entries, inflating album_item_layout rows and binding title,
 * live name, formatted duration and thumbnail through the inner AlbumViewHolder, which is cached
 * in each row's tag. One index, selectedIndex, marks the entry being played. That row shows its
 * playing label and the selected background color, and every other row is reset to transparent.
 * Callers move the highlight with setSelectedIndex, which triggers a full rebind. Thumbnails
 * prefer a locally downloaded copy reported by PlaybackDownloader and fall back to the remote URL.
 */
package com.zalrerex.cloudlive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrerex.cloudlive.R;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.offline.PlaybackDownloader;

import com.zalrerex.media.player.config.AppConfig;
import playerui.TimeFormatter;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {
    private Context context;
    private List<AlbumItemEntity> albumItems;
    private LayoutInflater inflater;
    /**
     * Position of the highlighted row; it is only compared with row positions, so a value outside
     * 0..getCount()-1 highlights nothing.
     */
    private int selectedIndex = 0;

    public AlbumAdapter(Context context, List<AlbumItemEntity> albumItems) {
        // Defaults the highlight to the first entry.
        this(context, albumItems, 0);
    }

    public AlbumAdapter(Context context, List<AlbumItemEntity> albumItems, int selectedIndex) {
        this.context = context;
        this.albumItems = albumItems;
        this.selectedIndex = selectedIndex;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list passed in is held by reference, so entries the caller adds appear after the
        // next notifyDataSetChanged.
        return albumItems.size();
    }

    @Override
    public Object getItem(int position) {
        return albumItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.album_item_layout, null);
            holder = new AlbumViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }

        AlbumItemEntity item = albumItems.get(position);

        holder.setTitle(item.getTitle());
        holder.setLiveName(item.getLiveName());
        holder.setDuration(TimeFormatter.formatDuration(item.getDuration()));
        holder.loadThumbnail(item.getThumbSrc());
        holder.setPlaying(selectedIndex == position);

        // Both branches set a background because recycled rows keep the color of the entry they
        // last showed; a row that was selected would otherwise stay highlighted.
        if (selectedIndex == position) {
            convertView.setBackgroundResource(R.color.session_selected_color);
        } else {
            convertView.setBackgroundResource(R.color.transparent);
        }

        return convertView;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds all visible rows so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }

    class AlbumViewHolder {
        View itemView;

        ImageView thumbnail;
        TextView titleView;
        TextView liveNameView;
        TextView durationView;

        TextView playingLabel;

        RelativeLayout itemLayout;

        AlbumViewHolder(View convertView) {
            itemView = convertView;

            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            titleView = (TextView) itemView.findViewById(R.id.title);
            liveNameView = (TextView) itemView.findViewById(R.id.live_name);
            durationView = (TextView) itemView.findViewById(R.id.duration);
            playingLabel = (TextView) itemView.findViewById(R.id.playing_label);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }

        public void setLiveName(String liveName) {
            liveNameView.setText(liveName);
        }

        public void setDuration(String duration) {
            durationView.setText(duration);
        }

        /**
         * Picks a source in order: local file, then remote URL, then nothing.
         */
        public void loadThumbnail(String thumbUrl) {
            if (!TextUtils.isEmpty(thumbUrl)) {
                // Asks the downloader for a cached thumbnail path for this URL; an empty result
                // means there is no local copy, so the URL itself is loaded.
                String thumbPath = PlaybackDownloader.getInstance().getThumbnailPath(AppConfig.context, thumbUrl);
                if (!TextUtils.isEmpty(thumbPath)) {
                    Glide.with(context).load("file://" + thumbPath).into(thumbnail);
                } else {
                    Glide.with(context).load(thumbUrl).into(thumbnail);
                }
            } else {
                // Loading null makes Glide clear the target, so a recycled row does not keep the
                // previous entry's thumbnail.
                Glide.with(context).load((String) null).into(thumbnail);
            }
        }

        public void setPlaying(boolean playing) {
            int visible = playing ? View.VISIBLE : View.GONE;
            playingLabel.setVisibility(visible);
        }
    }
}
