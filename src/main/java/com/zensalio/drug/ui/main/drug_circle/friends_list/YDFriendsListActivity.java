/*
 * Lets the user pick one followed friend and returns it to the caller: a tap on a row reaches
 * returnResult, which sets the user in a RESULT_OK intent and finishes. Friends load from
 * FriendsRepository on every onResume and after each successful follow event. The list shows a
 * recent-contacts section above an alphabetical one, which showUsers and updateUsers hand to the
 * adapter. filterUsers passes the search text on as the adapter's query. Each data or query change
 * ends in unsubscribeSubscriptions, which rebuilds the side-bar letters and letterPositions from
 * what the adapter currently shows.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import com.android.customviews.divider.DividerDecoration;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.jakewharton.rxbinding.view.RxView;
import com.sina.weibo.sdk.register.mobile.PinyinUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleFollowEvent;
import com.zensalio.drug.ui.main.drug_circle.adapter.WrapContentLinearLayoutManager;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.ViewClickObservables;
import com.rx.transformer.ApiTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注好友列表
 */

public class YDFriendsListActivity extends BaseActivity implements OnQuickSideBarTouchListener {

    /**
     * Scrolled by onLetterChanged to the position a side-bar letter maps to.
     */
    LinearLayoutManager layoutManager;
    FriendsListAdapter adapter;
    /**
     * Must be invalidated after each data change so cached sticky headers are rebuilt;
     * unsubscribeSubscriptions does this.
     */
    StickyRecyclerHeadersDecoration headerDecoration;
    OnUserSelectedListener userSelectListener = UserSelectionListenerImpl.create(this);
    /**
     * Side-bar letter to the adapter position of the first row under that letter.
     */
    HashMap<String, Integer> letterPositions = new HashMap<>();

    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.focus_view)
    EditText mFocusView;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.search)
    RelativeLayout mSearch;
    @BindView(R.id.shadow)
    View mShadow;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindColor(R.color.white)
    int mWhite;
    @BindColor(R.color.black)
    int mBlack;
    @BindColor(R.color.main_color)
    int mBlue;
    @BindView(R.id.sideBar)
    QuickSideBarView mSideBar;
    @BindView(R.id.ll_no_friend)
    LinearLayout mLlNoFriend;
    @BindView(R.id.tv_suggest)
    TextView mSuggest;

    /**
     * Extra key under which returnResult puts the chosen user.
     */
    public static final String KEY_RESULT_SELECTED_USER = "selectedUser";
    /**
     * Side-bar entry for the recent-contacts section, always mapped to position 0.
     */
    public static final String LETTER_RECENT_CONTACT_USER = "*";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_list);
        // initViews uses views from activity_friends_list, so it must follow setContentView.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground; each call registers one more subscription.
        loadFriends();
    }

    private void initViews(){
        mAppNavbar.setCenterText(getString(R.string.followed_friends));
        mAppNavbar.setLeftText(R.string.cancel_text);
        mEditText.setHint(R.string.searchbar_txv);
        mCancel.setVisibility(View.GONE);
        addSubscription(RxView.focusChanges(mEditText)
                .subscribe(new LoadingToggleSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mShadow)
                .subscribe(ActivityVoidAction.create(this), ErrorHandlerAction.getInstance()));
        addSubscription(RxTextView.textChanges(mEditText)
                .subscribe(new TextSubscriber(this)));
        // Moves focus off the search field onto mFocusView and hides the keyboard, so the screen
        // opens with the search field unfocused.
        resetSearchFocus();
        addSubscription(ViewClickObservables.clicks(mCancel)
                .subscribe(new ClearInputSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mSuggest)
                .subscribe(new RecommendListSubscriber(this)));
        mSideBar.setOnQuickSideBarTouchListener(this);

        layoutManager = new WrapContentLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new FriendsListAdapter(userSelectListener, this);
        mRecyclerView.setAdapter(adapter);
        headerDecoration = new StickyRecyclerHeadersDecoration(adapter);
        // The decoration gets header ids and header views from the adapter.
        headerDecoration.invalidateHeaders();
        mRecyclerView.addItemDecoration(headerDecoration);
        // The side bar starts with no letters until unsubscribeSubscriptions fills it.
        mSideBar.setLetters(new ArrayList<String>());
        mRecyclerView.addItemDecoration(new DividerDecoration(this));
    }

    /**
     * 搜索用户
     */
    void filterUsers(CharSequence constraint) {
        // The adapter is created in initViews only after the text and focus subscriptions are set
        // up, so calls before then do nothing.
        if (adapter != null) {
            adapter.setQuery(String.valueOf(constraint));
            // The shadow shows only while the search text is empty.
            setShadowVisible(TextUtils.isEmpty(constraint));
        }
    }

    /**
     * 设置编辑模式可见性
     */
    private void setSearchMode(boolean editMode){
        mAppNavbar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        setShadowVisible(!editMode);
        mSearch.setBackgroundColor(editMode ? mWhite : mBlue);
        mCancel.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置阴影可见性
     */
    void setShadowVisible(boolean visible) {
        mShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载数据
     */
    private void loadFriends() {
        // Also called after each successful follow event.
        addSubscription(FriendsRepository.INSTANCE
                .getFriends()
                .compose(ApiTransformers.applySchedulers())
                .doOnNext(ActivityListAction.create(this))
                .map(ListMapFunc.getInstance())
                .subscribe(new FriendsListSubscriber(this)));
    }

    void showUsers(@NonNull List<CircleUserBean> users) {
        // setItems fills the alphabetical section; letters are rebuilt right after because
        // positions may have moved.
        adapter.setItems(users);
        unsubscribeSubscriptions();

        // The empty-state view depends only on this list, not on recent contacts.
        if(users.isEmpty()){
            mLlNoFriend.setVisibility(View.VISIBLE);
        }else{
            mLlNoFriend.setVisibility(View.GONE);
        }
    }

    final void updateUsers(@NonNull List<CircleUserBean> users) {
        // Recent users fill the top section and shift every alphabetical position by their count,
        // so letter positions are rebuilt; the count replaceUsers returns is not used.
        adapter.replaceUsers(users);
        unsubscribeSubscriptions();
    }

    void unsubscribeSubscriptions() {
        // Both lists reflect what the adapter shows now, so during a search the letters cover only
        // matching users.
        List<CircleUserBean> recentUsers = adapter.getCurrentUsers(), users = adapter.getVisibleUsers();
        List<String> letters = mSideBar.getLetters();
        // The side bar's own list is cleared and reused when it has one.
        if(letters == null) letters = new ArrayList<>();
        else if(letters.size() > 0) letters.clear();
        letterPositions.clear();
        // Alphabetical rows start after the recent section, so their positions are offset by its
        // size.
        int totalStart = recentUsers.size();
        if(totalStart > 0){   // 如果显示最近联系人
            letters.add(LETTER_RECENT_CONTACT_USER);
            letterPositions.put(LETTER_RECENT_CONTACT_USER, 0);
        }
        String letter;
        CircleUserBean bean;
        for(int i = 0; i < users.size(); i++){
            bean = users.get(i);
            // First pinyin character, upper-cased: pinyin starting with "w" gives "W"; getPinyin
            // must return at least one character or substring throws.
            letter = PinyinUtils.getInstance(this).getPinyin(bean.name).substring(0, 1).toUpperCase();
            // Anything outside A-Z, such as a digit, goes under #.
            if(!Pattern.matches("[A-Z]", letter)) letter = "#";
            // Only a letter's first row is recorded, and letters join the side bar in order of
            // first appearance; with 2 recent users and the first "B" row at index 3, "B" maps to
            // 5.
            if(!letterPositions.containsKey(letter)){
                letterPositions.put(letter, i + totalStart);
                letters.add(letter);
            }
        }
        mSideBar.setLetters(letters);
        headerDecoration.invalidateHeaders();
    }

    /**
     * EventBus delivers this on the main thread while the activity is registered; it reloads only
     * for a successful result that carries a user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(CircleFollowEvent event){
        FollowResultBean result = event.getFollowResult();
        CircleUserBean user = event.getCircleUser();
        if(result != null && result.isSuccess() && user != null) {
            loadFriends();
        }
    }

    @Override
    public void onBackPressed() {
        // While the cancel button is visible, back acts as a tap on it instead of closing the
        // screen.
        if(mCancel != null && mCancel.getVisibility() == View.VISIBLE) {
            mCancel.callOnClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // Letters with no recorded position are ignored; offset 0 puts that letter's first row at
        // the top.
        if(letterPositions.containsKey(letter)){
            layoutManager.scrollToPositionWithOffset(letterPositions.get(letter), 0);
        }
    }

    /**
     * Required by the side-bar listener interface; touch start and end need no handling.
     */
    @Override
    public void onLetterTouching(boolean touching) {

    }

    /**
     * Receives the user of a tapped row; UserSelectionListenerImpl forwards it to returnResult.
     */
    interface OnUserSelectedListener {
        void onUserSelected(CircleUserBean user);
    }
    /**
     * The result is set before finish so the caller receives RESULT_OK with the user attached.
     */
    void returnResult(CircleUserBean user){
        Intent result = new Intent();
        result.putExtra(KEY_RESULT_SELECTED_USER, user);
        setResult(RESULT_OK, result);
        finish();
    }

    /** The loaded friends fill the list. */
    final void applyUsers(List<CircleUserBean> users) {
        showUsers(users);
    }

    /** The recent contacts among the friends: those contacted, the latest first. */
    static List<CircleUserBean> sortUsers(List<CircleUserBean> users) {
        List<CircleUserBean> recent = new ArrayList<>();
        for (CircleUserBean user : users) {
            if (user.lastContactTime > 0) {
                recent.add(user);
            }
        }
        Collections.sort(recent, (a, b) -> Long.compare(b.lastContactTime, a.lastContactTime));
        return recent;
    }

    /**
     * Logs at error level with the class name as tag and does nothing else.
     */
    static void handleError(Throwable throwable) {
        Log.e("YDFriendsListActivity", "friends list", throwable);
    }

    /** A tap on the shadow leaves the search. */
    final void resetSearch(Void ignored) {
        // Clearing the text also emits a new value on the textChanges stream set up in initViews.
        mEditText.setText("");
        resetSearchFocus();
    }

    final void resetSearchFocus() {
        EditText editText = mEditText;
        // Each view may be null, so each is checked; focus moves to mFocusView so the search field
        // loses it.
        if(editText != null) {
            editText.clearFocus();
        }

        EditText focusView = mFocusView;
        if(focusView != null) {
            focusView.requestFocus();
        }

        KeyboardHelper.hideKeyboard(this);
    }

    /**
     * The caller receives the pick in onActivityResult with this requestCode, under
     * KEY_RESULT_SELECTED_USER.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, YDFriendsListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
