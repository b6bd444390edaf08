/*
 * Shows one circle post in detail: the post's card in a collapsing app bar, a three-tab pager of
 * comments, forwards and likes, and a bottom bar for writing comments. A start overload builds the
 * launch intent, and parseIntent reads it into circleBean, detailAction, comment or indexAction.
 * onPostCreate then builds the views, fetches the full post with loadDetail and wires the
 * gestures, in that order because initGestures uses the comment box that initBottomBar fetches.
 * Network replies and EventBus events feed updateCircle, which rebinds the card, bottom bar and
 * tab counts from one CircleBean. The touch, fling, back, resize and focus handlers share
 * keyboardVisible, faceVisible and mentionPending to decide whether a tap closes the keyboard or
 * emoji panel and where focus goes.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import com.android.common.util.ScreenUtil;
import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.android.customviews.widget.AppBar;
import com.base.EnsureLoginActivity;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.sohu.cyan.android.sdk.ui.cmtpost.AtEditText;
import com.sohu.cyan.android.sdk.ui.cmtpost.FaceRelativeLayout;
import com.sohu.cyan.android.sdk.ui.cmtpost.ResizeLayout;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.exception.RequsetCircleFailerException;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.CommentBean;
import com.zensalio.api.model.ForwardBean;
import com.zensalio.api.model.GetCircleDetailResult;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleApproveEvent;
import com.zensalio.drug.event.CircleCommentEvent;
import com.zensalio.drug.event.CircleDeleteEvent;
import com.zensalio.drug.event.CircleEvent;
import com.zensalio.drug.event.CommentDeleteEvent;
import com.zensalio.drug.event.CommentEvent;
import com.zensalio.drug.event.FaceToggleEvent;
import com.zensalio.drug.event.ForwardEvent;
import com.zensalio.drug.event.PostForwardEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.adapter.CircleDetailPagerFactory;
import com.zensalio.drug.ui.main.drug_circle.widget.AdapterItemHeaderView;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleDetailBottomBar;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleItemDoubleView;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleItemNewsView;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleItemSingleView;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.CircleBeanTextUtils;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.zensalio.drug.event.CircleForwardEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 圈子动态详情页面
 *
 */
