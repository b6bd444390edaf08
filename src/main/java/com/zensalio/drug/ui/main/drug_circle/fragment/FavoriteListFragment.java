/*
 * Lists the users who liked a post as one tab of the post's detail. The base class reads the post
 * id into userId, builds the pager from createPagination and installs refreshGuard's checker. A
 * CircleForwardEvent whose type equals PAGE_TYPE then triggers a reload through reloadSubscriber.
 * FavoriteListPager supplies the page request, the parser, the row views and the header and footer
 * sections.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.support.annotation.Nullable;

import com.base.AdapterItem;
import com.base.BasePagination;
import com.base.BasePagination.RefreshGuard;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.FavoriteUserBean;
import com.zensalio.api.model.GetFavorListResult;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.FavoriteItem;

import rx.Observable;

/**
 * The likes tab of a post's detail: who liked it, page by page. The detail screen's pull reloads it
 * through a CircleForwardEvent of type 2.
 */
public class FavoriteListFragment extends CircleDetailListFragment<FavoriteListFragment.FavoriteListPager> {

    /**
     * Compared with CircleForwardEvent.getType in the base class's onEvent; it must differ from
     * the comments tab's 0 so that each event reloads one tab.
     */
    static final int PAGE_TYPE = 2;

    public static FavoriteListFragment newInstance(String circleId, @Nullable YDCircleDetailActivity.IndexAction action) {
        return withArguments(new FavoriteListFragment(), circleId, action);
    }

    /** The tab's own pull stays off: the detail screen's pull reloads it. */
    static boolean canLoadFavorites() {
        return false;
    }

    @Override
    int pageType() {
        return PAGE_TYPE;
    }

    @Override
    FavoriteListPager createPagination() {
        return new FavoriteListPager();
    }

    @Override
    RefreshGuard refreshGuard() {
        // Returns a shared instance that becomes the pager's refresh guard.
        return FavoriteCanLoadChecker.getInstance();
    }

    @Override
    SimpleSubscriber reloadSubscriber() {
        // A new subscriber for each matching event, given this fragment, which runs once the base
        // class's 300 ms timer fires.
        return new FavoriteCompleteSubscriber(this);
    }

    class FavoriteListPager extends BasePagination<GetFavorListResult, FavoriteUserBean> {

        @Override
        protected Observable<GetFavorListResult> requestPage(int page) {
            // Asks for 20 users per page for the post in userId and passes the signed-in user's
            // uid; BasePagination supplies the page number.
            return api.getFavorList(userId, page, 20, UserManager.getInstance().getUid());
        }

        @Override
        protected PageResolver<GetFavorListResult, FavoriteUserBean> createPageResolver() {
            return new FavoriteListResultParser(this);
        }

        @Override
        protected AdapterItem<FavoriteUserBean> createViewHolder(int viewType, @Nullable ItemBinder<FavoriteUserBean> itemBinder) {
            // Unlike the comments tab, the row receives the pager's itemBinder.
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
