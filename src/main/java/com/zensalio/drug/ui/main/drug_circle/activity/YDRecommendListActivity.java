/*
 * Shows a paged recommendation list of one of two kinds, chosen by an int extra. onCreate reads
 * the kind, builds the adapter and pull-to-refresh handling, then requests the first page, and
 * requestMoreData asks for further pages. applyPage copies a response's paging numbers into the
 * base class's counters. A successful follow event from the event bus updates that user's follow
 * state in the list.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.widget.AppBar;
import com.base.BasePaginationActivity;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleFollowEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.adapter.RecommendAdapters;
import com.zensalio.drug.util.AppNetworkUtils;
import app.html.CircleRequests;
import com.base.InviteFriendsAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YDRecommendListActivity extends BasePaginationActivity {

  @BindView(R.id.app_navbar)
  AppBar mAppNavbar;

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;

  @BindView(R.id.load_more_list_view_ptr_frame)
  PtrCustomLayout mPtrLayout;

  public static final int TYPE_RECOMMEND = 0;
  public static final int TYPE_VIP_RECOMMEND = 1;

  private static final int PAGE_SIZE = 20;

  public static final String KEY_TYPE = "KEY_TYPE";

  /**
   * Stays TYPE_RECOMMEND when no KEY_TYPE extra is supplied, as with start(Context).
   */
  private int type = TYPE_RECOMMEND;

  RecommendAdapters.RecommendAdapter
      adapter;

  YDRecommendListActivity activity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.recommend_recycler_layout);
    ButterKnife.bind(this);
    activity = this;
    loadArguments();
    initViews();
  }

  private void loadArguments() {
    Intent intent = getIntent();
    if (AppNetworkUtils.hasIntentExtra(intent, KEY_TYPE)) {
      type = intent.getIntExtra(KEY_TYPE, TYPE_RECOMMEND);
    }
  }

  private void initViews() {
    setupList();
    initNavbar();
    loadData(false);
  }

  private void initNavbar() {
    mAppNavbar.setCenterText(getString(R.string.recommend_title));
  }

  private void setupList() {
    // Only TYPE_VIP_RECOMMEND selects the adapter's VIP variant. The adapter is wrapped by the
    // base class before being attached to the recycler.
    adapter = RecommendAdapters.createAdapter(type == TYPE_VIP_RECOMMEND);
    final InviteFriendsAdapter wrapperAdapter = getWrapperAdapter(adapter);
    RecommendAdapters.setupList(activity, mRecyclerView, wrapperAdapter);
    setupPagination();
    mPtrLayout.disableWhenHorizontalMove(true);
    mPtrLayout.setPtrHandler(new RecommendRefreshHandler(this));
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, YDRecommendListActivity.class));
  }

  public static void start(Context context, int type) {
    Intent start = new Intent(context, YDRecommendListActivity.class);
    start.putExtra(KEY_TYPE, type);
    context.startActivity(start);
  }

  @Override
  public RecyclerView providerRecyclerview() {
    return mRecyclerView;
  }

  void applyPage(AppRecommendJson json) {
    // For example, a response with pageNo 3 and totalPage 5 leaves mCurrentPage at 2 and
    // mTotalPage at 5. mCurrentPage is the value loadData passes to the next request.
    mTotalItemCount = json.page.totalCount;
    mCurrentPage = json.page.pageNo - 1;
    mTotalPage = json.page.totalPage;
  }

  @Override
  public void requestMoreData() {
    loadData(true);
  }

  void loadData(boolean isMore) {
    // Any type other than TYPE_RECOMMEND, including TYPE_VIP_RECOMMEND, uses the auth request.
    // doOnTerminate runs the completion action whether the request succeeds or fails.
    final String uid = UserManager.getInstance().getUid();
    (type == TYPE_RECOMMEND
        ? CircleRequests.getAppRecommend(mApi, uid, mCurrentPage, PAGE_SIZE)
        : CircleRequests.getAppAuthRecommend(mApi, uid, mCurrentPage, PAGE_SIZE)).doOnTerminate(
        RecommendLoadCompleteAction.create(this))
        .compose(new ProgressTransformer(activity))
        .subscribe(new RecommendLoadSubscriber(this, isMore));
  }

  //show more data complete
  @Override
  protected void loadComplete() {
    super.loadComplete();
    // Skips ending the pull-to-refresh when mPtrLayout is null, such as after the binding has
    // cleared it.
    if (mPtrLayout != null) {
      mPtrLayout.refreshComplete();
    }
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  // S: EventBus Subscribe Methods
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CircleFollowEvent circleFollowEvent) {
    final FollowResultBean followResult = circleFollowEvent.getFollowResult();
    // A failed follow leaves the list unchanged; only a successful result sends the new state to
    // the adapter.
    if (followResult.isSuccess()) {
      final CircleUserBean circleUserBean = circleFollowEvent.getCircleUser();
      adapter.updateFollowState(circleUserBean, followResult.isFollow());
    }
  }
}
