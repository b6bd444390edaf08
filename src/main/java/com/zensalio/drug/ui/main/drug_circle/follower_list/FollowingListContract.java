/*
 * Defines the two halves of the following/fans list screen. The view receives its presenter
 * through accept. The presenter then drives titles, the loading dialog, toasts, login checks and
 * profile navigation through the view. The view forwards page start and end and follow events back
 * to the presenter.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.android.customviews.refresh.PtrCustomLayout;
import com.base.PaginationCallback;
import com.base.ValueConsumer;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.GetRelationListResult;
import com.zensalio.drug.event.CircleFollowEvent;

import rx.Observable;

interface FollowingListContract {

    interface View2 extends ValueConsumer<Presenter> {

        void showFollowTitle();

        /**
         * The fragment implements this by showing the fans title.
         */
        void unsubscribeSubscriptions();

        void setLoadingVisible(boolean visible);

        void showEmptyHint();

        void showLoadError();

        void showFollowSuccess();

        boolean ensureLogin();

        void showOtherDeviceLogin();

        void openUserProfile(CircleUserBean user);
    }

    interface Presenter extends PaginationCallback {

        void bindView(
                RecyclerView recyclerView,
                PtrCustomLayout refreshLayout,
                AppCompatActivity activity);

        void loadList(String userId, FollowingListLabel label);

        /**
         * The presenter uses this as its page request, so it also serves paged loading.
         */
        Observable<GetRelationListResult> getRelationList(int indexPage);

        void followUser(CircleUserBean user);

        void openProfile(CircleUserBean user);

        void onFollowEvent(CircleFollowEvent event);
    }
}
