/*
 * Shows chat messages only, without system or vote rows, in simple_chat_item_layout rows bound
 * through SimpleChatViewHolder with a role badge, nickname, formatted time and emoji-parsed text.
 * Unlike ChatAdapter it keeps its own copy of the messages, filled in the constructor and replaced
 * as a whole by setMessages.
 */
package com.zalrerex.cloudlive.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.sdk.module.ChatEntity;

import playerui.DensityUtil;
import playerui.EmojiParser;
import playerui.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 简化Adapter
 */
public class SimpleChatAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The adapter's own list; the constructor and setMessages copy into it, so later changes to
     * the caller's list do not show up.
     */
    private List<ChatEntity> messages = new ArrayList<>();//消息体List
    private int maxMessages = 200;

    public SimpleChatAdapter(Context context, List<ChatEntity> messages) {
        // Copies the entries, so the list passed in can be changed or reused afterwards without
        // affecting the rows.
        this.messages.addAll(messages);

        inflater = LayoutInflater.from(context);

        // Same static EmojiParser size as ChatAdapter, 55 by 45 dp in pixels; whichever adapter is
        // built last sets it.
        EmojiParser.emojiWidth = DensityUtil.dpToPx(context, 55.0F);
        EmojiParser.emojiHeight = DensityUtil.dpToPx(context, 45.0F);
    }

    public void setMessages(List<ChatEntity> list) {
        // Clears and then copies, so the same list object remains and an empty list empties the
        // view.
        if (messages.size() > 0) {
            messages.clear();
        }
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SimpleChatViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.simple_chat_item_layout, null);
            holder = new SimpleChatViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SimpleChatViewHolder) convertView.getTag();
        }

        ChatEntity chatEntity = messages.get(position);
        if (holder != null) {
            // Clearing first keeps a recycled row from showing the previous message's name when
            // this one has none; time and content are cleared the same way below.
            holder.nameView.setText("");
            //	判断身份
            String role = chatEntity.getRole();
            // "admin" shows the teacher string and "spadmin" the assistants string here; "user"
            // and other roles hide the badge.
            if (role.equals("user")) {
                holder.identityView.setVisibility(View.GONE);
            } else if (role.equals("admin")) {
                //	管理员
                holder.identityView.setVisibility(View.VISIBLE);
                holder.identityView.setText(convertView.getContext().getResources().getString(R.string.teacher));
            } else if (role.equals("spadmin")) {
                //	超级管理员
                holder.identityView.setVisibility(View.VISIBLE);
                holder.identityView.setText(convertView.getContext().getResources().getString(R.string.assistants));
            } else {
                holder.identityView.setVisibility(View.GONE);
            }

            //	用户名称
            String nickName = chatEntity.getNickname();
            if (nickName != null & !TextUtils.isEmpty(nickName)) {
                holder.nameView.setText(nickName);
            }

            //	消息时间
            String time = chatEntity.getTime();
            holder.timeView.setText("");
            if (!TextUtils.isEmpty(time)) {
                // Uses formatTime rather than ChatAdapter's formatClock; a null result leaves the
                // time blank.
                String formatTime = TimeFormatter.formatTime(time);
                if (formatTime != null) {
                    holder.timeView.setText(formatTime);
                }
            }

            //	消息内容
            String msg = chatEntity.getMsg();
            holder.contentView.setText("");
            if (msg != null & !TextUtils.isEmpty(msg)) {
                // Emoji codes become images from the "mipmap" resources, at the size set in the
                // constructor.
                SpannableString spannableString = EmojiParser.parseEmoji(convertView.getContext(), msg, "mipmap");
                holder.contentView.setText(spannableString);
            }
        }
        return convertView;
    }

    class SimpleChatViewHolder {
        TextView nameView;
        TextView identityView;
        TextView contentView;
        TextView timeView;

        /**
         * Finds the four text views once for each inflated row, so rebinding skips findViewById.
         */
        SimpleChatViewHolder(View convertView) {
            identityView = (TextView) convertView.findViewById(R.id.identity);
            nameView = (TextView) convertView.findViewById(R.id.name);
            contentView = (TextView) convertView.findViewById(R.id.content);
            timeView = (TextView) convertView.findViewById(R.id.time);
        }
    }
}
