/*
 * Shows a paged, filterable drug mall list with a search box that offers typed-ahead suggestions.
 * A child MallListFragment holds the drug rows, a FliterFragment edits the shared sortData, and
 * this fragment's own listView is reused as a floating suggestion list. loadData builds a request
 * from searchBean, pageIndex and isFirst. onSuccess sends list responses to handleResult, which
 * reads the total and filters on the first page, then replaces or appends rows in the child's
 * adapter. Refresh and sort changes reset the paging state, and load-more advances it. onStop
 * cancels requests and marks an interrupted list load to be reissued in onStart.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.ConstantInterface;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.DrugModel;
import com.zensalio.drug.model.FliterModel;
import com.zensalio.drug.model.JsonParser;
import com.zensalio.drug.model.PagerModel;
import com.zensalio.drug.model.SearchBean;
import com.zensalio.drug.model.SortData;
import com.zensalio.drug.model.UserModel;
import com.zensalio.drug.netrequest.ApiRequest;
import com.zensalio.drug.netrequest.PostParamsSearchRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.adapter.DrugListAdapter;
import com.zensalio.drug.ui.adapter.ListTextAdapter;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.widget.LoadingDialog;
import com.zensalio.drug.widget.listview.XListView;
import com.zensalio.drug.widget.viewpager.TabIndicator;

import base.ListAdapterType;
import callback.FilterCallback;
import com.android.common.util.ResourceUtil;
import helper.UuidUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药城列表
 */
