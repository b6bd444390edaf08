/*
 * Shows the full comment list for one topic of the Cyan comment service in a RecyclerView, with
 * pull-to-refresh and scroll paging. onCreate reads the topic id, title, external news id and
 * detail URL from the intent, builds the list and adapter, initialises the SDK and requests topic
 * stats. Further pages come through Paginate, which calls onLoadMore, and refreshCommentList bumps
 * pageIndex and fetches the next page. totalCount and pageCount gate paging. replyToId carries the
 * target of a reply from the item listener into onActivityResult. New comments are inserted just
 * after the "all comments" header.
 */
package com.zensalio.drug.ui.newsdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.divider.HorizontalDividerItemDecoration;
import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.entity.ReplySendComment;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.CommentActionResp;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.adapter.WrapContentLinearLayoutManager;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.CyanCommentHelper;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.webviews.WebViewHelper;

import com.paginate.Paginate;
import com.base.InviteFriendsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class YDCommentListActivity extends BaseActivity implements
        ExpandMoreItem.LoadMoreListener, NewsDetailCommentItem.DingListener, NewsDetailCommentItem.ReplyListener, Paginate.Callbacks {
    /**
     * Intent keys. start writes the topic id, external news id and title under these names; the
     * detail URL key is only read.
     */
    private static final String EXTRA_DETAIL_URL = "KEY_DETAIL_URL";
    private static final String EXTRA_TOPIC_TITLE = "topicTitle";
    private static final String EXTRA_TOPIC_ID = "mTopicId";
    private static final String EXTRA_EXTERNAL_NEWS_ID = "externalNewsId";

    /**
     * Alias of this, passed to the SDK helpers and used for window access.
     */
    YDCommentListActivity self;

    /**
     * Set once the hot items have been spliced in, so loadMoreHot expands at most once.
     */
    private boolean hotLoaded;
    /**
     * Set once addCommentItem has inserted the "全部评论" (all comments) header, so a second first
     * comment doesn't add another header.
     */
    private boolean hotTitleAdded;

    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.comment)
    TextView mComment;
    @BindView(R.id.comment_list)
    RecyclerView mCommentList;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrCustomLayout mLoadMoreListViewPtrFrame;
    @BindView(R.id.app_navbar)
    AppBar mAppBar;

    protected String mDetailUrl;
    String mTopicTitle;
    protected long mTopicId;
    protected boolean mShowProgress = true;
    protected String mExternalNewsId;

    private List<NewsDetailItem> commentItems = new ArrayList<>();
    /**
     * Hot comments held back until loadMoreHot inserts them into the adapter.
     */
    List<NewsDetailItem> hotItems = new ArrayList<>();

    NewsDetailAdapter commentAdapter;
    /**
     * pageCount, totalCount and pageIndex together decide paging. A totalCount of 0 switches
     * paging off, because isLoading and hasLoadedAllItems then both return true.
     */
    int pageCount;
    int totalCount;
    NewsDetailItem pendingComment;
    /**
     * Id of the comment being replied to, set by reply. 0 means a top-level comment, and
     * onActivityResult walks this value down to 0.
     */
    private long replyToId;
    Paginate scrollLoader;
    private Runnable loadMoreRunnable = CommentListRunnable.create(this);
    private Handler handler;
    /**
     * 1-based page number. Page 1 is the first, and refreshCommentList advances it before each
     * fetch.
     */
    int pageIndex = 1;
    /**
     * True from onLoadMore until initLoadMoreHelper clears it. While true, isLoading keeps
     * Paginate from firing again.
     */
    boolean loadingMore = false;
    List<Comment> hotComments;
    List<Comment> latestComments;

    /**
     * a is the empty view's visibility and b is the list's. Does nothing when either view isn't
     * bound.
     */
    protected void visibleSet(int a, int b) {
        if (mEmptyView == null || mCommentList == null) {
            return;
        }
        mEmptyView.setVisibility(a);
        mCommentList.setVisibility(b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);
        self = this;
        // Reads the extras. This must run before setupList, because setNonNullTopicId there hands
        // mTopicId to the adapter.
        unsubscribeSubscriptions();
        setupList();
        // Offline shows the empty view, and the check below shows the list when online, so one of
        // the two is chosen.
        updateEmptyState();
        if (AppNetworkUtils.checkNetwork(this)) {
            visibleSet(View.GONE, View.VISIBLE);
        }
        setupListeners();
        // Created before initLoadMoreHelper, which removes callbacks from this handler.
        handler = new Handler();
        CyanCommentHelper.initSdk(self);
        // Uses the mExternalNewsId and mTopicTitle read from the intent above.
        loadComments();
        initLoadMoreHelper();
    }

    private void unsubscribeSubscriptions() {
        Intent intent = getIntent();
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_DETAIL_URL)) {
            mDetailUrl = intent.getStringExtra(EXTRA_DETAIL_URL);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_EXTERNAL_NEWS_ID)) {
            mExternalNewsId = intent.getStringExtra(EXTRA_EXTERNAL_NEWS_ID);
        }
        // When no external id came in, or it is empty, the id is extracted from the detail URL
        // instead.
        if (TextUtils.isEmpty(mExternalNewsId)) {
            mExternalNewsId = WebViewHelper.extractNewsId(mDetailUrl);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_TOPIC_TITLE)) {
            mTopicTitle = intent.getStringExtra(EXTRA_TOPIC_TITLE);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_TOPIC_ID)) {
            mTopicId = intent.getLongExtra(EXTRA_TOPIC_ID, 0);
        }

    }

    private void setupList() {
        mAppBar.setCenterText(R.string.all_comment);
        mCommentList.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mCommentList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.comment_divider_color)
                        .size(1)
                        .margin(ScreenUtil.dpToPx(12.0F))
                        .build()
        );
        commentAdapter = new NewsDetailAdapter(this, commentItems);
        setNonNullTopicId();
        // The RecyclerView gets an InviteFriendsAdapter around commentAdapter, while items are
        // still added through commentAdapter itself.
        mCommentList.setAdapter(new InviteFriendsAdapter(commentAdapter));
    }

    private void updateEmptyState() {
        if (AppNetworkUtils.checkNetwork(this)) {
            return;
        }
        visibleSet(View.VISIBLE, View.GONE);
    }


    private void setupListeners() {
        mLoadMoreListViewPtrFrame.setEnabled(true);
        mLoadMoreListViewPtrFrame.setPtrHandler(new CommentListPtrHandler(this));
        ViewClickObservables.clicks(mAppBar.getLeftImageView())
                .subscribe(new BackPressSubscriber(this));
    }

    /**
     * Hands the topic id to the adapter and routes taps on the comment box to
     * LoginReplySubscriber. The null checks let this run before the adapter or views exist.
     */
    protected void setNonNullTopicId() {
        if (commentAdapter != null) {
            commentAdapter.setCommentId(mTopicId);
        }

        if (mComment != null) {
            ViewClickObservables.clicks(mComment)
                    .subscribe(new LoginReplySubscriber(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only the "floor" UI style rebuilds the reply chain locally.
            if (CyanSdk.config.ui.style.equals("floor")) {
                loadFloorComments();
                self.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                Bundle result = data.getExtras();
                Comment bcomment = CommentCacheUtil.INSTANCE.commentFromBundle(result);
                // The direct parent is stored before the loop, because the loop overwrites
                // replyToId and leaves it at 0.
                bcomment.reply_id = replyToId;
                // Walks up the reply chain through the cache, adding each ancestor. For example,
                // replying to 30, whose reply_id is 20, whose reply_id is 0, gives comments [30,
                // 20] and ends with replyToId 0. Every ancestor must already be in the cache.
                while (replyToId != 0) {
                    bcomment.comments.add(CommentCacheUtil.INSTANCE.getComment(replyToId));
                    replyToId = CommentCacheUtil.INSTANCE.getComment(replyToId).reply_id;
                }
                // Caching the new comment lets a later reply to it walk through it the same way.
                CommentCacheUtil.INSTANCE.cacheComment(bcomment);
                pendingComment = NewsDetailItem.ofComment(bcomment);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds the header first when there were no comments, then inserts the new item right after the
     * header, so the newest comment comes first. For example, with the header at 0 the item goes
     * to 1.
     */
    void addCommentItem(NewsDetailItem commentItem) {
        if (totalCount == 0 && !hotTitleAdded) {
            commentAdapter.addItem(0, NewsDetailItem.ofTitle("全部评论"));
            hotTitleAdded = true;
        }
        int position = commentAdapter.findAllCommentsPosition() + 1;
        commentAdapter.addItem(position, commentItem);
        // Posts CommentListIndexRunnable with that position, 200 ms later.
        mCommentList.postDelayed(CommentListIndexRunnable.create(this, position), 200);
    }

    final void scrollToIndex(int position) {
        mCommentList.scrollToPosition(position);
    }

    /**
     * Advances the page, then fetches it: pageIndex 1 becomes 2 and page 2 is requested.
     */
    final void refreshCommentList() {
        this.pageIndex++;
        loadPageComments();
    }

    /**
     * Copies ip_location from the send response only when the response refers to the same comment
     * id. The same item is returned.
     */
    final NewsDetailItem updateReplyLocation(NewsDetailItem mCommentItem, ReplySendComment replySendComment) {
        Comment comment = mCommentItem.comment;
        if (comment.comment_id == replySendComment.comment_id) {
            comment.ip_location = replySendComment.ip_location;
        }
        mCommentItem.comment = comment;
        return mCommentItem;
    }

    private void loadFloorComments() {
        // Requests the user's comments with page arguments 1 and 1; the result goes to
        // UserCommentCallback.
        CyanCommentHelper.loadUserComments(self, 1, 1, new UserCommentCallback(this));
    }

    final void loadComments() {
        CyanCommentHelper.loadTopicStatList(UiThreadUtils.getContext(), mExternalNewsId, mTopicTitle, new TopicLoadCallback(this));
    }

    final void loadPageComments() {
        CyanCommentHelper.loadTopicComments(this, mTopicId, pageIndex, new TopicCommentsCallback(this));
    }

    /**
     * Unbinds any earlier paginator and drops a queued load-more, so repeat calls don't leave two
     * paginators bound. The new one starts with hasMoreDataToLoad set to false.
     */
    private void initLoadMoreHelper() {
        if (scrollLoader != null) {
            scrollLoader.unbind();
        }
        handler.removeCallbacks(loadMoreRunnable);
        loadingMore = false;
        scrollLoader = Paginate.with(mCommentList, this).build();
        scrollLoader.setHasMoreDataToLoad(false);
    }

    @Override
    public void onLoadMore() {
        // The flag is set before posting, so isLoading reports true while the runnable is still
        // queued.
        loadingMore = true;
        handler.post(loadMoreRunnable);

    }

    @Override
    public boolean isLoading() {
        // For example, totalCount 0 gives true, so nothing loads. totalCount 50 with loadingMore
        // false gives false, so paging may fire.
        return totalCount == 0 || loadingMore;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // For example, with pageCount 3, loading is done once pageIndex reaches 3. The test is
        // exact equality, so pageIndex has to step by one.
        return totalCount == 0 || this.pageIndex == pageCount;
    }

    @Override
    public void dingClick(Comment comment, CyanRequestListener<CommentActionResp> listener) {
        long id = comment.comment_id;
        CyanCommentHelper.dingComment(this, mTopicId, id, listener);

    }

    @Override
    public void loadMoreHot(View v, int position) {
        if (!hotLoaded) {
            hotLoaded = true;
            // Inserts the hot items at position - 1, one row above the clicked item, and relabels
            // the clicked view "已加载全部" (all loaded).
            commentAdapter.addItems(position - 1, hotItems);
            ((TextView) v).setText("已加载全部");
        }
    }

    @Override
    public void reply(long id) {
        // Remembered for onActivityResult, which builds the reply chain from it.
        replyToId = id;
    }


    public static void start(Activity from, long topicId, String externalNewsId, String topicTitle) {
        // Nothing starts without a caller or with topic id 0. No detail URL extra is put here.
        if (from == null || topicId == 0) {
            return;
        }

        Intent intent = new Intent(from, YDCommentListActivity.class);
        intent.putExtra(EXTRA_TOPIC_ID, topicId);
        intent.putExtra(EXTRA_EXTERNAL_NEWS_ID, externalNewsId);
        intent.putExtra(EXTRA_TOPIC_TITLE, topicTitle);

        from.startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (handler != null) {
            if (loadMoreRunnable != null) {
                // Clears every callback and message on the handler, not only loadMoreRunnable.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Completes the pull-to-refresh; a null frame is ignored.
     */
    void stopRefresh(PtrCustomLayout frame) {
        if (frame != null) {
            frame.refreshComplete();
        }

    }
}
