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
import com.zensalio.api.model.ForwardBean;
import com.zensalio.api.model.GetForwardListResult;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleForwardEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.ForwardItem;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * The forwards tab of a post's detail, page by page. The detail screen's pull reloads it through a
 * CircleForwardEvent of type 1.
 */
public class ForwardListFragment extends BaseFragment {

    static final int PAGE_TYPE = 1;
    private static final String KEY_CIRCLE_ID = "circleId";
    private static final String KEY_ACTION = "action";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptrLayout)
    PtrCustomLayout mPtrLayout;

    /** The post's id. */
    String userId;
    @Nullable
    YDCircleDetailActivity.IndexAction action;
    ForwardListPager pagination;

    public static ForwardListFragment newInstance(String circleId, @Nullable YDCircleDetailActivity.IndexAction action) {
        ForwardListFragment fragment = new ForwardListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CIRCLE_ID, circleId);
        args.putParcelable(KEY_ACTION, action);
        fragment.setArguments(args);
        return fragment;
    }

    /** The tab's own pull stays off: the detail screen's pull reloads it. */
    static boolean canRefresh() {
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
        pagination = new ForwardListPager();
        pagination.setRefreshGuard(ForwardListFlagSupplier.getInstance());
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
                .subscribe(new ForwardListRefreshSubscriber(this));
        if (event.getCallback() != null) {
            event.getCallback().onFinish();
        }
    }

    class ForwardListPager extends BasePagination<GetForwardListResult, ForwardBean> {

        @Override
        protected Observable<GetForwardListResult> requestPage(int page) {
            return api.getForwardList(userId, page, 20, UserManager.getInstance().getUid());
        }

        @Override
        protected PageResolver<GetForwardListResult, ForwardBean> createPageResolver() {
            return new ForwardListResultParser(this);
        }

        @Override
        protected AdapterItem<ForwardBean> createViewHolder(int viewType, @Nullable ItemBinder<ForwardBean> itemBinder) {
            return new ForwardItem(activity, userId);
        }

        @Nullable
        @Override
        protected SectionListProvider<ForwardBean> createHeaderSection() {
            return new ForwardListEmptyConfig(this);
        }

        @Nullable
        @Override
        protected SectionItemProvider<ForwardBean> createFooterSection() {
            return new ForwardSentinelConfig(this);
        }
    }
}
