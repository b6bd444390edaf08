package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.customviews.refresh.PtrCustomLayout;
import com.base.AdapterItem;
import com.base.BaseFragment;
import com.base.BasePagination;
import com.zensalio.api.model.CommentBean;
import com.zensalio.api.model.GetCommentListResult;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleForwardEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.CommentItem;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * The comments tab of a post's detail: the post's comments page by page, with delete and report
 * on each. The detail screen's pull reloads it through a CircleForwardEvent of type 0.
 */
public class CommentListFragment extends BaseFragment {

    static final int PAGE_TYPE = 0;
    private static final String KEY_CIRCLE_ID = "circleId";
    private static final String KEY_ACTION = "action";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptrLayout)
    PtrCustomLayout mPtrLayout;

    /** The post's id; deletes report it with their event. */
    String userId;
    @Nullable
    YDCircleDetailActivity.IndexAction action;
    CommentAdapterHost pagination;

    public static CommentListFragment newInstance(String circleId, @Nullable YDCircleDetailActivity.IndexAction action) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CIRCLE_ID, circleId);
        args.putParcelable(KEY_ACTION, action);
        fragment.setArguments(args);
        return fragment;
    }

    /** The tab's own pull stays off: the detail screen's pull reloads it. */
    static boolean canLoadComments() {
        return false;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle_detail_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = getArguments().getString(KEY_CIRCLE_ID);
        action = getArguments().getParcelable(KEY_ACTION);
        pagination = new CommentAdapterHost();
        pagination.setRefreshGuard(CommentListCanLoadChecker.getInstance());
        pagination.init(mRecyclerView, mPtrLayout, activity);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleForwardEvent event) {
        if (event.getType() != PAGE_TYPE || pagination == null) {
            return;
        }
        // Reloads after the detail's own reload has had a moment to reach the server.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(com.rx.transformer.ApiTransformers.applyObserveOnMain())
                .subscribe(new CommentListCompleteSubscriber(this));
        if (event.getCallback() != null) {
            event.getCallback().onFinish();
        }
    }

    /** What a comment row offers: delete for one's own comment, report for others'. */
    public interface CommentCallback {
        void showDeleteDialog(CommentBean bean);

        void openReport(CommentBean bean);
    }

    class CommentAdapterHost extends BasePagination<GetCommentListResult, CommentBean> {

        @Override
        protected Observable<GetCommentListResult> requestPage(int page) {
            return api.getCommentList(userId, page, 20, UserManager.getInstance().getUid());
        }

        @Override
        protected PageResolver<GetCommentListResult, CommentBean> createPageResolver() {
            return new CommentListResultParser(this);
        }

        @Override
        protected AdapterItem<CommentBean> createViewHolder(int viewType, @Nullable ItemBinder<CommentBean> itemBinder) {
            return new CommentItem(activity, new CommentActionListener(CommentListFragment.this), userId);
        }

        @Nullable
        @Override
        protected SectionListProvider<CommentBean> createHeaderSection() {
            return new CommentEmptySource(this);
        }

        @Nullable
        @Override
        protected SectionItemProvider<CommentBean> createFooterSection() {
            return new CommentPlaceholderSource(this);
        }
    }
}
