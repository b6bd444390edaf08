/*
 * Shows a live chat message list and keeps it current from incoming messages. onCreate takes the
 * starting list from the arguments, and onCreateView builds the adapter over that same list.
 * onCreateView then registers this fragment with both input bar views, and onDestroyView
 * unregisters it. Each incoming chat, system or gift message is added to the adapter and the list
 * scrolls to its last row. For most messages the text is also emoji-parsed and passed to
 * OnChatActionListener. The list is saved with the instance state and put back on restore.
 */
package com.zalrerex.cloudlive.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.adapter.ChatAdapter;
import com.zalrerex.cloudlive.view.FullScreenInputBarView;
import com.zalrerex.cloudlive.view.InputBarView;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.HtBaseMessageEntity;

import java.util.ArrayList;

import org.json.JSONObject;

import chatListener.BaseMessageListener;
import chatListener.MessageListener;
import playerui.DensityUtil;
import playerui.EmojiParser;

public class ChatFragment extends Fragment implements View.OnClickListener, MessageListener, BaseMessageListener {
    private ChatAdapter adapter;
    /**
     * Shared with the adapter from onCreateView on, so it is replaced only on restore, where the
     * adapter gets the new list as well.
     */
    private ArrayList<HtBaseMessageEntity> messages = new ArrayList<>();
    LinearLayout tipLayout;
    ListView chatList;
    public OnChatActionListener listener;

    /**
     * Stores the list under "list", the same key that onCreate reads and onSaveInstanceState
     * writes.
     */
    public static ChatFragment newInstance(ArrayList<HtBaseMessageEntity> messages) {

        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", messages);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until onCreateView runs, so a visibility change before that does
        // nothing; once shown, the list redraws with any messages added while hidden.
        if (isVisibleToUser && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Converts 24dp to pixels once per attach and stores the size in EmojiParser's class-wide
        // fields, before this fragment parses any emoji.
        EmojiParser.emojiWidth = DensityUtil.dip2px(activity, 24.0F);
        EmojiParser.emojiHeight = DensityUtil.dip2px(activity, 24.0F);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "list" argument the field keeps its empty default list, so the adapter is
        // never given null.
        if (getArguments().getSerializable("list") != null) {
            this.messages = (ArrayList<HtBaseMessageEntity>) getArguments().getSerializable("list");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.livein_chat_fragment_layout, container, false);
        tipLayout = (LinearLayout) view.findViewById(R.id.ll_tip_layout);
        chatList = (ListView) view.findViewById(R.id.chat_lv);
        tipLayout.setOnClickListener(this);
        view.findViewById(R.id.iv_remove).setOnClickListener(this);
        adapter = new ChatAdapter(getActivity(), messages);
        chatList.setAdapter(adapter);
        //注册底部信息栏方法
        InputBarView.registerListener(this);
        FullScreenInputBarView.registerListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the two registrations in onCreateView, so the input bars stop delivering
        // messages once the view is torn down.
        InputBarView.unregisterListener(this);
        FullScreenInputBarView.unregisterListener(this);
    }

    /**
     * Needs onCreateView to have run first, because tipLayout is only assigned there.
     */
    public void setTipVisible(boolean visible) {
        tipLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Both targets hide the tip, but only a tap on the tip body itself notifies the listener.
        switch (v.getId()) {
            case R.id.iv_remove:
                tipLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_tip_layout:
                tipLayout.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onTipClicked();
                }
                break;
        }
    }

    public interface OnChatActionListener {
        //点击tips
        void onTipClicked();

        //收到聊天消息
        void onChatMessage(SpannableString messageInfo);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("list", messages);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A null or empty saved list, or no adapter yet, leaves the current list as is. When a
        // list is restored, it is set on both the adapter and the field, so the next save stores
        // what is shown.
        if (savedInstanceState != null) {
            try {
                ArrayList<HtBaseMessageEntity> list = (ArrayList<HtBaseMessageEntity>) savedInstanceState.getSerializable("list");
                if (list != null && list.size() > 0 && adapter != null) {
                    adapter.setMessages(list);
                    this.messages = list;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBaseMessage(HtBaseMessageEntity baseMessageInfo) {
        // Every non-null message is listed, but vote result and new vote messages are not
        // forwarded. Other messages are cast to ChatEntity so their text can be emoji-parsed for
        // the listener.
        if (baseMessageInfo != null) {
            adapter.addMessage(baseMessageInfo);
            if (listener != null && !baseMessageInfo.getRole().equals("system_vote_result") && !baseMessageInfo.getRole().equals("system_vote_new")) {
                ChatEntity entity = (ChatEntity) baseMessageInfo;
                SpannableString spannableString = EmojiParser.parseEmoji(getActivity(), entity.getMsg());
                listener.onChatMessage(spannableString);
            }
            if (chatList != null) {
                // Selecting the last row (count - 1) scrolls the list to the newest message.
                chatList.setSelection(chatList.getCount() - 1);
            }
        }
    }

    /**
     * Requires the adapter, which means onCreateView must have run; the scroll step is skipped if
     * the list view is missing.
     */
    public void addChatEntity(ChatEntity entity) {
        adapter.addMessage(entity);
        if (chatList != null) {
            chatList.setSelection(chatList.getCount() - 1);
        }
    }

    @Override
    public void onMessage(Object message) {
        if (message != null) {
            // Expects the raw message as a JSONObject. It becomes a ChatEntity through
            // onExplainChatMessage, and its text goes through the same emoji parsing as
            // onBaseMessage.
            JSONObject jsonObject = (JSONObject) message;
            addChatEntity(ChatEntity.onExplainChatMessage(jsonObject));
            if (listener != null) {
                String str = ChatEntity.onExplainChatMessage(jsonObject).getMsg();
                SpannableString spannableString = EmojiParser.parseEmoji(getActivity(), str);
                listener.onChatMessage(spannableString);
            }
        }
    }

    @Override
    public void onSystemMessage(String nickname, String role, int giveNums, String imgUrl) {
        // Builds one "[flower]" token per gift, so giveNums 3 gives "[flower][flower][flower]".
        // Zero or a negative count adds nothing.
        if (giveNums > 0) {
            String giftMsg = "";
            for (int i = 0; i < giveNums; i++) {
                giftMsg = giftMsg + "[flower]";
            }
            ChatEntity chatEntity = new ChatEntity();
            chatEntity.setMsg(giftMsg);
            chatEntity.setRole(role);
            chatEntity.setNickname(nickname);
            addChatEntity(chatEntity);
        }
    }

    public void setListener(OnChatActionListener listener) {
        this.listener = listener;
    }
}