public class MyFliterListFragment extends BaseListFragment implements TextWatcher,
        View.OnClickListener, FilterCallback, ConstantInterface,
        XListView.ListViewListener, TabIndicator.ItemClickListener {

    // HTTP 请求 MSG标识
    private static final int REQUEST_FILTER_LIST = 0;// 筛选列表
    /**
     * onSuccess switches on these codes to tell list responses from suggestion responses.
     */
    private static final int REQUEST_SMART_SEARCH = 1;// 联想搜索

    private TabIndicator tabIndicator;
    private FrameLayout filterContainer;// 显示隐藏
    private RelativeLayout floatSearchLayout;

    EditText searchEditText;// 联想搜索编辑框/
    private ImageButton clearButton; //  清除 按钮
    public LoadingDialog loadingDialog;//加载对话框


    /**
     * Kept so that onStop and afterTextChanged can cancel requests that are still in flight.
     */
    private HttpHandler<String> searchHandler, smartSearchHandler;

    /**
     * Parsed from the first page that reports a positive total. Once it is non-null, parseFilter
     * skips parsing, and refresh and load-more start incrementing isFirst.
     */
    public FliterModel filterModel;

    /**
     * pageIndex is the zero-based page sent to the server. pageCount stays 1 until parsePageInfo
     * reads a pager total above 1.
     */
    public int pageCount = 1, pageIndex = 0;// 加载分页

    /**
     * Holds the request model that buildRequest reuses after the first call, so parameters set by
     * Utility.applySortData carry over to later requests.
     */
    public SearchBean searchBean = new SearchBean();// 搜索条件集

    /**
     * The same instance is passed to FliterFragment.newInstance and filled by
     * Utility.fillSortData, so both fragments read and write one object.
     */
    private SortData sortData = new SortData();// 筛选
    private MallListFragment mallListFragment;
    private FliterFragment filterFragment;

    /**
     * 搜索实体标记
     */
    private int searchType = 6;
    /**
     * Sent as the isFirst parameter. applySort always increments it; refresh and load-more
     * increment it only after filterModel exists.
     */
    private int isFirst = 0;

    private View.OnKeyListener onKeyListener = new IdBasedListenerFactory(this);

    /**
     * Total item count from the first page. If parsing fails, the previous value is kept.
     */
    private int total;

    /**
     * listRequestPending is true from loadData until the list response arrives. onStop copies it
     * into reloadOnStart so that onStart can reissue a load it cancelled.
     */
    private boolean listRequestPending, reloadOnStart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the view exists because loadData below already fires, and the response
        // handling reads this child's adapter and list.
        mallListFragment = MallListFragment.newInstance((Bundle) null);
        filterFragment = FliterFragment.newInstance(sortData);

        mallListFragment.setRefreshListener(this);
        filterFragment.setListener(this);

        loadData(); // 加载数据
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reissues only the list request that onStop cancelled; the flag is cleared first so the
        // reload happens once.
        if (reloadOnStart) {
            reloadOnStart = false;
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissLoading();
        // Clears every pending callback on the shared handler, including queued loadNextPage and
        // stopRefresh posts.
        ResourceUtil.getHandler().removeCallbacksAndMessages(null);
        if (searchHandler != null) {
            // When listRequestPending is false, the last list response already arrived, so no
            // reload is scheduled.
            reloadOnStart = listRequestPending;
            searchHandler.cancel();
        }
        if (smartSearchHandler != null) {
            smartSearchHandler.cancel();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buymall_with_fliter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view); // 构建筛选 列表 结合包括搜索
    }

    /**
     * 构建筛选 列表
     *
     * @param view 主要视图
     */
    private void initViews(View view) {
        tabIndicator = (TabIndicator) viewFinder.find(R.id.tabs).getView();
        filterContainer = (FrameLayout) viewFinder.find(R.id.fliter_container).getView();
        // set listener
        getChildFragmentManager().beginTransaction().replace(R.id.id_list_holder, mallListFragment).commit();
        tabIndicator.setItemClickListener(this);
        filterContainer.setOnClickListener(this::onFilterContainerClick);// 筛选显示隐藏事件
        // modify UI
        listView.setVisibility(View.GONE);
        viewFinder.find(R.id.rl_right_layout).gone();

        // The floating search layer starts hidden. Tapping it closes the suggestions through
        // onClick.
        floatSearchLayout = (RelativeLayout) (viewFinder.find(R.id.rl_float_search).setOnClick(this).setVisibility(View.GONE).getView());
        searchEditText = (EditText) viewFinder.find(R.id.search_page_searchbar).getView();
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnKeyListener(onKeyListener);
        clearButton = (ImageButton) viewFinder.find(R.id.close).setOnClick(this).getView();
        viewFinder.find(R.id.text_search).setOnClick(this);
    }

    /**
     * 隐藏 筛选内容
     *
     * @param v 筛选页面
     */
    private void onFilterContainerClick(View v) {
        closeDown();
    }

    /**
     * 显示联想搜索结果
     *
     * @param cues 结果集
     */
    private void showSuggestions(ArrayList<String> cues) {
        // The panel is shown first, then hidden again for an empty result, so an empty suggestion
        // list ends with the panel hidden.
        toggleSearchPanel(true);// 显示浮于页面的 联想搜索结果
        if (cues.size() <= 0) {
            toggleSearchPanel(false);
        } else {
            // A new adapter is created for each suggestion response.
            listView.setAdapter(new ListTextAdapter(activity, R.layout.item_msearch_auto_complete, cues));
            listView.setOnItemClickListener(this::onSuggestionClick);
        }

    }

    /**
     * Expects each suggestion row to be a RelativeLayout whose first child is the keyword
     * TextView.
     */
    final void onSuggestionClick(AdapterView parent, View v, int position, long id) {
        RelativeLayout ll = (RelativeLayout) v;
        TextView key = (TextView) ll.getChildAt(0);
        doSearch(key.getText().toString().trim());
    }

    // 切换搜索面板
    private void toggleSearchPanel(boolean show) {
        // The list and the floating layout always change visibility together.
        listView.setVisibility(show ? View.VISIBLE : View.GONE);
        floatSearchLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 网络请求数据
     */
    public void loadData() {
        // Any previous dialog is closed before a new one is created, so only one is held at a
        // time.
        dismissLoading();
        loadingDialog = new LoadingDialog(activity);
        String url = Setting.getSampleMallUrl();// 服务端API
        // buildRequest returns the existing model once there is one, updating its paging and user
        // fields in place.
        searchBean.postParamsSearchRequestModel = buildRequest(url);// 搜索实体
        searchBean.postParamsSearchRequestModel.init(searchBean.postParamsSearchRequestModel);
        searchHandler = Request.reQuest(searchBean.postParamsSearchRequestModel, this, REQUEST_FILTER_LIST);
        // Cleared again only when a REQUEST_FILTER_LIST response reaches onSuccess.
        listRequestPending = true;
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int what) {
        super.onSuccess(responseInfo, what);

        String json = responseInfo.result;
        switch (what) {
            case REQUEST_FILTER_LIST:
                listRequestPending = false;
                handleResult(json);// 药城数据
                break;
            case REQUEST_SMART_SEARCH:
                // The response is read as a JSON object with an optional "smartsc" string array. A
                // missing key yields an empty list, which hides the panel. A parse error is only
                // logged, and the panel stays as it was.
                try {
                    ArrayList<String> items = new ArrayList<>();
                    JSONObject obj = new JSONObject(responseInfo.result);
                    if (obj.has("smartsc")) {
                        JSONArray submits = obj.getJSONArray("smartsc");
                        for (int i = 0; i < submits.length(); i++) {
                            items.add(submits.getString(i));
                        }

                        showSuggestions(items);
                    } else {
                        showSuggestions(items);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * 处理 网络响应
     *
     * @param json 数据
     */
    private void handleResult(String json) {

        // A result that fails validation is dropped entirely, including the dismissLoading call at
        // the end.
        if (Utility.isValidResult(json)) {
            // Only the first page reads the total and filters. Later pages reuse the total stored
            // from page 0.
            if (pageIndex == 0) {
                total = parseTotal(json, total);// 数据总条数
                parseFilter(json, total);// 药城筛选数组 通过总条数判断
            }

            // E.g. total 0 on the first page clears the rows, disables both pull gestures and
            // shows the empty tip.
            if (total > 0) {

                parsePageInfo(json);// 分页 数据

                showDrugList(json); // 显示药城数据
            } else {
                showEmpty(); // 空页面
                Utility.showEmptyTip(activity);
            }
            dismissLoading();//取消加载dlg
        }
    }

    /**
     * 显示药城数据
     *
     * @param json 网络数据
     */
    private void showDrugList(String json) {
        ArrayList<DrugModel> drugModels = JsonParser.parseDrugItem(json);

        if (drugModels == null || drugModels.size() == 0) {
            if (pageIndex > 0) {
                disableLoadMore();
            } else {
                showEmpty();// 空页面
            }
        } else {
            // Load-more stays on only for a full page of 20 that is not the last page. E.g.
            // pageCount 5 at pageIndex 4 disables it, and a page of 13 rows also disables it.
            if (drugModels.size() >= 20 && pageIndex != pageCount - 1) {
                enableLoadMore();
            } else { // 无更多
                disableLoadMore();
            }

            /** 有刷新数据 加载更多 */
            if (pageIndex > 0) {
                // Later pages are appended to the rows already shown.
                DrugListAdapter addMore = (DrugListAdapter) mallListFragment.getListAdapter();
                addMore.addAll(drugModels);
            } else {
                // The first page scrolls to the top and replaces all rows.
                mallListFragment.getListView().setSelection(0);
                DrugListAdapter adapter = (DrugListAdapter) mallListFragment.getListAdapter();
                adapter.setData(drugModels);
            }
        }
    }

    /**
     * 分页 加载数
     *
     * @param json 网络数据
     */
    private void parsePageInfo(String json) {
        // Read only while pageCount is 1, i.e. once after each reset. A pager total of 1 or less
        // keeps pageCount at 1, so loadNextPage issues no request.
        if (pageCount == 1) {
            PagerModel pagerModel = JsonParser.parsePagerInfo(json);
            if (pagerModel != null && pagerModel.total > 1) {// 总的条目数
                pageCount = pagerModel.total;
            }
        }
    }

    private void parseFilter(String json, int total) {
        // The filter tabs are built once. Later sort changes reuse sortData instead of parsing
        // again.
        if (total > 0 && filterModel == null) {
            filterModel = FliterModel.getFilterModel(json);// 解析 网络数据(筛选数据)
            if (filterModel != null) {
                Utility.fillSortData(filterModel, sortData);
                showFilterTabs();
            }
        }
    }

    /**
     * Returns the passed-in value when "total" is missing or the JSON is invalid, e.g. a previous
     * 40 stays 40.
     */
    private int parseTotal(String json, int total) {
        try {
            JSONObject obj = new JSONObject(json);
            total = obj.getInt("total");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return total;
    }
    // 加载更多

    private void enableLoadMore() {
        ((XListView) (mallListFragment.getListView())).setPullRefreshEnable(true);
        ((XListView) (mallListFragment.getListView())).setPullLoadEnable(true);
    }

    /**
     * Pull-to-refresh stays on; only load-more is turned off.
     */
    private void disableLoadMore() {
        ((XListView) (mallListFragment.getListView())).setPullRefreshEnable(true);
        ((XListView) (mallListFragment.getListView())).setPullLoadEnable(false);
    }

    /**
     * Clears all rows and disables both refresh and load-more.
     */
    private void showEmpty() {
        DrugListAdapter adapter = (DrugListAdapter) mallListFragment.getListAdapter();
        adapter.clear();
        ((XListView) (mallListFragment.getListView())).setPullRefreshEnable(false);
        ((XListView) (mallListFragment.getListView())).setPullLoadEnable(false);
    }

    /**
     * Applies the sort to searchBean, updates the tab titles, goes back to page 0 and reloads.
     */
    private void applySort(SortData sortData) {
        isFirst++;
        Utility.applySortData(sortData, searchBean);
        Utility.updateTabTitles(sortData, tabIndicator);
        resetPaging();
        loadData();
    }

    /**
     * 展示 筛选页面
     */
    private void showFilterTabs() {
        // One tab per sort title. Nothing is shown while tabIndicator is still null.
        int size = sortData.title.size();
        if (size > 0 && tabIndicator != null) {
            tabIndicator.setVisibleCount(size);
            tabIndicator.addTabs(sortData.title, R.layout.indication_shaixuan_with_arrow);
            tabIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载 分页
     */
    @Override
    public void onLoadMore() {
        // Posted to the shared handler so that onStop's removeCallbacksAndMessages can drop it.
        ResourceUtil.getHandler().post(this::loadNextPage);
    }

    final void loadNextPage() {
        // The page is advanced before the check, so with pageCount 3 a call at pageIndex 2 moves
        // it to 3 and issues no request; stopLoadMore is called only when a load is issued.
        pageIndex += 1;
        if (filterModel != null) {
            isFirst++;
        }
        /** 翻页数据存在 */
        if (pageCount > 1 && pageIndex < pageCount) {
            loadData();
            ((XListView) (mallListFragment.getListView())).stopLoadMore();
        }
    }

    /**
     * 刷新页面 取消 XListView 刷新动画
     */
    @Override
    public void onRefresh() {
        // Refresh returns to page 0 and reloads. stopRefresh runs 3 seconds later whether or not
        // the response has arrived.
        if (filterModel != null) {
            isFirst++;
        }
        resetPaging();
        loadData();
        ResourceUtil.getHandler().postDelayed(this::stopRefresh, 3000);
    }

    final void stopRefresh() {
        ((XListView) (mallListFragment.getListView())).stopRefresh();
    }

    /**
     * 搜索参数 配置json api
     *
     * @param url server -ip
     * @return 详细搜索条件
     */
    private PostParamsSearchRequestModel buildRequest(String url) {
        // With no current user, the user id is sent as an empty string.
        UserModel userModel = UserManager.getInstance().getCurrentUser();
        PostParamsSearchRequestModel requestModel = (searchBean.postParamsSearchRequestModel == null) ?
                new PostParamsSearchRequestModel(url) : searchBean.postParamsSearchRequestModel;
        requestModel.setHstype("0");
        requestModel.setUserid(userModel != null ? userModel.user.uid : "");
        requestModel.setUuid(UuidUtil.getUuid(activity));
        requestModel.setType("-1");
        // isFirst and pageIndex are sent as strings with each request.
        requestModel.setIsFirst(isFirst + "");
        requestModel.setPage(pageIndex + "");
        requestModel.init(requestModel);

        return requestModel;
    }

    @Override
    public void itemClick(View view, int position) {
        toggleFilter(position);
    }

    private void toggleFilter(int clickPos) {
        // When the filter panel is open, tapping any tab closes it; otherwise the tapped tab opens
        // it.
        if (filterContainer.getVisibility() == View.VISIBLE) {
            closeDown();
        } else {
            openDown(clickPos);
        }
    }

    @Override
    public void onConfirmListener(SortData sortData) {
        applySort(sortData);// 筛选
    }

    @Override
    public void closeDown() {
        // The width ratio is 0 when closed and 0.2 when open.
        tabIndicator.setWidthRatio(0.0F);// 控制tabIndicator 大小
        Utility.resetTabs(tabIndicator, sortData);
        Utility.hideFilter(activity, filterContainer);//控制筛选的显示隐藏
    }

    @Override
    public void openDown(int clickPos) {
        tabIndicator.setWidthRatio(0.2f);
        Utility.selectTab(tabIndicator, clickPos);
        tabIndicator.onPageScrolled(clickPos, 0.0F);
        // Stored in sortData, the same object filterFragment was created with, so it can show that
        // tab's options.
        sortData.clickedPos = clickPos;
        Utility.showFilter(activity, filterContainer, filterFragment);
    }


    /**
     * 自定义点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:    // 清空搜索框 的事件
                searchEditText.setText("");
                break;
            case R.id.rl_float_search: // 取消浮在页面的联想搜索
                toggleSearchPanel(false);
                break;
            case R.id.text_search:
                doSearch(searchEditText.getText().toString().trim());// 搜索
                break;
        }
    }

    // 搜索
    private void doSearch(String key) {
        // Clearing the box also hides the clear button and the panel through onTextChanged.
        searchEditText.setText("");// 清空搜索框
        toggleSearchPanel(false);

        // An empty key opens a fixed page through Utility.openPage. Otherwise the search page
        // opens with the key and searchType.
        if (key == null || key.length() <= 0) {
            Utility.openPage(activity, 4, -1, 34, 0);
        } else {
            Utility.openSearchPage(activity, 1, key, 0, searchType, 34);
        }
    }


    /**
     * 重设 分页加载
     */
    public void resetPaging() {
        // Also turns load-more back on, which showEmpty or disableLoadMore may have turned off.
        pageCount = 1;
        pageIndex = 0;
        ((XListView) (mallListFragment.getListView())).setPullLoadEnable(true);// 恢复加载
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The suggestion panel is visible exactly while the box holds text.
        if (s.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
            toggleSearchPanel(true);
        } else {
            clearButton.setVisibility(View.GONE);
            toggleSearchPanel(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (searchType == 6) { // 只有  药品搜索有联想搜索
            // Old suggestions are cleared before each new request.
            ListAdapterType listAdapter = (ListAdapterType) listView.getAdapter();
            if (listAdapter != null) {
                listAdapter.clear();
            }
            // The previous smart search is cancelled before a new one starts for the trimmed key.
            // Whitespace-only text sends nothing.
            String key = s.toString().trim();
            if (!TextUtils.isEmpty(key)) {
                if (smartSearchHandler != null) {
                    smartSearchHandler.cancel();
                }
                smartSearchHandler = ApiRequest.smartsearch(key, "0", 1, this);
            }
        }
    }
}
