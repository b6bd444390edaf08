/*
 * Supplies the forwards list to CircleDetailListFragment through its hooks: the page type, a
 * pager, a refresh guard and a reload subscriber. The pager asks the API for one page of 20
 * forwards at a time and hands each result to ForwardListResultParser. Every row is drawn by a
 * ForwardItem, with ForwardListEmptyConfig above the rows and ForwardSentinelConfig below them.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.support.annotation.Nullable;

import com.base.AdapterItem;
import com.base.BasePagination;
import com.base.BasePagination.RefreshGuard;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ForwardBean;
import com.zensalio.api.model.GetForwardListResult;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.ForwardItem;

import rx.Observable;

/**
 * The forwards tab of a post's detail, page by page. The detail screen's pull reloads it through a
 * CircleForwardEvent of type 1.
 */
public class ForwardListFragment extends CircleDetailListFragment<ForwardListFragment.ForwardListPager> {

    /**
     * pageType returns this value, and reload events of the same type are meant for this tab.
     */
    static final int PAGE_TYPE = 1;

    public static ForwardListFragment newInstance(String circleId, @Nullable YDCircleDetailActivity.IndexAction action) {
        return withArguments(new ForwardListFragment(), circleId, action);
    }

    /** The tab's own pull stays off: the detail screen's pull reloads it. */
    static boolean canRefresh() {
        return false;
    }

    @Override
    int pageType() {
        return PAGE_TYPE;
    }

    @Override
    ForwardListPager createPagination() {
        return new ForwardListPager();
    }

    @Override
    RefreshGuard refreshGuard() {
        return ForwardListFlagSupplier.getInstance();
    }

    @Override
    SimpleSubscriber reloadSubscriber() {
        return new ForwardListRefreshSubscriber(this);
    }

    /**
     * A non-static inner class, so it can read the fragment's api, userId and activity when it
     * requests pages and builds rows.
     */
    class ForwardListPager extends BasePagination<GetForwardListResult, ForwardBean> {

        @Override
        protected Observable<GetForwardListResult> requestPage(int page) {
            // The page size is fixed at 20, and the last argument is the uid of the logged-in
            // user.
            return api.getForwardList(userId, page, 20, UserManager.getInstance().getUid());
        }

        @Override
        protected PageResolver<GetForwardListResult, ForwardBean> createPageResolver() {
            return new ForwardListResultParser(this);
        }

        @Override
        protected AdapterItem<ForwardBean> createViewHolder(int viewType, @Nullable ItemBinder<ForwardBean> itemBinder) {
            // Every row is a ForwardItem, whatever viewType is; the binder is not used.
            return new ForwardItem(activity, userId);
        }

        @Nullable
        @Override
        protected SectionListProvider<ForwardBean> createHeaderSection() {
            // Both sections get the pager itself, so they can read its state.
            return new ForwardListEmptyConfig(this);
        }

        @Nullable
        @Override
        protected SectionItemProvider<ForwardBean> createFooterSection() {
            return new ForwardSentinelConfig(this);
        }
    }
}
