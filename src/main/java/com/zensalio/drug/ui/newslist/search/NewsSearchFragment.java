/*
 * Renders the news search screen and turns user input into presenter calls. onViewCreated wires
 * the close button, cancel text, focus changes, the smart-tip list and the results list, which is
 * wrapped in InviteFriendsAdapter and paged by a Paginate helper. It then subscribes to the edit
 * text's Enter key and debounced text changes. History clicks, clear and delete requests and
 * smart-tip clicks arrive as EventBus events and go to the presenter, which answers through the
 * View2 methods that update the adapter. Lifecycle callbacks and event handlers dereference the
 * presenter without a check.
 */
package com.zensalio.drug.ui.newslist.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.refresh.PtrCustomLayout;
import com.base.BaseFragment;
import com.bean.database.NewsSearchHistory;
import com.jakewharton.rxbinding.view.RxView;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.api.model.NewsSmartSearchModel;
import com.zensalio.drug.R;
import com.zensalio.drug.event.HistoryClearEvent;
import com.zensalio.drug.event.HistoryDeleteEvent;
import com.zensalio.drug.event.HistoryItemClickEvent;
import com.zensalio.drug.event.SmartSearchTipClickEvent;
import com.zensalio.drug.ui.main.drug_circle.adapter.WrapContentLinearLayoutManager;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.ViewClickObservables;

import com.zensalio.drug.ui.adapteritem.ItemCallbacks.ItemListener;

import com.paginate.Paginate;

import rx.android.schedulers.AndroidSchedulers;

import com.base.InviteFriendsAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索的fragment 这里处理下拉加载逻辑
 */

