package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.customviews.refresh.PtrCustomLayout;
import com.base.BaseFragment;
import com.base.BasePagination;
import com.base.BasePagination.RefreshGuard;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleForwardEvent;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * A tab of a post's detail (comments, forwards, likes), page by page. The tab's own pull stays off:
 * the detail screen's pull reloads it through a CircleForwardEvent of the tab's type.
 */
public abstract class CircleDetailListFragment<P extends BasePagination<?, ?>> extends BaseFragment {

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
    P pagination;

    static <F extends CircleDetailListFragment<?>> F withArguments(F fragment, String circleId,
            @Nullable YDCircleDetailActivity.IndexAction action) {
        Bundle args = new Bundle();
        args.putString(KEY_CIRCLE_ID, circleId);
        args.putParcelable(KEY_ACTION, action);
        fragment.setArguments(args);
        return fragment;
    }

    /** The CircleForwardEvent type that reloads this tab. */
    abstract int pageType();

    abstract P createPagination();

    abstract RefreshGuard refreshGuard();

    /** Reloads the pages once the detail's own reload has been sent. */
    abstract SimpleSubscriber reloadSubscriber();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle_detail_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = getArguments().getString(KEY_CIRCLE_ID);
        action = getArguments().getParcelable(KEY_ACTION);
        pagination = createPagination();
        pagination.setRefreshGuard(refreshGuard());
        pagination.init(mRecyclerView, mPtrLayout, activity);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleForwardEvent event) {
        if (event.getType() != pageType() || pagination == null) {
            return;
        }
        // Reloads after the detail's own reload has had a moment to reach the server.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(com.rx.transformer.ApiTransformers.applyObserveOnMain())
                .subscribe(reloadSubscriber());
        if (event.getCallback() != null) {
            event.getCallback().onFinish();
        }
    }
}
