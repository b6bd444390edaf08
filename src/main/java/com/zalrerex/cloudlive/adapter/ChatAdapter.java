/*
 * Drives the live chat list with four row kinds chosen from each message's role: plain chat,
 * system notices (broadcast and lottery), finished vote results and newly published votes. getView
 * inflates or reuses a row per kind, and binds chat rows with a role badge, nickname, clock time
 * and emoji-parsed text. The "查看" button on vote rows gets a VoteClickListener. For a vote result,
 * the fetched JSON returns through VoteResultCallback, is parsed on a worker thread by
 * VoteResultRunnable using parseVotePub, and reaches the handler field, whose VoteResultHandler
 * shows the result dialog. addMessage caps the list by releasing the oldest message.
 */
package com.zalrerex.cloudlive.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.dialog.VoteResultDialogFragment;
import com.zalrerex.sdk.module.BriefVoteEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.HtBaseMessageEntity;
import com.zalrerex.sdk.module.VotePubEntity;
import com.zalrerex.sdk.module.system.HtVoteSystemEntity;

import playerui.DensityUtil;
import playerui.EmojiParser;
import playerui.TimeFormatter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: 聊天消息列表Adapter.
 */
public class ChatAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<HtBaseMessageEntity> messages = new ArrayList<>();//消息体List
    /**
     * Once an added message brings the size to this many, the oldest is dropped, so the list
     * settles at 199 entries.
     */
    private int maxMessages = 200;
    /**
     * Used as the Toast context and cast to FragmentActivity to show the vote dialog, so vote
     * results need it to be a FragmentActivity.
     */
    Context context;
    /**
     * Weak reference to the last vote result dialog, set by VoteResultHandler.
     */
    WeakReference<VoteResultDialogFragment> voteResultFragment;

    /**
     * These values serve as view types, so each must stay below TYPE_COUNT. VoteClickListener also
     * compares against TYPE_VOTE_NEW for a new vote.
     */
    private final int TYPE_SYSTEM = 0;
    private final int TYPE_CHAT = 1;
    private final int TYPE_VOTE_RESULT = 2;
    static final int TYPE_VOTE_NEW = 3;
    private final int TYPE_COUNT = 4;
    /**
     * Created together with the adapter, so it delivers messages on the Looper of the thread that
     * builds the adapter; VoteResultRunnable posts parsed vote results here from its worker
     * thread.
     */
    Handler handler = new VoteResultHandler(this);

    public ChatAdapter(Context context, List<HtBaseMessageEntity> messages) {
        this.context = context;
        // Holds the caller's list itself rather than a copy, so the caller and addMessage change
        // the same list.
        this.messages = messages;

        inflater = LayoutInflater.from(context);

        // Sets the static emoji size EmojiParser uses for every parse, not just this adapter's: 55
        // by 45 dp converted to pixels for this screen.
        EmojiParser.emojiWidth = DensityUtil.dpToPx(context, 55.0F);
        EmojiParser.emojiHeight = DensityUtil.dpToPx(context, 45.0F);
    }

    /**
     * Swaps in the new list by reference and redraws.
     */
    public void setMessages(List<HtBaseMessageEntity> list) {
        messages = list;
        notifyDataSetChanged();
    }

    /**
     * Copies entries into the current list in place, keeping the same list object; the view is not
     * notified here, so rows change only on a later notifyDataSetChanged.
     */
    public void replaceMessages(List<HtBaseMessageEntity> list) {
        messages.clear();
        for (int i = 0, len = list.size(); i <= len - 1; i++) {
            messages.add(list.get(i));
        }
    }

    public void addMessage(HtBaseMessageEntity entity) {
        messages.add(entity);

        // Example: with 199 messages, adding one makes 200, which reaches the cap and removes
        // index 0, leaving 199; release is called on the removed entity as it is dropped.
        if (messages.size() >= maxMessages) {
            messages.remove(0).release();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, which here range from 0 to 3.
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        HtBaseMessageEntity message = messages.get(position);

        // Any role not listed below, such as user, admin or spadmin, falls back to a chat row.
        int type = TYPE_CHAT;

        switch (message.getRole()) {
            case "system_lottery":
            case "system_broadcast":
                type = TYPE_SYSTEM;
                break;
            case "system_vote_result":
                type = TYPE_VOTE_RESULT;
                break;
            case "system_vote_new":
                type = TYPE_VOTE_NEW;
                break;
        }
        return type;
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
        ChatViewHolder chatHolder = null;
        SystemViewHolder systemHolder = null;
        VoteViewHolder voteViewHolder = null;

        // The type decides both the layout inflated and the holder class the tag is cast to;
        // ListView only passes back a convertView built for the same view type, so the cast
        // matches.
        int type = getItemViewType(position);

        if (convertView == null) {
            switch (type) {
                case TYPE_SYSTEM:
                    convertView = inflater.inflate(R.layout.system_chat_item_layout, null);
                    systemHolder = new SystemViewHolder(convertView);
                    convertView.setTag(systemHolder);
                    break;
                case TYPE_CHAT:
                    convertView = inflater.inflate(R.layout.simple_chat_item_layout, null);
                    chatHolder = new ChatViewHolder(convertView);
                    convertView.setTag(chatHolder);
                    break;
                case TYPE_VOTE_RESULT:
                case TYPE_VOTE_NEW:
                    convertView = inflater.inflate(R.layout.vote_chat_item_layout, null);
                    voteViewHolder = new VoteViewHolder(convertView);
                    convertView.setTag(voteViewHolder);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_SYSTEM:
                    systemHolder = (SystemViewHolder) convertView.getTag();
                    break;
                case TYPE_CHAT:
                    chatHolder = (ChatViewHolder) convertView.getTag();
                    break;
                case TYPE_VOTE_RESULT:
                case TYPE_VOTE_NEW:
                    voteViewHolder = (VoteViewHolder) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case TYPE_CHAT:
                // Messages whose role maps to a chat row must be ChatEntity instances for this
                // cast.
                ChatEntity chatEntity = (ChatEntity) messages.get(position);
                if (chatHolder != null) {
                    // Clears the text fields first so a recycled row shows nothing from its
                    // previous message when a field here is empty.
                    chatHolder.nameView.setText("");
                    chatHolder.timeView.setText("");
                    chatHolder.contentView.setText("");
                    //	判断身份
                    String role = chatEntity.getRole();
                    // "user" and unknown roles hide the badge, "spadmin" shows the teacher string
                    // and "admin" the assistants string.
                    if (role.equals("user")) {
                        chatHolder.identityView.setVisibility(View.GONE);
                    } else if (role.equals("spadmin")){
                        chatHolder.identityView.setVisibility(View.VISIBLE);
                        chatHolder.identityView.setText(convertView.getContext().getResources().getString(R.string.teacher));
                    } else if (role.equals("admin")){
                        chatHolder.identityView.setVisibility(View.VISIBLE);
                        chatHolder.identityView.setText(convertView.getContext().getResources().getString(R.string.assistants));
                    } else {
                        chatHolder.identityView.setVisibility(View.GONE);
                    }

                    //	用户名称
                    String nickName = chatEntity.getNickname();
                    if (nickName != null & !TextUtils.isEmpty(nickName)) {
                        chatHolder.nameView.setText(nickName);
                    }

                    //	消息时间
                    String time = chatEntity.getTime();
                    if (!TextUtils.isEmpty(time)) {
                        // formatClock turns the raw time into the displayed clock text; a null
                        // result leaves the time blank.
                        String formatTime = TimeFormatter.formatClock(time);
                        if (formatTime != null) {
                            chatHolder.timeView.setText(formatTime);
                        }
                    }

                    //	消息内容
                    String msg = chatEntity.getMsg();
                    if (msg != null & !TextUtils.isEmpty(msg)) {
                        // Replaces emoji codes in the text with images from the "mipmap"
                        // resources, sized by the values set in the constructor.
                        SpannableString spannableString = EmojiParser.parseEmoji(convertView.getContext(), msg, "mipmap");
                        chatHolder.contentView.setText(spannableString);
                    }
                }
                break;
            case TYPE_SYSTEM:
                // System rows also assume a ChatEntity; the icon is set only for the two roles
                // that map here, broadcast and lottery.
                ChatEntity systemEntity = (ChatEntity) messages.get(position);
                String role = systemEntity.getRole();
                if (role.equals("system_broadcast")) {
                    systemHolder.iconView.setImageResource(R.mipmap.ht_broadcast);
                } else if (role.equals("system_lottery")) {
                    systemHolder.iconView.setImageResource(R.mipmap.ht_notify);
                }
                systemHolder.messageView.setText(systemEntity.getMsg());
                break;
            case TYPE_VOTE_RESULT:
                voteViewHolder.checkVoteView.setText("查看");
                HtVoteSystemEntity voteResultEntity = (HtVoteSystemEntity) messages.get(position);
                voteViewHolder.systemMsgView.setText(voteResultEntity.getContent());

                final String vid = voteResultEntity.getVid();

                // A new listener is attached on every bind because a recycled row would otherwise
                // keep the listener, and vote id, of the message it showed before.
                voteViewHolder.checkVoteView.setOnClickListener(new VoteClickListener(this, type, voteResultEntity, vid));
                break;
            // New-vote rows are bound the same way; the type passed to the listener makes its
            // click open the vote instead of fetching results.
            case TYPE_VOTE_NEW:
                voteViewHolder.checkVoteView.setText("查看");
                HtVoteSystemEntity voteEntity = (HtVoteSystemEntity) messages.get(position);
                voteViewHolder.systemMsgView.setText(voteEntity.getContent());

                String newVid = voteEntity.getVid();
                voteViewHolder.checkVoteView.setOnClickListener(new VoteClickListener(this, type, voteEntity, newVid));
                break;
        }

        return convertView;
    }

    /**
     * Builds a VotePubEntity from vote JSON: isShow from the top level, title, nickname,
     * startTime, imageUrl and vid from "info", and one BriefVoteEntity per element of "statsList".
     * Missing keys read as empty strings or 0 through optString and optInt. VoteResultRunnable
     * calls it off the main thread.
     */
    VotePubEntity parseVotePub(JSONObject json) {
        VotePubEntity votePubEntity = new VotePubEntity();

        //投票信息
        JSONObject votePubObject = json.optJSONObject("info");
        votePubEntity.setIsShow(json.optInt("isShow"));

        // Without an "info" object these fields stay unset on the entity.
        if (votePubObject != null) {
            String title = votePubObject.optString("title");
            String nickname = votePubObject.optString("nickname");
            String startTime = votePubObject.optString("startTime");
            String noticeTime = votePubObject.optString("noticeTime");
            String imageUrl = votePubObject.optString("imageUrl");
            String vid = votePubObject.optString("vid");
            votePubEntity.setStartTime(startTime);
            votePubEntity.setNickname(nickname);
            votePubEntity.setTitle(title);
            votePubEntity.setVid(vid);
            votePubEntity.setImageUrl(imageUrl);
        }

        // Without "statsList" the entity gets no list at all, while an empty array gives an empty
        // list.
        JSONArray statsArray = json.optJSONArray("statsList");
        if (statsArray != null) {
            List<BriefVoteEntity> briefVoteEntityList = new ArrayList<>();
            BriefVoteEntity briefVoteEntity;

            for (int i = 0, len = statsArray.length(); i < len; i++) {
                briefVoteEntity = new BriefVoteEntity();

                try {
                    // An element that is not a JSON object throws here; it is logged and skipped,
                    // so the list can be shorter than the array. For example, three elements whose
                    // second is a plain number yield two entries.
                    JSONObject statsObject = statsArray.getJSONObject(i);
                    briefVoteEntity.setOp(statsObject.optString("op"));
                    briefVoteEntity.setOpNum(statsObject.optInt("opNum"));
                    briefVoteEntity.setPercent(statsObject.optInt("percent"));
                    briefVoteEntityList.add(briefVoteEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            votePubEntity.setBriefVoteEntityList(briefVoteEntityList);
        }

        return votePubEntity;
    }

    /**
     * Holder for simple_chat_item_layout rows, the same layout SimpleChatAdapter uses.
     */
    class ChatViewHolder {
        TextView nameView;
        TextView identityView;
        TextView contentView;
        TextView timeView;

        ChatViewHolder(View convertView) {
            identityView = (TextView) convertView.findViewById(R.id.identity);
            nameView = (TextView) convertView.findViewById(R.id.name);
            contentView = (TextView) convertView.findViewById(R.id.content);
            timeView = (TextView) convertView.findViewById(R.id.time);
        }
    }

    /**
     * Holder for vote rows; both vote types use it.
     */
    class VoteViewHolder {
        TextView checkVoteView;
        TextView systemMsgView;

        VoteViewHolder(View convertView) {
            checkVoteView = (TextView) convertView.findViewById(R.id.check_vote);
            systemMsgView = (TextView) convertView.findViewById(R.id.system_msg);
        }
    }

    /**
     * Holder for system rows; its message view uses the same system_msg id as the vote layout.
     */
    class SystemViewHolder {
        TextView messageView;
        ImageView iconView;

        SystemViewHolder(View convertView) {
            messageView = (TextView) convertView.findViewById(R.id.system_msg);
            iconView = (ImageView) convertView.findViewById(R.id.icon);
        }
    }
}