public class YDCircleDetailActivity extends EnsureLoginActivity implements
        GestureDetector.OnGestureListener {

    /**
     * 点击统计的事件 ID
     */
    public static final String ID_CLICK_COMMENT = "comment";
    /**
     * These ids, with ID_CLICK_COMMENT above, are what the event handlers below pass to countClick
     * after a comment, forward, like or comment deletion on this post.
     */
    public static final String ID_CLICK_FORWARD = "forward";
    public static final String ID_CLICK_LIKE = "like";
    public static final String ID_CLICK_COMMENT_DELETE = "commentDelete";

    /**
     * Public so callers can read it; the CommentBean overload of start stores the comment under
     * this key, and parseIntent reads it back into comment, which makes onPostCreate open a reply
     * to that comment.
     */
    public static final String KEY_COMMENT = "KEY_COMMENT";
    private static final int COMMENT_MAX_LENGTH = 140;
    /**
     * Starting value of editLineCount, so a freshly opened box counts as one line.
     */
    private static final int DEFAULT_LINE_COUNT = 1;
    /**
     * Intent 参数的 key
     */
    private static final String EXTRA_MOMENT_BEAN = "MOMENTBEAN";
    /**
     * The bean and action extras are written together by the start overloads, while the
     * COMMENTINDEX extra stands alone and carries an IndexAction instead of a bean; parseIntent
     * checks it first and ignores the others when it is present.
     */
    private static final String EXTRA_DETAIL_ACTION = "KEY_DETAIL_ACTION";
    private static final String EXTRA_COMMENT_INDEX = "COMMENTINDEX";

    @BindView(R.id.app_navbar)
    AppBar mAppBar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ptrLayout)
    PtrCustomLayout mPtrLayout;
    @BindView(R.id.moment_single_view)
    CircleItemSingleView mMomentSingleView;
    @BindView(R.id.moment_double_view)
    CircleItemDoubleView mMomentDoubleView;
    @BindView(R.id.circle_item_link)
    CircleItemNewsView mCircleItemLink;
    @BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @BindView(R.id.viewPager)
    ViewPagerFixed mViewPagerFixed;
    @BindView(R.id.moment_detail_bottom_bar)
    CircleDetailBottomBar mCircleDetailBottomBar;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;

    /**
     * Focus sink: hideFacePanel and hideInputPanels move focus here when the comment box should
     * lose it, and refreshCircleDetail clears it before focusing the comment box.
     */
    @BindView(R.id.request_foucus_view)
    EditText requestFoucusView;

    /**
     * Emoji panel, taken from the bottom bar in bindBottomBar; its visibility, not only
     * faceVisible, decides what the back key, finish, FaceToggleEvent and scrollIntoView do.
     */
    FaceRelativeLayout faceLayout;

    /**
     * 详情页面动态
     */
    public enum DetailAction {
        /**
         * Each value is the pager page to open: NORMAL and COMMENT both open page 0 (comments),
         * FORWARD page 1 and APPROVE page 2 (likes); parseIntent also collapses the app bar for
         * every value except NORMAL.
         */
        NORMAL(0), COMMENT(0), FORWARD(1), APPROVE(2);

        private final int value;

        DetailAction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * onActivityResult acts only on results that carry this request code, treating them as the
     * outcome of picking a user to mention.
     */
    private static final int REQUEST_CODE_MENTION = 112;
    /**
     * 跳转详情需要的参数
     */
    CircleBean circleBean;
    /**
     * Set only when the activity was started with an IndexAction; then circleBean holds nothing
     * but the id until loadDetail fills it, and the pager factory receives this object too.
     */
    private IndexAction indexAction;
    private DetailAction detailAction = DetailAction.NORMAL;
    /**
     * 评论或转发当前选中
     */
    CommentBean comment;
    int actionValue;
    /**
     * Reply target: onEvent(CommentEvent) fills replyToId, replyToName and replying together, and
     * resetReplyState clears all three.
     */
    String replyToId;


    String replyToName;
    boolean replying;
    /**
     * 是否加载成功
     */
    boolean loaded;
    boolean loading;
    /**
     * True only when the app bar is fully expanded (offset 0); kept up to date by
     * updateAppBarOffset.
     */
    boolean atTop = false;
    /**
     * Line count from the last text change; scrollIntoView uses it with the metrics below to size
     * the box when the keyboard or emoji panel opens.
     */
    int editLineCount = DEFAULT_LINE_COUNT;
    int editDefaultHeight;
    int editLineHeight;
    int editMeasuredHeight;
    int editPaddingTop;
    int editPaddingBottom;
    YDCircleDetailActivity context;
    AtEditText commentEdit;
    Button sendButton;
    private GestureDetector gestureDetector;
    /**
     * Minimum vertical travel for a fling to close the keyboard, one tenth of the screen height,
     * set in initGestures; the threshold beside it is in the pixels per second that
     * GestureDetector reports.
     */
    private float flingDistance;
    private float flingVelocityThreshold = 10f;

    /**
     * Height by which the window shrank the last time onKeyboardLayout saw it get smaller;
     * adjustFaceHeight acts only when this is nonzero.
     */
    int scrollDistance = 0;

    /**
     * Set in onKeyboardLayout from the window height change; the keyboard is never queried
     * directly, so this is only as fresh as the last layout change.
     */
    boolean keyboardVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_circle_detail_layout);
        // Binding has to come before parseIntent, which may call setExpanded on the bound app bar
        // layout.
        ButterKnife.bind(this);
        context = this;
        parseIntent();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // initUi fetches commentEdit and the panels through initBottomBar, so it must run before
        // initGestures, which sets a listener on commentEdit.
        initUi();
        loadDetail();
        initGestures();
        // Only a launch through the CommentBean overload sets comment; one second later
        // onLayoutReady opens the reply box for it, after the first layouts have run.
        if (comment != null && circleBean != null) {
            commentEdit.postDelayed(CircleDetailLayoutReadyRunnable.create(this), 1000);
        }
    }

    /** Opens the reply box for the comment the start overload passed in. */
    static void onLayoutReady(YDCircleDetailActivity activity) {
        // The event's content is the post id, so the id check in onEvent(CommentEvent) passes, and
        // a comment with no name or member id is still ignored there.
        activity.onEvent(new CommentEvent(activity.circleBean.mId, activity.comment));
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_COMMENT_INDEX)) {
            // An IndexAction launch carries only ids, so a bare CircleBean holding just the id
            // stands in until loadDetail returns the full post.
            indexAction = intent.getParcelableExtra(EXTRA_COMMENT_INDEX);
            circleBean = new CircleBean();
            circleBean.mId = indexAction.circleId;
            if (indexAction.actionType == IndexAction.ACTION_COMMENT) {
                detailAction = DetailAction.COMMENT;
            } else if (indexAction.actionType == IndexAction.ACTION_APPROVE) {
                detailAction = DetailAction.APPROVE;
            } else if (indexAction.actionType == IndexAction.ACTION_FORWARD) {
                detailAction = DetailAction.FORWARD;
            }
        } else {
            // Each extra is optional: a missing action stays NORMAL and a missing comment stays
            // null. circleBean also stays null without the bean extra, yet loadDetail and
            // bindItemViews read it without a null check, so every start overload supplies a bean
            // or an IndexAction.
            if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_MOMENT_BEAN)) {
                circleBean = intent.getParcelableExtra(EXTRA_MOMENT_BEAN);
            }

            if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_DETAIL_ACTION)) {
                detailAction = (DetailAction) intent.getSerializableExtra(EXTRA_DETAIL_ACTION);
            }

            if (AppNetworkUtils.hasIntentExtra(intent, KEY_COMMENT)) {
                comment = intent.getParcelableExtra(KEY_COMMENT);
            }
        }
        actionValue = detailAction.getValue();
        // For IndexAction launches the collapse is posted to run after the app bar's layout; other
        // launches collapse at once.
        if (detailAction != DetailAction.NORMAL) {
            if (indexAction != null) {
                mAppBarLayout.post(CircleDetailRefreshAfterLayoutRunnable.create(this));
            } else {
                mAppBarLayout.setExpanded(false);
            }
        }
    }

    /** Collapses the app bar once the layout has run. */
    static void refreshAfterLayout(YDCircleDetailActivity activity) {
        activity.mAppBarLayout.setExpanded(false);
    }

    private void initUi() {
        initAppBar();
        bindItemViews();
        initViewPager();
        // initBottomBar fetches commentEdit, sendButton, the emoji panel and the input manager
        // that all the keyboard and panel methods use.
        initBottomBar();
        initRefresh();
    }

    private void initRefresh() {
        mPtrLayout.setPtrHandler(new PullRefreshHandler(this));
    }

    final void loadDetail() {
        // Fetches the post for the current user id. The progress transformer key joins a fixed
        // prefix with the post id, e.g. id 42 gives circleDetail42, so each post has its own key.
        addSubscription(mApi.getMomentDetail(circleBean.mId, UserManager.getInstance()
                .getUid())
                .compose(ApiTransformers.applySchedulers())
                .compose(ProgressTransformer.getOrCreate("circleDetail" + circleBean.mId, this))
                .filter(CircleDetailFavoriteMapper.getInstance())
                .flatMap(CircleDetailResultMapper.getInstance())
                .filter(CircleBeanMapper.getInstance())
                .subscribe(new CircleDetailSubscriber(this)));
    }

    /**
     * Passes any non-null reply and rejects null; the code fields are judged in mapDetailResult.
     */
    static Boolean mapFavoriteResult(GetCircleDetailResult result) {
        return result != null;
    }

    /**
     * Turns one reply into a stream of at most one post. Code 2 only adds a toast of the reply's
     * message and still falls through to the normal path. A null reply or code -1 becomes
     * RequsetCircleFailerException, 905 becomes OtherDeviceLoginException, and any other code
     * emits result.detail with the forwarded post attached first. For example, code 0 with a
     * detail emits that detail, and code 0 with a null detail emits null, for which mapBean
     * returns false.
     */
    static Observable<CircleBean> mapDetailResult(GetCircleDetailResult result) {
        if (result != null && result.code == 2) {
            ToastUtil.showToast(UiThreadUtils.getContext(), result.message);
        }
        Observable<CircleBean> observable;
        if (result != null && result.code != -1) {
            // 905: 账号已在其他设备登录
            if (result.code == 905) {
                observable = Observable.error(new OtherDeviceLoginException());
            } else {
                if (result.detail != null) {
                    result.detail.mWeiBoSolrEntity = result.forwardDetail;
                }
                observable = Observable.just(result.detail);
            }
        } else {
            observable = Observable.error(new RequsetCircleFailerException());
        }
        return observable;
    }

    static Boolean mapBean(CircleBean bean) {
        return bean != null;
    }

    /** Asks the page on show (comments, forwards or likes) to load again. */
    final void refreshCurrentPage() {
        EventBus.getDefault().post(new CircleForwardEvent(mViewPagerFixed.getCurrentItem(), circleBean, null));
    }

    /**
     * Single entry for new post data from the network or events: it replaces the bean, rebinds the
     * card and bottom bar, and rewrites the three tab titles (comments 0, forwards 1, likes 2) so
     * the counts follow the bean.
     */
    final void updateCircle(CircleBean circleBean) {
        this.circleBean = circleBean;
        bindItemViews();
        mCircleDetailBottomBar.setCircleBean(this.circleBean);
        setCountText(circleBean, 0);
        setCountText(circleBean, 1);
        setCountText(circleBean, 2);
    }

    private void initBottomBar() {
        mCircleDetailBottomBar.setCircleBean(circleBean);
        commentEdit = mCircleDetailBottomBar.getComment();
        sendButton = mCircleDetailBottomBar.getSubmitBtn();
        // Clicks on send and on the notify-friends view go to subscribers that receive this
        // activity; setupBottomBar must run before anything reads resizeLayout, faceLayout,
        // faceToggle or inputMethodManager.
        addSubscription(ViewClickObservables.clicks(sendButton).subscribe(new SendCommentSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mCircleDetailBottomBar.getNotifyFriendsView())
                .subscribe(new AtFriendsSubscriber(this)));
        setupBottomBar();

        // 监听输入变化，调整输入框行数、高度和发送按钮状态
        addSubscription(RxTextView.textChangeEvents(commentEdit)
                .compose(ApiTransformers.applyDelay())
                .compose(ApiTransformers.applyObserveOnMain())
                .doOnNext(CommentAction.create(this))
                .subscribe(new AtMentionSubscriber(this)));
        // Posted to the comment box's message queue, so it runs after the current setup finishes
        // rather than immediately.
        commentEdit.post(new MeasureInputRunnable(this));
    }

    final void insertComment(TextViewTextChangeEvent event) {
        CharSequence text = event.text();
        // A one-line box is clamped to one line with an ellipsis, and more lines lift the cap;
        // before the box has a layout it is left uncapped.
        Layout layout = commentEdit.getLayout();
        if (layout != null) {
            if (layout.getLineCount() > 1) {
                commentEdit.setMaxLines(Integer.MAX_VALUE);
                commentEdit.setEllipsize(null);
            } else if (layout.getLineCount() == 1) {
                commentEdit.setMaxLines(1);
                commentEdit.setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            commentEdit.setMaxLines(Integer.MAX_VALUE);
            commentEdit.setEllipsize(null);
        }
        // Send is enabled only when the box has focus and holds text; typing into an unfocused
        // box, or deleting the last character, disables it.
        boolean focused = commentEdit.isFocused();
        boolean notEmpty = !TextUtils.isEmpty(text);
        Log.d("wb", "focused: " + focused + ",notEmpty: " + notEmpty);
        sendButton.setEnabled(focused && notEmpty);
        int lineCount = commentEdit.getLineCount();
        ViewGroup.LayoutParams layoutParams = commentEdit.getLayoutParams();
        // Past three lines the box stops growing: its height is fixed at the paddings plus three
        // line heights, e.g. line height 40 and paddings 12 and 12 give 144, while fewer lines let
        // it wrap its content.
        if (lineCount >= 3) {
            layoutParams.height = editPaddingBottom + editPaddingTop + editLineHeight * 3;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        commentEdit.setLayoutParams(layoutParams);
        if (editLineCount == 0) {
            editLineCount = 1;
        }
        // The values saved here feed scrollIntoView. editMeasuredHeight is read before the new
        // layout params have been measured, so it reflects the previous measure pass.
        editLineCount = lineCount;
        editMeasuredHeight = commentEdit.getMeasuredHeight();
        Log.d("editext", "initBottomBar: " + editMeasuredHeight);
    }

    private void bindItemViews() {
        // At most one card view is shown. Forwarded or posted news and articles, and spider news,
        // use the link view; other posts use the single-picture or double-picture view. A post
        // that is neither one-picture nor two-picture changes no visibility and gets no header, so
        // no expand listener is set.
        boolean onePic = circleBean.isOnePic();
        boolean twoPic = circleBean.isTwoPic();
        AdapterItemHeaderView headerView = null;
        if (!circleBean.isForwardNews() && !circleBean.isSpiderNews() && !circleBean
                .isPostArticle() && !circleBean.isForwardArticle()) {
            if (onePic) {
                mMomentSingleView.setHeaderState(true);
                mMomentSingleView.setDetailState(true);
                mMomentSingleView.setVisibility(View.VISIBLE);
                mMomentDoubleView.setVisibility(View.GONE);
                mCircleItemLink.setVisibility(View.GONE);
                headerView = mMomentSingleView.getHeaderView();
                mMomentSingleView.bindData(circleBean);
            } else if (twoPic) {
                mMomentDoubleView.setHeaderState(true);
                mMomentDoubleView.setDetailState(true);
                mMomentSingleView.setVisibility(View.GONE);
                mMomentDoubleView.setVisibility(View.VISIBLE);
                mCircleItemLink.setVisibility(View.GONE);
                headerView = mMomentDoubleView.getHeaderView();
                mMomentDoubleView.bindData(circleBean);
            }
        } else {
            mCircleItemLink.setHeaderState(true);
            mCircleItemLink.setDetailState(true);
            mMomentSingleView.setVisibility(View.GONE);
            mMomentDoubleView.setVisibility(View.GONE);
            mCircleItemLink.setVisibility(View.VISIBLE);
            headerView = mCircleItemLink.getHeaderView();
            mCircleItemLink.bindData(circleBean);

        }
        if (headerView != null) {
            headerView.setExpandListener(HeaderCheckedListener.create(this));
        }

    }

    /**
     * Only an unchecked state acts: 10 ms later loadContent expands the app bar again.
     */
    final void handleExpandChanged(boolean checked) {
        if (!checked) {
            mAppBarLayout.postDelayed(CircleDetailContentRunnable.create(this), 10);
        }
    }

    /** Expands the app bar again. */
    final void loadContent() {
        mAppBarLayout.setExpanded(true);
    }

    private void initAppBar() {
        mAppBar.setCenterText(getString(R.string.moment_detail_title));
        mAppBarLayout.addOnOffsetChangedListener(AppBarOffsetListener.create(this));
    }

    /**
     * The float division means a total scroll range of 0 yields NaN or infinity instead of
     * throwing; with offset 0 and range 0 the quotient is NaN, so atTop becomes false.
     */
    final void updateAppBarOffset(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        atTop = (float) Math.abs(verticalOffset) / totalScrollRange == 0.0F;
    }

    private void initViewPager() {
        CircleDetailPagerFactory.CircleDetailPagerAdapter viewPagerAdapter = CircleDetailPagerFactory.create
                (getSupportFragmentManager(), circleBean, indexAction);
        mViewPagerFixed.setAdapter(viewPagerAdapter);
        // The offscreen limit equals the page count, so all three pages stay alive while switching
        // tabs.
        mViewPagerFixed.setOffscreenPageLimit(viewPagerAdapter.getCount());
        mToolbarTab.setupWithViewPager(mViewPagerFixed);
        mViewPagerFixed.setCurrentItem(detailAction.getValue());
        mViewPagerFixed.addOnPageChangeListener(new PageChangeListener(this));
        // initTabs has to follow setupWithViewPager, which creates the tabs that setTabTitle looks
        // up.
        initTabs();
    }

    private void initTabs() {
        setTabTitle(0, getPageTitle(0));
        setTabTitle(1, getPageTitle(1));
        setTabTitle(2, getPageTitle(2));
    }

    /**
     * A tab gets its custom view on the first call and only has its text changed later, so
     * updateCircle can rewrite titles without inflating again; positions with no tab are ignored.
     */
    private void setTabTitle(int position, CharSequence title) {
        TabLayout.Tab tabAt = mToolbarTab.getTabAt(position);
        if (tabAt != null) {
            View tabView = tabAt.getCustomView();
            if (tabView == null) {
                tabView = createTabView(title);
                tabAt.setCustomView(tabView);
            } else {
                setTabText(tabView, title);
            }
        }
    }

    private View createTabView(CharSequence title) {
        // Inflated without a parent; TabLayout attaches it when setCustomView is called.
        View view = LayoutInflater.from(this).inflate(R.layout.detail_tab_layout_item, null);
        setTabText(view, title);
        return view;
    }

    private void setTabText(View view, CharSequence text) {
        TextView tvContent = (TextView) view.findViewById(R.id.textview);
        tvContent.setText(text);
    }

    @Override
    protected void afterLogin() {

    }

    @Override
    protected void onDestroy() {
        // A refresh still running when the activity is destroyed is completed first, so the
        // pull-to-refresh layout leaves its refreshing state.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        super.onDestroy();
    }

    public static void start(Context context, CircleBean circleBean) {
        // Every start overload refuses a null bean or empty id and starts nothing, so a launch
        // through them always gives parseIntent an id to load.
        if (circleBean == null || TextUtils.isEmpty(circleBean.mId)) {
            return;
        }
        Intent intent = new Intent(context, YDCircleDetailActivity.class);
        intent.putExtra(EXTRA_MOMENT_BEAN, circleBean);
        intent.putExtra(EXTRA_DETAIL_ACTION, DetailAction.NORMAL);
        context.startActivity(intent);
    }

    /**
     * The IndexAction launch sends no bean and no action extra; parseIntent derives both from the
     * IndexAction.
     */
    public static void start(Context context, IndexAction indexAction) {
        if (indexAction == null || TextUtils.isEmpty(indexAction.circleId)) {
            return;
        }
        Intent intent = new Intent(context, YDCircleDetailActivity.class);
        intent.putExtra(EXTRA_COMMENT_INDEX, indexAction);
        context.startActivity(intent);
    }

    public static void start(Context context, CircleBean circleBean, DetailAction detailAction) {
        if (circleBean == null || TextUtils.isEmpty(circleBean.mId)) {
            return;
        }
        Intent intent = new Intent(context, YDCircleDetailActivity.class);
        intent.putExtra(EXTRA_MOMENT_BEAN, circleBean);
        intent.putExtra(EXTRA_DETAIL_ACTION, detailAction);
        context.startActivity(intent);
    }

    /**
     * No action extra is stored, so detailAction stays NORMAL and page 0 opens; the comment extra
     * alone makes onPostCreate open a reply to it.
     */
    public static void start(Context context, CircleBean circleBean, CommentBean commentBean) {
        if (circleBean == null || TextUtils.isEmpty(circleBean.mId)) {
            return;
        }
        Intent intent = new Intent(context, YDCircleDetailActivity.class);
        intent.putExtra(EXTRA_MOMENT_BEAN, circleBean);
        intent.putExtra(KEY_COMMENT, commentBean);
        context.startActivity(intent);
    }

    private void initGestures() {
        gestureDetector = new GestureDetector(context, this);
        // One tenth of the screen height; e.g. a 1920-pixel screen needs a drag of more than 192
        // pixels.
        flingDistance = ScreenUtil.getScreenHeight(context) / 10;
        commentEdit.setOnFocusChangeListener(CircleDetailFocusListener.getInstance());
        // 点击输入栏上方区域时收起键盘或表情面板
        mCircleDetailBottomBar.getAboveLayout().setOnTouchListener(CircleDetailTouchListener.create(this));
    }

    static void onFocusChanged(View v, boolean hasFocus) {
    }

    /**
     * A press on the area above the input closes whichever input is open. With the keyboard up,
     * the reply state is reset and a task runs 300 ms later; otherwise, with the emoji panel up,
     * the same reset runs with a different task. Either way the touch is consumed; with neither
     * open, or for any action but down, it returns false and passes through.
     */
    static boolean handleTouch(YDCircleDetailActivity activity, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.keyboardVisible) {
                activity.resetReplyState();
                UiThreadUtils.postDelayed(CircleDetailRefreshRunnable.create(activity), 300);
                return true;
            }
            if (activity.faceVisible) {
                activity.resetReplyState();
                UiThreadUtils.postDelayed(SyncCircleDetailTask.of(activity), 300);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the gesture detector first, so onFling sees drags anywhere on the
        // page; its result is ignored and normal dispatch always follows.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Filled in bindBottomBar; resizeLayout supplies the window token for hiding the keyboard and
     * reports size changes to resizeListener.
     */
    private ResizeLayout resizeLayout;
    private InputMethodManager inputMethodManager;
    private ImageView faceToggle;

    /**
     * Set by showFacePanel and cleared by hideFacePanel; handleTouch, toggleFace and the focus
     * rule in hideInputPanels read it.
     */
    boolean faceVisible;

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 != null && e2 != null) {
            // A fling closes the keyboard only when vertical travel exceeds flingDistance and
            // vertical speed exceeds flingVelocityThreshold; e.g. with flingDistance 192, a
            // 300-pixel swipe at 800 px/s qualifies while the keyboard is up. It always returns
            // false, so the detector never claims the gesture.
            if (Math.abs(e2.getY() - e1.getY()) > flingDistance && Math.abs(velocityY) > flingVelocityThreshold) {
                if (keyboardVisible) {
                    resetReplyState();
                    UiThreadUtils.postDelayed(CircleDetailPendingRefreshRunnable.create(this), 300);
                }
            }
        }
        return false;
    }

    /**
     * Resize mode lets the window shrink for the keyboard, the height change that onKeyboardLayout
     * detects. The emoji panel is hidden only if the keyboard request was accepted, but the toggle
     * is unselected either way.
     */
    private void showKeyboard() {
        commentEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (inputMethodManager.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED)) {
            faceLayout.setVisibility(View.GONE);
        }
        faceToggle.setSelected(false);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleDeleteEvent event) {
        // Events for other posts are ignored; a successful delete of this post closes the page,
        // and a failed one leaves it open.
        if (TextUtils.equals(event.getCircle().mId, circleBean.mId)) {
            if (event.getDeleteJson().isDeleteSuccess()) {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleEvent event) {
        // Opens the keyboard for a new comment when the event names this post; the reply state is
        // not touched here.
        if (TextUtils.equals(event.getCircle().mId, circleBean.mId)) {
            showKeyboard();
        }
    }

    /**
     * Drops the reply target and restores the default hint, returning the box to plain commenting;
     * typed text is kept.
     */
    final void resetReplyState() {
        replyToId = null;
        replyToName = null;
        replying = false;
        commentEdit.setHint(getResources().getString(R.string.moments_edit_comment));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceToggleEvent event) {
        // The emoji button's event switches panels by the panel's actual visibility.
        if (faceLayout.getVisibility() == View.VISIBLE) {
            showKeyboardPanel();
        } else {
            showFacePanel();
        }
    }

    /**
     * Reapplies the state held in faceVisible instead of flipping it: true shows the emoji panel
     * again, false shows the keyboard.
     */
    final void toggleFace() {
        if (faceVisible) {
            showFacePanel();
        } else {
            showKeyboardPanel();
        }
    }

    /**
     * Pan mode keeps the window size while the emoji panel takes the keyboard's place.
     * hideInputPanels runs last, after faceVisible is set, so it hides the keyboard but keeps
     * focus in the comment box.
     */
    private void showFacePanel() {
        faceVisible = true;
        faceToggle.setSelected(true);
        faceLayout.setVisibility(View.VISIBLE);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        commentEdit.post(RefreshCircleDetailTask.of(this));
        hideInputPanels();

    }

    /**
     * hideFacePanel runs after the keyboard request and clears faceVisible before choosing focus,
     * so its choice depends only on mentionPending; the task posted just before runs afterwards,
     * on a later message.
     */
    private void showKeyboardPanel() {
        if (commentEdit != null) {
            commentEdit.requestFocus();
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        inputMethodManager.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
        commentEdit.post(LoadCircleDetailTask.of(this));
        hideFacePanel();
    }

    /** Moves focus into the comment box after a panel change. */
    final void refreshCircleDetail() {
        // The sink view is cleared first and the box made focusable in both modes, since
        // requestFocus is refused on a view that is not focusable.
        requestFoucusView.clearFocus();
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        commentEdit.requestFocus();
    }

    final void hideFacePanel() {
        faceVisible = false;
        faceLayout.setVisibility(View.GONE);
        faceToggle.setSelected(false);
        // faceVisible has just been cleared, so this test reduces to mentionPending: true keeps
        // focus in the comment box, false moves it to the sink view.
        if (faceVisible || mentionPending) {
            commentEdit.requestFocus();
        } else {
            requestFoucusView.requestFocus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleCommentEvent event) {
        CircleBean circle = event.getCircle();
        // For this post, a successful comment refreshes counts from the event's bean; the click is
        // counted and the comments page shown whether or not it succeeded.
        if (TextUtils.equals(circle.mId, circleBean.mId)) {
            if (event.getCommentJson().isCommentSuccess()) {
                updateCircle(circle);
            }
            countClick(ID_CLICK_COMMENT);
            mViewPagerFixed.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleApproveEvent event) {
        CircleBean circle = event.getCircle();
        // Same pattern as comments, with the like id and the likes page, index 2.
        if (TextUtils.equals(circle.mId, circleBean.mId)) {
            if (event.getApprove().isSuccess()) {
                updateCircle(circle);
            }
            countClick(ID_CLICK_LIKE);
            mViewPagerFixed.setCurrentItem(2);
        }
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentDeleteEvent commentDeleteEvent) {
        if (TextUtils.equals(commentDeleteEvent.getCircleId(), circleBean.mId)) {
            // The comment is removed from the local bean before updateCircle, so the tab title is
            // recomputed from the changed bean without a new request.
            circleBean.deleteComment(commentDeleteEvent.getCommentId());
            updateCircle(circleBean);
            countClick(ID_CLICK_COMMENT_DELETE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostForwardEvent event) {
        CircleBean circle = event.getCircle();
        // Only events of type 2 are handled; for this post a success refreshes the bean, and the
        // forwards page, index 1, is shown either way.
        if (event.getType() == 2) {
            if (TextUtils.equals(circle.mId, circleBean.mId)) {
                if (event.getPostForward().isSuccess()) {
                    updateCircle(circle);
                }
                countClick(ID_CLICK_FORWARD);
                mViewPagerFixed.setCurrentItem(1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentEvent commentEvent) {
        // Starts a reply when the event's content equals this post's id. A comment with no name or
        // no member id is ignored before the keyboard opens; otherwise the target is stored, the
        // hint names the person, and any text in the box is cleared.
        if (TextUtils.equals(commentEvent.getContent(), circleBean.mId)) {
            CommentBean commendBean = commentEvent.getComment();
            String replyToName = commendBean.getName();
            String replyToId = commendBean.memberId;
            if (TextUtils.isEmpty(replyToName) || TextUtils.isEmpty(replyToId)) {
                return;
            }
            showKeyboard();
            this.replyToId = replyToId;
            this.replyToName = replyToName;
            this.replying = true;
            String hintComment = String.format(this.getString(R.string.relay_comment_hint), replyToName);
            commentEdit.setHint(hintComment);
            commentEdit.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ForwardEvent forwardEvent) {
        // A shown forward with an id opens a new detail page built from the ForwardBean; a hidden
        // forward shows its content as a toast, and a shown one with an empty id does nothing.
        if (TextUtils.equals(forwardEvent.getContent(), circleBean.mId)) {
            ForwardBean forwardBean = forwardEvent.getForward();
            String forwardId = forwardBean.id;
            if (forwardBean.isShow()) {
                if (!TextUtils.isEmpty(forwardId)) {
                    YDCircleDetailActivity.start(context, new CircleBean(forwardBean));
                }
            } else {
                ToastUtil.showToast(context, forwardBean.content);
            }
        }
    }

    /**
     * Same texts as getPageTitle but from the given bean; a position outside 0 to 2 would set the
     * title to 0.
     */
    private void setCountText(CircleBean circleBean, int position) {
        String countText = "0";
        switch (position) {
            case 0:
                countText = CircleBeanTextUtils.getCommentText(circleBean);
                break;
            case 1:
                countText = CircleBeanTextUtils.getForwardText(circleBean);
                break;
            case 2:
                countText = CircleBeanTextUtils.getFavorText(circleBean);
                break;
        }
        setTabTitle(position, countText);
    }

    private void bindBottomBar() {
        // 评论布局
        resizeLayout = mCircleDetailBottomBar.getResizeLayout();
        // 表情布局
        faceLayout = mCircleDetailBottomBar.getFaceLayout();
        // inputMethodManager初始化数据
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        faceToggle = mCircleDetailBottomBar.getFaceBtn();

    }

    // 根据布局高度变化判断软键盘是否弹出
    private ResizeLayout.a_2 resizeListener = CircleDetailLayoutListener.create(this);

    /**
     * Ignores the first layout, when the old size is still 0. A smaller height marks the keyboard
     * shown and records the shrink, e.g. old 1800 and new 1100 give scrollDistance 700; an equal
     * or larger height marks it hidden without touching scrollDistance. Either way the input is
     * resized 150 ms later through scheduleResize.
     */
    static void onKeyboardLayout(YDCircleDetailActivity activity, int w, int h, int oldw, int oldh) {
        if (oldw != 0 && oldh != 0) {
            activity.keyboardVisible = oldh > h;
            if (oldh > h) {
                activity.scrollDistance = oldh - h;
                activity.adjustFaceHeight();
            }
            activity.scheduleResize();
        }
    }

    private void setupBottomBar() {
        // bindBottomBar must run first, since the next lines use resizeLayout and faceLayout; the
        // page opens with the emoji panel hidden and the bar collapsed.
        bindBottomBar();
        resizeLayout.a(resizeListener);
        faceLayout.setVisibility(View.GONE);
        mCircleDetailBottomBar.setExpanded(false);
    }

    @Override
    public void onBackPressed() {
        // Each press closes one layer: the emoji panel first, then the keyboard, and only then the
        // page.
        if (faceLayout.getVisibility() == View.VISIBLE) {
            faceLayout.setVisibility(View.GONE);
            faceToggle.setSelected(false);
        } else if (keyboardVisible) {
            hideInputPanels();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Closes the emoji panel and keyboard before the page goes away, including when finish
        // comes from onEvent(CircleDeleteEvent).
        if (faceLayout.getVisibility() == View.VISIBLE) {
            faceLayout.setVisibility(View.GONE);
            faceToggle.setSelected(false);
        }
        if (keyboardVisible) {
            hideInputPanels();
        }
        super.finish();
    }

    /**
     * Title text per tab from the current bean: comments 0, forwards 1, likes 2; other positions
     * give an empty string.
     */
    public CharSequence getPageTitle(int position) {
        String countText = "";
        switch (position) {
            case 0:
                countText = CircleBeanTextUtils.getCommentText(circleBean);
                break;
            case 1:
                countText = CircleBeanTextUtils.getForwardText(circleBean);
                break;
            case 2:
                countText = CircleBeanTextUtils.getFavorText(circleBean);
                break;
        }
        return countText;
    }

    final void scheduleResize() {
        mCircleDetailBottomBar.postDelayed(CircleDetailScrollRunnable.create(this), 150);
    }

    /** Sets the input's height for the settled keyboard or face panel. */
    static void scrollIntoView(YDCircleDetailActivity activity) {
        // The bar counts as expanded when the keyboard or the emoji panel is up; when neither is,
        // the box returns to its default height.
        boolean faceShown = activity.faceLayout.getVisibility() == View.VISIBLE;
        boolean expanded = activity.keyboardVisible || faceShown;
        activity.mCircleDetailBottomBar.setExpanded(expanded);
        ViewGroup.LayoutParams layoutParams = activity.commentEdit.getLayoutParams();
        if (!expanded) {
            layoutParams.height = activity.editDefaultHeight;
        } else {
            // When open, a one-line box keeps the default height. With more lines, if the last
            // measured height still equals the default, the height is computed with lines capped
            // at three, e.g. 5 lines of 40 with paddings 8 and 8 give 3*40+16 = 136; otherwise the
            // measured height is used as is.
            int height = activity.editDefaultHeight;
            if (activity.editLineCount == 0) {
                activity.editLineCount = 1;
            }
            if (activity.editLineCount != 1) {
                if (activity.editMeasuredHeight == activity.editDefaultHeight) {
                    height = (activity.editLineCount >= 3 ? 3 : activity.editLineCount) * activity.editLineHeight
                            + activity.editPaddingBottom + activity.editPaddingTop;
                } else {
                    height = activity.editMeasuredHeight;
                }
            }
            layoutParams.height = height;
        }
        activity.commentEdit.setLayoutParams(layoutParams);
        activity.mCircleDetailBottomBar.invalidate();
    }
    final void adjustFaceHeight() {
        // Once a keyboard shrink has been seen, the emoji panel gets a fixed height of 230 dp, not
        // the measured keyboard height.
        if (scrollDistance != 0) {
            ViewGroup.LayoutParams layoutParams = faceLayout.getLayoutParams();
            layoutParams.height = ScreenUtil.dpToPx(230.0F);
            faceLayout.setLayoutParams(layoutParams);
        }
    }

    final void hideInputPanels() {
        // Closes the keyboard through the resize layout's window token. Focus then stays in the
        // comment box while the emoji panel is up or a mention is pending; otherwise it moves to
        // the sink view.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(resizeLayout.getWindowToken(), 0);
        }
        if (faceVisible || mentionPending) {
            requestFoucusView.clearFocus();
            commentEdit.requestFocus();
        } else {
            commentEdit.clearFocus();
            requestFoucusView.requestFocus();

        }
    }

    /**
     * When true, hiding panels keeps focus in the comment box, and a returned mention first
     * deletes the '@' before the cursor.
     */
    boolean mentionPending;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a picked user with a mention pending, if the trimmed text ends in '@', the character
        // just before the cursor is removed, which is that '@' when the cursor sits right after
        // it; the user is then passed to commentEdit.a and focus returns to the box.
        if ((requestCode == REQUEST_CODE_MENTION) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            if (mentionPending) {
                int cursorPos = commentEdit.getSelectionStart();
                Editable editable = commentEdit.getText();
                if (!TextUtils.isEmpty(editable)) {
                    if (cursorPos > 0
                            && editable.toString().trim().endsWith("@")) {
                        commentEdit.getText().delete(cursorPos - 1, cursorPos);
                    }
                }
            }
            CircleUserBean currentUser = (CircleUserBean) data.getParcelableExtra("selectedUser");
            commentEdit.a(currentUser);
            commentEdit.requestFocus();
            commentEdit.postDelayed(ReloadCircleDetailTask.of(this), 300);
        } else if ((requestCode == REQUEST_CODE_MENTION) && (resultCode == Activity.RESULT_CANCELED)) {
            int cursorPos = commentEdit.getSelectionStart();
            String post = commentEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(post) && cursorPos > 0
                    && TextUtils.equals("@",
                    post.toString().trim().substring(post.length() -
                            1))) {
                commentEdit.getText().delete(cursorPos - 1, cursorPos);
            }
            commentEdit.postDelayed(RefreshCommentsTask.of(this), 300);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the page leaves the foreground.
        hideInputPanels();
    }

    @Nullable
    @Override
    public Map<String, String> getPageOzprm() {
        // Parameters for the page report: id is the post id, cid the circle type, bid the bean's
        // mMemberId; null when there is no post.
        if (circleBean == null) {
            return null;
        }
        final Map<String, String> pageOzprm = new HashMap<>();
        pageOzprm.put("id", circleBean.mId);
        pageOzprm.put("cid", circleBean.getCircleType());
        pageOzprm.put("bid", circleBean.mMemberId);
        return pageOzprm;
    }

    @Override
    public String getFriendlyPageName() {
        return "药圈动态详情页";
    }

    private String buildOzobjParam() {
        // E.g. post id 42 gives ozobjpid=42&ozobjarea=-, and an empty string when there is no
        // post.
        return circleBean == null ? "" : "ozobjpid=" + circleBean.mId + "&ozobjarea=" + "-";
    }

    /**
     * 用于评论和转发，赞点击详情，滑动到相应的位置
     */
    public static class IndexAction implements Parcelable {

        /**
         * parseIntent maps 1, 3 and 2 to COMMENT, APPROVE and FORWARD; any other action type opens
         * the page as NORMAL.
         */
        public static final int ACTION_COMMENT = 0x1;
        public static final int ACTION_FORWARD = 0x2;
        public static final int ACTION_APPROVE = 0x3;

        public final String circleId;
        public final String commentId;
        /**
         * commentId, index and count are not read in this class; they reach the pager factory
         * inside the whole object.
         */
        public final int index;
        public final int count;
        public final int actionType;

        public IndexAction(String id, String commentId, int index, int count, int actionType) {
            this.circleId = id;
            this.commentId = commentId;
            this.index = index;
            this.count = count;
            this.actionType = actionType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in declaration order and the Parcel constructor reads them in the
            // same order; adding a field means changing both.
            dest.writeString(this.circleId);
            dest.writeString(this.commentId);
            dest.writeInt(this.index);
            dest.writeInt(this.count);
            dest.writeInt(this.actionType);
        }

        protected IndexAction(Parcel in) {
            this.circleId = in.readString();
            this.commentId = in.readString();
            this.index = in.readInt();
            this.count = in.readInt();
            this.actionType = in.readInt();
        }

        /**
         * Rebuilds instances when the extra is read back from the intent.
         */
        public static final Creator<IndexAction> CREATOR = new IndexActionCreator();
    }

}