public class NewsSearchFragment extends BaseFragment implements
        ItemListener<NewsListModel.BookMarkInformation>, NewsSearchContract.View2 {
    /**
     * Argument key for an initial keyword, which bindInputs searches for shortly after the view is
     * set up.
     */
    private static final String KEYWORD_ARG = "search_keyword";
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.focus_view)
    View mFocusView;
    @BindView(R.id.ib_close)
    ImageButton mIbClose;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.bottomRecyclerView)
    RecyclerView mBottomRecyclerView;
    @BindView(R.id.smartSearchRecyclerView)
    RecyclerView mSmartSearchRecyclerView;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrCustomLayout mLoadMoreListViewPtrFrame;
    /**
     * adapter is the inner list adapter; wrapperAdapter is the one the RecyclerView actually
     * holds.
     */
    NewsSearchAdapter adapter;
    InviteFriendsAdapter wrapperAdapter;
    NewsSearchContract.Presenter presenter;
    LinearLayoutManager layoutManager;
    SmartTipAdapter smartSearchAdapter;
    /**
     * Set to the chosen text when a history row or smart tip is clicked.
     */
    String keyword;
    private Paginate loadMoreHelper;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_search, container, false);
    }

    /**
     * initLoadMoreHelper calls presenter, so accept must have run before this.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mIbClose.setOnClickListener(SearchButtonClickListener.create(this));
        ViewClickObservables.clicks(mTvCancel, 500L)
                .subscribe(ClearHistoryAction.create(this));
        addSubscription(RxView.focusChanges(mEditText)
                .subscribe(new AuthResultSubscriber(this)));
        smartSearchAdapter = new SmartTipAdapter();
        mSmartSearchRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mSmartSearchRecyclerView.setAdapter(smartSearchAdapter);

        adapter = new NewsSearchAdapter(this);
        layoutManager = new WrapContentLinearLayoutManager(activity);
        mBottomRecyclerView.setLayoutManager(layoutManager);
        wrapperAdapter = new InviteFriendsAdapter(adapter);
        mBottomRecyclerView.setAdapter(wrapperAdapter);
        bindInputs();
        initLoadMoreHelper();
        mLoadMoreListViewPtrFrame.disableWhenHorizontalMove(true);
        mLoadMoreListViewPtrFrame.setPtrHandler(new RefreshHandler(this));
    }


    static void onSearchButtonClick(NewsSearchFragment fragment, View v) {
        fragment.mEditText.setText("");
        fragment.mEditText.requestFocus();
    }

    static void onCancelClick(NewsSearchFragment fragment, Void v) {
        if (fragment.activity != null) {
            fragment.activity.onBackPressed();
        }
    }

    /**
     * Unbinds any earlier helper before building a new one, so a second onViewCreated does not
     * leave the old helper attached. The new helper is also handed to the presenter.
     */
    private void initLoadMoreHelper() {
        if (loadMoreHelper != null) {
            loadMoreHelper.unbind();
        }

        loadMoreHelper = Paginate
                .with(mBottomRecyclerView, presenter)
                .build();
        presenter.setLoadMoreHelper(loadMoreHelper);
    }

    private void bindInputs() {
        // 回车键抬起时搜索，关键词为空则提示
        addSubscription(RxView.keys(mEditText, KeyEventFilter.getInstance())
                .filter(KeyEventMapper.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EnterKeySubscriber(this)));

        // Each change passes through TextChangeAction before the filter. Only a value that stays
        // unchanged for 300 ms reaches SearchTextSubscriber: typing three letters 100 ms apart
        // yields one emission.
        addSubscription(RxTextView.textChanges(mEditText).subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(TextChangeAction.create(this))
                .filter(TextChangeFilter.getInstance())
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchTextSubscriber(this)));
        Bundle arguments = getArguments();
        String initSearchKeyword = null;
        if (arguments != null) {
            initSearchKeyword = arguments.getString(KEYWORD_ARG);
        }
        // A missing or empty keyword skips the initial search; otherwise the search is posted to
        // run 300 ms later.
        if (!TextUtils.isEmpty(initSearchKeyword)) {
            UiThreadUtils.postDelayed(new SearchKeywordRunnable(this, initSearchKeyword), 300L);
        }
    }

    /**
     * Hides the smart-tip list and switches the adapter to history mode with no entries, which
     * shows the no-history row.
     */
    @Override
    public void unsubscribeSubscriptions() {
        hideSmartSearch();
        adapter.setHistories(null);
    }

    /**
     * Result mode with a null list shows the single empty-result row.
     */
    @Override
    public void showEmptyResults() {
        hideSmartSearch();
        adapter.setResults(null);
    }

    @Override
    public void showHistories(@Nullable List<NewsSearchHistory> histories) {
        hideSmartSearch();
        adapter.setHistories(histories);
    }

    @Override
    public void showSmartSearch(@Nullable NewsSmartSearchModel searchModel) {
        // A null model, null nodes or empty nodes all clear the tip list by passing null.
        if (searchModel == null || searchModel.nodes == null || searchModel.nodes.isEmpty())
            smartSearchAdapter.setSearchModel(null);
        else
            smartSearchAdapter.setSearchModel(searchModel);
    }

    @Override
    public void showResults(@NonNull List<NewsListModel.BookMarkInformation> result, String keyword, String subKeyword) {
        // Keyword and sub-keyword are set before the results, so any bind triggered by the new
        // results reads the current values.
        hideSmartSearch();
        adapter.setKeyword(keyword);
        adapter.setSubKeyword(subKeyword);
        adapter.setResults(result);
    }

    @Override
    public void removeHistory(@NonNull NewsSearchHistory history) {
        adapter.removeHistory(history);
    }

    @Override
    public void appendResults(List<NewsListModel.BookMarkInformation> results, String keyword, String subKeyword) {
        hideSmartSearch();
        adapter.setKeyword(keyword);
        adapter.setSubKeyword(subKeyword);
        adapter.appendResults(results);
    }

    @Override
    public void stopLoadMore() {
        mLoadMoreListViewPtrFrame.refreshComplete();
    }

    /**
     * The null checks let this run after unbind has cleared the views.
     */
    private void hideSmartSearch() {
        if (mSmartSearchRecyclerView != null && (mSmartSearchRecyclerView.getVisibility() != View.GONE)) {
            mSmartSearchRecyclerView.setVisibility(View.GONE);
        }
    }

    final void showSmartSearchList() {
        if (mSmartSearchRecyclerView != null) {
            mSmartSearchRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void accept(NewsSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs the presenter already set through accept; there is no null check.
        presenter.onPageStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPageEnd();
    }

    /**
     * 点击历史搜索记录   进行搜索跳转
     */
    @Subscribe
    public void historyItemClick(HistoryItemClickEvent event) {
        // An entry with text fills the box and searches with its type id. A null entry or empty
        // text just empties the box.
        NewsSearchHistory newsSearchHistory = event.getNewsSearchHistory();
        hideKeyboard();
        if (newsSearchHistory != null&&!TextUtils.isEmpty(newsSearchHistory.searchContent)) {
            keyword = newsSearchHistory.searchContent;
            setSearchText(newsSearchHistory.searchContent);
            presenter.searchWithType(newsSearchHistory.searchContent, newsSearchHistory.typeId);
        } else {
            setSearchText("");
        }
    }

    /**
     * Matches only the release of Enter, not its press or other keys.
     */
    static Boolean isEnterKey(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_UP;
    }

    /**
     * Lets the event through only when the box has text; with empty text it shows a prompt toast
     * and returns false.
     */
    static Boolean handleKeyEvent(NewsSearchFragment fragment, KeyEvent event) {
        boolean empty = TextUtils.isEmpty(fragment.mEditText.getText().toString());
        if (empty) {
            ToastUtil.show(fragment.activity, "请输入关键词");
        }
        return !empty;
    }

    /**
     * Non-empty text shows the close button and the tip list. Emptied text asks the presenter to
     * clear the search and hides the close button.
     */
    static void onTextChanged(NewsSearchFragment fragment, CharSequence sequence) {
        if (sequence.length() > 0) {
            fragment.mIbClose.setVisibility(View.VISIBLE);
            fragment.showSmartSearchList();
        } else {
            fragment.presenter.clearSearch();
            fragment.mIbClose.setVisibility(View.GONE);
        }
    }

    static Boolean isTextChanged(CharSequence sequence) {
        return sequence.length() > 0;
    }

    private void setSearchText(String content) {
        mEditText.setText(content);
        mEditText.setSelection(mEditText.getText()
                .length());
    }

    @Subscribe
    public void historyClearClick(HistoryClearEvent event) {
        presenter.clearHistory();
    }

    @Subscribe
    public void historyDeleteClick(HistoryDeleteEvent event) {
        NewsSearchHistory newsSearchHistory = event.getNewsSearchHistory();
        presenter.deleteHistory(newsSearchHistory);
    }

    /**
     * 点击item跳转
     * 设置关键词搜索框中
     * 隐藏搜索框
     */
    @Subscribe
    public void smartSearchTipClick(SmartSearchTipClickEvent event) {
        // The search uses the box's trimmed text rather than the raw tip name, so surrounding
        // spaces in the name are dropped. The tip list and keyboard are hidden even when the event
        // carries no tip.
        NewsSmartSearchModel.SmartSearchBean smartSearchBean = event.getSmartSearchBean();
        if (smartSearchBean != null) {
            keyword = smartSearchBean.name;
            setSearchText(smartSearchBean.name);
            presenter.searchWithType(mEditText.getText().toString().trim(), smartSearchBean.typeId);
        }
        hideSmartSearch();
        hideKeyboard();
    }


    /**
     * A null keyword is still stored under the key; bindInputs treats null and empty alike and
     * skips the initial search.
     */
    public static NewsSearchFragment newInstance(@Nullable String keyword) {
        Bundle arguments = new Bundle();
        NewsSearchFragment fragment = new NewsSearchFragment();
        arguments.putString(KEYWORD_ARG, keyword);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * 隐藏键盘
     */
    final void hideKeyboard() {
        // Focus leaves the edit text for mFocusView before the keyboard is hidden; each view is
        // null-checked because bindings may already be cleared.
        if (mEditText != null) {
            mEditText.clearFocus();
        }
        if (mFocusView != null) {
            mFocusView.requestFocus();
        }
        KeyboardHelper.hideKeyboard(getActivity());
    }


    @Override
    public void onItemClick(NewsListModel.BookMarkInformation item, int position) {
        // The clicked result goes to the presenter unchanged; the position is not used.
        presenter.openBookMark(item);
    }

    @NonNull
    public Fragment asFragment() {
        return this;
    }

}
