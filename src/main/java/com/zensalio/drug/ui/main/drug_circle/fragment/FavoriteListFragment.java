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
import com.zensalio.api.model.FavoriteUserBean;
import com.zensalio.api.model.GetFavorListResult;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleForwardEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.FavoriteItem;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * The likes tab of a post's detail: who liked it, page by page. The detail screen's pull reloads it
 * through a CircleForwardEvent of type 2.
 */
public class FavoriteListFragment extends BaseFragment {

    static final int PAGE_TYPE = 2;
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
    FavoriteListPager pagination;

    public static FavoriteListFragment newInstance(String circleId, @Nullable YDCircleDetailActivity.IndexAction action) {
        FavoriteListFragment fragment = new FavoriteListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CIRCLE_ID, circleId);
        args.putParcelable(KEY_ACTION, action);
        fragment.setArguments(args);
        return fragment;
    }

    /** The tab's own pull stays off: the detail screen's pull reloads it. */
    static boolean canLoadFavorites() {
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
        pagination = new FavoriteListPager();
        pagination.setRefreshGuard(FavoriteCanLoadChecker.getInstance());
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
                .subscribe(new FavoriteCompleteSubscriber(this));
        if (event.getCallback() != null) {
            event.getCallback().onFinish();
        }
    }

    class FavoriteListPager extends BasePagination<GetFavorListResult, FavoriteUserBean> {

        @Override
        protected Observable<GetFavorListResult> requestPage(int page) {
            return api.getFavorList(userId, page, 20, UserManager.getInstance().getUid());
        }

        @Override
        protected PageResolver<GetFavorListResult, FavoriteUserBean> createPageResolver() {
            return new FavoriteListResultParser(this);
        }

        @Override
        protected AdapterItem<FavoriteUserBean> createViewHolder(int viewType, @Nullable ItemBinder<FavoriteUserBean> itemBinder) {
            return new FavoriteItem(activity, itemBinder);
        }

        @Nullable
        @Override
        protected SectionListProvider<FavoriteUserBean> createHeaderSection() {
            return new FavoriteEmptySource(this);
        }

        @Nullable
        @Override
        protected SectionItemProvider<FavoriteUserBean> createFooterSection() {
            return new FavoriteUserSentinelConfig(this);
        }
    }
}
