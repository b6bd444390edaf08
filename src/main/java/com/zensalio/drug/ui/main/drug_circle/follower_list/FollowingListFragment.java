/*
 * Hosts the following/fans list and acts as the presenter's view. The presenter arrives through
 * accept and is bound to the recycler view and refresh layout in onActivityCreated. It is started
 * and stopped in onResume and onPause, and it receives follow events from the event bus. Titles,
 * toasts, the loading dialog, login prompts and profile navigation are all done here at the
 * presenter's request.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.common.util.ToastUtil;
import com.android.customviews.alert.LoginProgressDialog;
import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.widget.AppBar;
import com.base.BaseFragment;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleFollowEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;

import org.greenrobot.eventbus.Subscribe;

public class FollowingListFragment extends BaseFragment implements FollowingListContract.View2 {

    private FollowingListContract.Presenter presenter;

    @BindView(R.id.title_bar)
    AppBar mAppBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptrLayout)
    PtrCustomLayout mPtrLayout;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on accept having already set the presenter and on the bound views being present.
        presenter.bindView(mRecyclerView, mPtrLayout, activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onPageStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing cancels loading in progress and clears the presenter's follow subscriptions, so
        // a follow result that arrives after the pause is not delivered.
        presenter.onPageEnd();
    }

    public static FollowingListFragment newInstance() {
        return new FollowingListFragment();
    }

    @Override
    public void accept(FollowingListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showFollowTitle() {
        setTitleResource(R.string.page_title_follow);
    }

    @Override
    public void unsubscribeSubscriptions() {
        // Sets the fans list title; the presenter calls this for the fans label.
        setTitleResource(R.string.page_title_fans);
    }

    private void setTitleResource(@StringRes int resId) {
        // mAppBar is null outside the binding's lifetime, so a title update in that window is
        // skipped.
        if (mAppBar != null) {
            mAppBar.setCenterText(resId);
        }
    }

    @Override
    public void showEmptyHint() {
        // The message is built from the current title, so the hint matches whichever list, follow
        // or fans, is shown.
        showToast("暂无" + mAppBar.getCenterText());
    }

    private void showToast(String message) {
        ToastUtil.show(activity, message);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // The dialog is fetched or created in the child fragment manager; if that yields null, the
        // loading change is ignored.
        LoginProgressDialog dialog = LoginProgressDialog
                .getOrCreate(getChildFragmentManager());
        if (dialog != null) {
            if (visible) {
                LoginProgressDialog.show(
                        getChildFragmentManager(),
                        dialog);
            } else {
                LoginProgressDialog.dismiss(dialog);
            }
        }
    }

    @Override
    public void openUserProfile(CircleUserBean circleUser) {
        YDCirclePersonalCenterActivity.start(activity, circleUser);
    }

    @Override
    public void showLoadError() {
        showToast("加载错误");
    }

    @Override
    public void showFollowSuccess() {
        showToast("关注成功");
    }

    @Override
    public boolean ensureLogin() {
        // When this returns false, the presenter drops the clicked action.
        return UserManager.getInstance().ensureLogin(
                activity);
    }

    @Override
    public void showOtherDeviceLogin() {
        UserManager.getInstance().otherDeviceLoginDialog(activity);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers the fragment with the event bus, which is how onEvent below
        // receives follow events.
        return true;
    }

    @Subscribe
    public void onEvent(CircleFollowEvent event) {
        presenter.onFollowEvent(event);
    }
}
