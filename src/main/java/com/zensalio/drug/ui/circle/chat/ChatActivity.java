/*
 * Runs a one-to-one chat screen. It reads the peer's uid, display name and chat id from the
 * launching Intent, shows the message history page by page, sends text messages and lets the user
 * follow the peer. History loads through fetchChatMessages. pageNumber starts at 0 and grows by
 * one for each load-more, and canLoadMore gates new requests. A sent text is added to the list at
 * once with a going status and then posted; a failed one can be resent through the adapter's
 * resend listener. Touch, size and keyboard callbacks keep the input box's menu, face layout and
 * soft keyboard in step.
 */
package com.zensalio.drug.ui.circle.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.calroria.chatinput.ChatInputView;
import com.calroria.messages.HoldersConfig;
import com.calroria.messages.MsgListAdapter;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.exception.CustomException;
import com.zensalio.api.interfaces.IMessage;
import com.zensalio.api.model.ChatMsgBean;
import com.zensalio.api.model.ChatMsgListResultBean;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.SendMessageResultBean;
import com.zensalio.drug.R;
import com.zensalio.drug.event.StartupEventPoster;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.circle.chat.views.ChatView;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;
import com.zensalio.drug.util.TrackingEvents;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.Calendar;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends BaseActivity implements View.OnTouchListener, ChatView.KeyboardStateListener, ChatView.SizeChangeListener {
    public static final String KEY_UID = "uid";

    public static final String KEY_CHAT_ID = "chatId";

    @BindView(R.id.chat_view)
    ChatView mChatView;

    @BindView(R.id.follow_tip)
    LinearLayout mFollowTip;

    @BindView(R.id.tv_follow)
    TextView mTvFollow;

    @BindView(R.id.send_message_tip)
    View mSendMessageTip;

    MsgListAdapter<ChatMsgBean> messageAdapter;

    private InputMethodManager inputMethodManager;

    private Window window;

    /**
     * Holds this same activity; it is set in onCreate.
     */
    ChatActivity activity;

    /**
     * The page to request next. It starts at 0, so the first fetch asks for page 0, and each
     * load-more adds one before fetching.
     */
    int pageNumber;

    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Set false at the start of every fetch, so load-more triggers are ignored until it is set
     * true again.
     */
    boolean canLoadMore;

    /**
     * The peer uid and, below, the chat id both come from the Intent and are passed to every list
     * and send request.
     */
    String peerUid;

    String chatId;

    public static final String KEY_NAME = "name";

    int unreadCount;

    private final int REQUEST_CODE_RECORD_VOICE = 1;

    private final int REQUEST_CODE_CAMERA = 2;

    private final int REQUEST_CODE_PHOTO = 3;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat);

        activity = this;

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        window = this.getWindow();

        // start writes these extras with the same keys; a missing extra leaves the field null.
        peerUid = getIntent().getStringExtra(KEY_UID);

        String name = getIntent().getStringExtra(KEY_NAME);

        chatId = getIntent().getStringExtra(KEY_CHAT_ID);

        mChatView.initModule();
        mChatView.setTitle(name);

        // initMessageList also issues the first page request, so the list starts filling right
        // after the adapter is attached.
        initMessageList();
        mChatView.setKeyboardStateListener((ChatView.KeyboardStateListener) this);
        mChatView.setSizeChangeListener((ChatView.SizeChangeListener) this);
        mChatView.setOnTouchListener(this);
        mChatView.setChatInputListener(new ChatInputListener(this));
        mChatView.setVoiceRecordListener(new VoiceRecordListener(this));
        mChatView.setExtraInputListener(new NoOpInputListener(this));

        // Each tap on the follow text runs handleVoid, which logs the follow and sends the follow
        // request. Errors in the click stream go to handleError.
        ViewClickObservables.clicks(mTvFollow)
                .subscribe(ChatActivityVoidAction.of(this), ChatActivityErrorAction.get());
    }

    /**
     * Logs the follow to both analytics helpers with this page's name and the peer uid, then calls
     * unsubscribeSubscriptions, which sends the follow request.
     */
    static void handleVoid(ChatActivity activity, Void aVoid) {
        AnalyticsUtil.logPersonalFollow(activity, activity.getFriendlyPageName(), activity.peerUid);
        TrackingEvents.trackPersonalFollow(activity.getFriendlyPageName(), activity.peerUid);
        activity.unsubscribeSubscriptions();
    }

    static void handleError(Throwable throwable) {
        // errors of the click stream are ignored
    }

    /**
     * Builds a CircleUserBean holding only the peer uid as member_id and subscribes
     * FollowSubscriber to the repository's follow call, registering it through addSubscription.
     */
    final void unsubscribeSubscriptions() {
        CircleUserBean circleUserBean = new CircleUserBean();

        circleUserBean.member_id = peerUid;

        addSubscription(
                FriendsRepository.INSTANCE.follow(circleUserBean)
                        .compose(ApiTransformers.applySchedulers())
                        .subscribe(new FollowSubscriber(this))
        );
    }

    void sendTextMessage(final CharSequence input) {
        // The message is built locally with the current user's uid, name and avatar, the local
        // time and a random UUID as its id. The adapter can show it before the server answers and
        // later find its row by that id.
        ChatMsgBean chatMsgBean = new ChatMsgBean();

        chatMsgBean.setFromUid(UserManager.getInstance().getUid());

        chatMsgBean.setFromName(UserManager.getInstance().getName());

        chatMsgBean.setFromAvatar(UserManager.getInstance().getAvatar());

        chatMsgBean.setContent(input.toString());

        chatMsgBean.setCreateTime(Calendar.getInstance().getTimeInMillis());

        chatMsgBean.setId(UUID.randomUUID().toString());

        chatMsgBean.setMessageStatus(IMessage.MessageStatus.SEND_GOING);

        this.mSendMessageTip.setVisibility(View.GONE);

        // addToStart puts the message at the head of the list, with the flag set to true, before
        // the request starts.
        messageAdapter.addToStart(chatMsgBean, true);

        sendMessageToServer(chatMsgBean);
    }

    private void sendMessageToServer(final ChatMsgBean chatMsgBean) {
        // The request carries the content, the user's credentials, the peer uid, the chat id and
        // DEFAULT_PAGE_SIZE. The reply is mapped by SendMessageResultFunc and handled by
        // SendMessageSubscriber, which also gets the local message.
        addSubscription(
                mApi.sendPrivateMessage(
                        chatMsgBean.getContent(),
                        UserManager.getInstance().getUid(),
                        UserManager.getInstance().getToken(),
                        peerUid,
                        chatId,
                        DEFAULT_PAGE_SIZE
                )
                        .map(SendMessageResultFunc.get())
                        .compose(ApiTransformers.applySchedulers())
                        .subscribe(new SendMessageSubscriber(this, chatMsgBean))
        );
    }

    /**
     * A nonzero code becomes a CustomException with the server's message, so the stream ends in
     * error instead of emitting. Code 0 yields the server's copy of the message.
     */
    static ChatMsgBean handleSendResult(SendMessageResultBean resultBean) {
        int code = resultBean.getCode();
        if (code != 0) {
            throw new CustomException(code, resultBean.getMsg());
        }
        return resultBean.getChatMsg();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    private void initMessageList() {
        ChatImageLoader imageLoader = new ChatImageLoader(this);

        HoldersConfig holdersConfig = new HoldersConfig();

        messageAdapter = new MsgListAdapter<>("0", holdersConfig, imageLoader);

        // sends the message again
        messageAdapter.setMsgResendListener(ChatMessageListener.of(this));

        messageAdapter.setOnLoadMoreListener(ChatLayoutListener.of(this));

        mChatView.setAdapter(messageAdapter);

        fetchChatMessages();
    }

    /**
     * Resend path: the message keeps its id, its status goes back to going, and the adapter row
     * with that id is refreshed before the same send request runs again.
     */
    static void sendMessageToServer(ChatActivity activity, ChatMsgBean message) {
        message.setMessageStatus(IMessage.MessageStatus.SEND_GOING);
        activity.messageAdapter.updateMessage(message.getId(), message);
        activity.sendMessageToServer(message);
    }

    /** The load-more listener's body: page and totalCount are ignored; paging is driven by pageNumber alone. */
    static void onSizeChanged(ChatActivity activity, int page, int totalCount) {
        if (activity.canLoadMore) {
            activity.loadMoreMessages();
        }
    }

    final void loadMoreMessages() {
        // The counter is raised before the request, so pages 0, 1, 2 and so on are requested in
        // turn.
        pageNumber++;

        fetchChatMessages();
    }

    private void fetchChatMessages() {
        canLoadMore = false;

        addSubscription(
                mApi.getChatMsgList(
                        UserManager.getInstance().getUid(),
                        UserManager.getInstance().getToken(),
                        chatId,
                        peerUid,
                        pageNumber,
                        DEFAULT_PAGE_SIZE
                )
                        .doOnNext(ChatMsgListAction.get())
                        .compose(ApiTransformers.applySchedulers())
                        .subscribe(new MsgListSubscriber(this))
        );
    }

    static void handleMsgList(ChatMsgListResultBean resultBean) {
        // A nonzero code throws CustomException, ending the stream in error before any message is
        // changed.
        if (resultBean.getCode() != 0) {
            throw new CustomException(resultBean.getCode(), resultBean.getMsg());
        }
        String otherUavatar = resultBean.getOtherUavatar();
        String otherUid = resultBean.getOtherUid();
        String otherUname = resultBean.getOtherUname();
        String avatar = UserManager.getInstance().getAvatar();
        String name = UserManager.getInstance().getName();
        // fill in sender name and avatar of each message
        for (ChatMsgBean message : resultBean.getMsgList()) {
            // TextUtils.equals also counts two nulls as equal. Any message not from otherUid is
            // shown with the current user's avatar and name.
            if (TextUtils.equals(message.getFromUid(), otherUid)) {
                message.setFromAvatar(otherUavatar);
                message.setFromName(otherUname);
                continue;
            }
            message.setFromAvatar(avatar);
            message.setFromName(name);
        }
    }

    @Override
    public void onKeyBoardStateChanged(int state) {
        // Only state -1 is acted on. The menu is closed and the soft input mode set to hidden with
        // resize when the menu is invisible, or when it is gone and the soft keyboard is not
        // shown.
        switch (state) {
            case -1:
                ChatInputView chatInputView = mChatView.getChatInputView();
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                }
                if (chatInputView.getMenuState() == View.INVISIBLE || (!chatInputView.getSoftInputState() && chatInputView.getMenuState() == View.GONE)) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    chatInputView.dismissMenuLayout();
                }
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A height drop of more than 300 is stored as the keyboard height; for example, oldh 1800
        // and h 1100 store 700. A drop of 200 keeps the stored height but still counts as a shrink
        // below.
        if (oldh - h > 300) {
            mChatView.setKeyboardHeight(oldh - h);
        }

        // On any shrink the chat view is told its height shrank and addToEnd is called with null
        // and true; otherwise the chat view is told its height was restored. The menu state is
        // refreshed in both cases.
        if (oldh > h) {
            mChatView.onHeightShrunk();

            messageAdapter.addToEnd(null, true);
        } else {
            mChatView.onHeightRestored();
        }

        mChatView.getChatInputView().refreshMenuState();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is handled, and false is always returned, so the touch still reaches
        // the view's own handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ChatInputView chatInputView = mChatView.getChatInputView();
                // A tap on the input box closes the menu and resets the soft mode when the menu
                // shows without the keyboard; otherwise it only closes the face layout. A tap
                // elsewhere closes the menu, then hides the keyboard if it is shown, or else
                // closes the face layout.
                if (v.getId() == chatInputView.getInputView().getId()) {
                    if (chatInputView.getMenuState() == View.VISIBLE && !chatInputView.getSoftInputState()) {
                        chatInputView.dismissMenuAndResetSoftMode();
                    } else {
                        chatInputView.dismissFaceLayout();
                    }
                } else {
                    if (chatInputView.getMenuState() == View.VISIBLE) {
                        chatInputView.dismissMenuLayout();
                    }
                    if (chatInputView.getSoftInputState()) {
                        hideKeyboard(chatInputView);
                    } else if (chatInputView.isFaceLayoutShown()) {
                        chatInputView.dismissFaceLayout();
                    }
                }
                break;
        }
        return false;
    }

    private void hideKeyboard(ChatInputView chatInputView) {
        // The window token comes from the focused view. With no focus or no input manager, nothing
        // is hidden and the soft input state is left unchanged.
        View currentFocus = getCurrentFocus();
        if (inputMethodManager != null && currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocus.getWindowToken(), 0);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            chatInputView.setSoftInputState(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartupEventPoster event) {
        finish();
    }

    /**
     * Puts uid, name and chatId under the keys that onCreate reads, then starts the activity from
     * the given one.
     */
    public static void start(Activity context, String uid, String name, String chatId) {
        Intent intent = new Intent(context, ChatActivity.class);

        intent.putExtra(ChatActivity.KEY_UID, uid)
                .putExtra(ChatActivity.KEY_NAME, name)
                .putExtra(ChatActivity.KEY_CHAT_ID, chatId);

        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen hides the keyboard, subject to the same focus check as in
        // hideKeyboard.
        hideKeyboard(mChatView.getChatInputView());
    }
}
