/*
 * Lists groups in private_chat_list_left_item rows, each with an avatar loaded by Glide and a
 * name, and reuses rows through a GroupViewHolder kept in the view tag. Each EmojiLabel's value
 * supplies the image source and its name supplies the text.
 */
package com.zalrerex.cloudlive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrerex.cloudlive.R;
import draleTro.EmojiLabel;

import java.util.List;

/**
 * Function: 小组列表
 */
public class GroupListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference; the caller's changes appear after notifyDataSetChanged.
     */
    private List<EmojiLabel> groups;
    private Context context;

    public GroupListAdapter(Context context, List<EmojiLabel> groups) {
        inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.private_chat_list_left_item, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        //	加载头像
        Glide.with(context).load(groups.get(position).getValue()).into(holder.avatar);
        // Glide loads into the same ImageView on reuse, so a recycled row gets this entry's
        // avatar.
        holder.groupName.setText(groups.get(position).getName());

        return convertView;
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class GroupViewHolder {
        ImageView avatar;
        TextView groupName;

        /**
         * Looks up the avatar under id img and the name under group_name once for each inflated
         * row.
         */
        GroupViewHolder(View convertView) {
            this.avatar = (ImageView) convertView.findViewById(R.id.img);
            this.groupName = (TextView) convertView.findViewById(R.id.group_name);
        }
    }
}
