package com.zensalio.drug.ui.main.drug_circle.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.base.InviteFriendsAdapter;

import com.android.common.util.ToastUtil;
import com.android.customviews.refresh.PtrCustomLayout;
import com.base.BaseFragment;
import com.bean.database.UserSearchHistory;
import com.jakewharton.rxbinding.view.RxView;
import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleFollowEvent;
import com.zensalio.drug.event.EmptyEventThree;
import com.zensalio.drug.event.UserSearchHistoryEvent;
import com.zensalio.drug.event.UserSearchHistoryRemovedEvent;
import com.zensalio.drug.ui.main.drug_circle.adapter.WrapContentLinearLayoutManager;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.ViewClickObservables;

import com.paginate.Paginate;
import com.rx.transformer.SchedulerProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleSearchFragment extends BaseFragment implements CircleSearchContract.CircleSearchView {

    @BindView(R.id.edit_text) EditText mEditText;
    @BindView(R.id.focus_view) View mFocusView;
    @BindView(R.id.ib_close) ImageButton mIbClose;
    @BindView(R.id.tv_cancel) TextView mTvCancel;
    @BindView(R.id.bottomRecyclerView) RecyclerView mBottomRecyclerView;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrCustomLayout mLoadMoreListViewPtrFrame;

    /**
     * Set to false by clearSearchFocus(); the next touch on the edit text clears it and takes
     * focus back.
     */
    boolean focusAllowed = true;

    private Paginate loadMoreHelper;

    View.OnTouchListener touchListener = new TouchDismissListener(this);

    CircleSearchAdapter adapter;
    LinearLayoutManager layoutManager;
    InviteFriendsAdapter wrappedAdapter;
    CircleSearchContract.CircleSearchPresenter presenter;
    String lastKeyword;

    /**
     * The presenter must already be set through accept(), because setupLoadMore() and the input
     * handlers call it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Runs before the edit text gets its own touch listener; setupUI leaves EditText views
        // alone, so the two never overlap.
        setupUI(view);
        mIbClose.setOnClickListener(CancelClickListener.create(this));

        ViewClickObservables.clicks(mTvCancel, 500L).subscribe(ClearHistoryAction.create(this));

        addSubscription(RxView.focusChanges(mEditText).subscribe
                (new SearchEnabledSubscriber(this)));
        // After clearSearchFocus, the first ACTION_DOWN explicitly requests focus again for the
        // edit text.
        mEditText.setOnTouchListener(FocusTouchListener.create(this));

        adapter = new CircleSearchAdapter(this);

        layoutManager = new WrapContentLinearLayoutManager(activity);
        mBottomRecyclerView.setLayoutManager(layoutManager);
        wrappedAdapter = new InviteFriendsAdapter(adapter);
        mBottomRecyclerView.setAdapter(wrappedAdapter);
        bindSearchInput();
        setupLoadMore();
        mLoadMoreListViewPtrFrame.disableWhenHorizontalMove(true);
        mLoadMoreListViewPtrFrame.setPtrHandler(new PullRefreshHandler(this));
    }

    /** The close button empties the search box and gives it focus. */
    final void onCancelClick(View v) {
        mEditText.setText("");
        mEditText.requestFocus();
    }

    /** The cancel text leaves the search page. */
    final void onClearHistory(Void v) {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    final boolean onFocusTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!focusAllowed) {
                focusAllowed = true;
                mEditText.requestFocus();
            }
        }
        /**
         * return false ，EditText可以获取到焦点
         */
        return false;
    }

    /**
     * Only views that exist now get the listener; views added to the tree later do not.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(touchListener);
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                // 递归过程，每个子view都被加上监听器
                setupUI(innerView);
            }
        }
    }

    private void setupLoadMore() {
        // Detach the old controller first, so only one is ever attached to the RecyclerView and
        // the presenter.
        if (loadMoreHelper != null) {
            loadMoreHelper.unbind();
        }
        loadMoreHelper = Paginate.with(mBottomRecyclerView, presenter).build();
        presenter.setLoadMoreHandler(loadMoreHelper);
    }

    private void bindSearchInput() {
        // Enter produces both ACTION_DOWN and ACTION_UP events; filtering on UP means one search
        // per press.
        addSubscription(RxView.keys(mEditText, EnterKeyFilter.instance())
                .filter(KeyEventHandler.create(this))
                .subscribeOn(SchedulerProvider.mainThread())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new EnterKeySubscriber(this)));

        addSubscription(
                RxTextView.textChanges(mEditText)
                        .subscribeOn(SchedulerProvider.mainThread())
                        .doOnNext(SearchTextListener.create(this))
                        .filter(KeywordFilter.instance())
                        .debounce(300L, TimeUnit.MILLISECONDS)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(new LastKeywordSubscriber(this))
        );
    }

    static boolean isEnterKey(KeyEvent event) {
        //keyCode表示键盘点击事件，会有down和up两个过程，这里表示只要up的时候做
        return event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_UP;
    }

    final boolean onEnterKey(KeyEvent event) {
        String keyword = mEditText.getText().toString();
        boolean isEnterKey = !TextUtils.isEmpty(keyword);
        if (!isEnterKey) {
            ToastUtil.show(activity, "请输入关键词");
        }
        return isEnterKey;
    }

    final void onSearchTextChanged(CharSequence text) {
        // Clearing the text cancels the search here, before the length filter
        // drops the empty value.
        if (text.length() > 0) {
            mIbClose.setVisibility(View.VISIBLE);
        } else {
            presenter.cancelSearch();
            mIbClose.setVisibility(View.GONE);
        }
    }

    static boolean isValidKeyword(CharSequence charSequence) {
        return charSequence.length() > 0;
    }

    @Override
    public void clearSearchResults() {
        adapter.setSearchResults(null);
    }

    @Override
    public void showHistory(@Nullable List<UserSearchHistory> histories) {
        adapter.setHistories(histories);
    }

    @Override
    public void showSearchResults(@NonNull List<AppRecommendJson.Data> results, String searchText) {
        adapter.setKeyword(searchText);
        adapter.setSearchResults(results);
    }

    @Override
    public void removeHistory(@NonNull UserSearchHistory userSearchHistory) {
        adapter.removeHistory(userSearchHistory);
    }

    @Override
    public void appendSearchResults(List<AppRecommendJson.Data> results, String searchText) {
        adapter.setKeyword(searchText);
        adapter.appendSearchResults(results);
    }

    @Override
    public void showSuggestions(List<AppRecommendJson.Data> sestions) {
        adapter.setSuggestions(sestions);
    }

    /**
     * Called when loading finishes, to stop the refresh indicator.
     */
    @Override
    public void unsubscribeSubscriptions() {
        mLoadMoreListViewPtrFrame.refreshComplete();
    }

    @Override
    public void accept(CircleSearchContract.CircleSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_search, parent, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onPageStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPageEnd();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Focus and keyboard are cleared before the text is set. A history entry with no content just
     * clears the field.
     */
    @Subscribe
    public void historyItemClick(UserSearchHistoryEvent event) {

        UserSearchHistory userSearchHistory = event.getUserSearchHistory();
        clearSearchFocus();

        if (userSearchHistory != null && !TextUtils.isEmpty(userSearchHistory.searchContent)) {
            lastKeyword = userSearchHistory.searchContent;
            setSearchText(userSearchHistory.searchContent);
            presenter.search(userSearchHistory.searchContent);

        } else {
            setSearchText("");
        }
    }

    private void setSearchText(String text) {
        mEditText.setText(text);
        // Moves the cursor to the end of the inserted text.
        mEditText.setSelection(mEditText.getText().length());
    }

    @Subscribe
    public void historyClearClick(EmptyEventThree event) {
        presenter.clearHistory();
    }

    @Subscribe
    public void historyDeleteClick(UserSearchHistoryRemovedEvent event) {
        presenter.deleteHistory(event.getUserSearchHistory());
    }

    private void updateFollowState(CircleUserBean circleUser, boolean isMainFollow) {
        adapter.updateFollowState(circleUser, isMainFollow);
    }

    /**
     * MAIN thread is needed because the adapter notifies RecyclerView. Only successful follow or
     * unfollow results change the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleFollowEvent event) {
        CircleUserBean circleUser = event.getCircleUser();
        FollowResultBean bean = event.getFollowResult();

        if (bean.isSuccess()) {
            // 刷新相关的层
            updateFollowState(circleUser, bean.isFollow());
        }
    }

    public static CircleSearchFragment newInstance() {
        return new CircleSearchFragment();
    }

    /**
     * The null checks allow calls after the views are unbound. Focus goes to mFocusView so the
     * edit text does not take it back.
     */
    final void clearSearchFocus() {
        if (mEditText != null) {
            mEditText.clearFocus();
        }

        if (mFocusView != null) {
            mFocusView.requestFocus();
        }

        focusAllowed = false;
        KeyboardHelper.hideKeyboard(getActivity());
    }

}
