package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.base.AdapterItem;
import com.base.BasePagination;
import com.base.BasePagination.RefreshGuard;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CommentBean;
import com.zensalio.api.model.GetCommentListResult;
import com.zensalio.drug.event.CommentDeleteEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.CommentItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * The comments tab of a post's detail: the post's comments page by page, with delete and report
 * on each. The detail screen's pull reloads it through a CircleForwardEvent of type 0.
 */
public class CommentListFragment extends CircleDetailListFragment<CommentListFragment.CommentAdapterHost> {

    static final int PAGE_TYPE = 0;

    public static CommentListFragment newInstance(String circleId, @Nullable YDCircleDetailActivity.IndexAction action) {
        return withArguments(new CommentListFragment(), circleId, action);
    }

    /** The tab's own pull stays off: the detail screen's pull reloads it. */
    static boolean canLoadComments() {
        return false;
    }

    @Override
    int pageType() {
        return PAGE_TYPE;
    }

    @Override
    CommentAdapterHost createPagination() {
        return new CommentAdapterHost();
    }

    @Override
    RefreshGuard refreshGuard() {
        return CommentListCanLoadChecker.getInstance();
    }

    @Override
    SimpleSubscriber reloadSubscriber() {
        return new CommentListCompleteSubscriber(this);
    }

    /** Drops the deleted comment's row (the bean its row handed to the delete) when it was this post's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentDeleteEvent event) {
        if (TextUtils.equals(event.getCircleId(), userId)) {
            pagination.getAdapter().removeItem(event.getCommentIndex());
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
