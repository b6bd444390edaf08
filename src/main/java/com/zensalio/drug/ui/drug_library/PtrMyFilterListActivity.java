/*
 * Shows a paged drug list for a search or a category, with pull-to-refresh, load-more and filter
 * tabs. onCreate reads a SearchBean from the intent, puts a PtrDrugListFragment in the layout and
 * passes this activity to it as its refresh handler; the fragment hands back its refresh and
 * load-more containers through setLayout. b() picks the request by itemType. SearchSubscriber then
 * fills the adapter, the title count and, from the first response that carries screening
 * conditions, the filter tabs. Refresh, load-more, filter confirm and filter dismiss share page,
 * totalPages, isFirstCount and showProgress, and each one changes them before calling b() again.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.BeanMapper;
import com.android.common.util.DeviceIdProvider;
import com.android.common.util.NetworkChecker;
import com.android.common.util.EmptyUtil;
import com.android.common.util.UiThreadUtils;

import com.android.customviews.alert.DroidAlert;
import com.android.customviews.indicator.PageIndicator;
import com.android.customviews.refresh.RefreshListener;
import com.android.customviews.refresh.loadmore.LoadMoreContainer;
import com.android.customviews.widget.CommonNavBarView;
import com.base.BaseActivity;
import com.bean.SortData;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.DrugModels;
import com.zensalio.api.model.FilterConditions;
import com.zensalio.api.model.PostParamsSearchRequestModel;
import com.zensalio.api.model.SearchBean;
import com.zensalio.appconfig.AppConstants;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.drug_library.adapter.DrugListAdapter;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.drug.ui.main.data_tab.DrugRetrieveActivity;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.FilterHelper;
import com.zensalio.drug.util.NavBarTitleHelper;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.util.ViewClickObservables;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索列表页--下拉刷新和加载更多
 */
public class PtrMyFilterListActivity extends BaseActivity implements PageIndicator.ItemClickListener,
        RefreshListener, FilterFragment.FilterListener{
    private static final String TAG = "PtrMyFilterListActivity";
    /**
     * Intent extra key: start() stores the SearchBean under it and onCreate reads it back.
     */
    private static final String SEARCH_BEAN_KEY = "searchBean";
    @BindView(R.id.app_navbar) public  CommonNavBarView mBarView;
    @BindView(R.id.tabs) PageIndicator mTabs;
    @BindView(R.id.fliter_container) FrameLayout mFilterContainer;
    @BindView(R.id.empty_view) LinearLayout mEmptyView;

    /**
     * Holds the request state for the whole screen. Its postParamsSearchRequestModel is written in
     * place by the param builders on every request, so paging and filter values carry over from
     * one request to the next.
     */
    SearchBean searchBean;
    private PtrDrugListFragment listFragment;  // 下拉刷新、加载更多
    PtrMyFilterListActivity self;
    private String name;
    /**
     * Chooses both the nav bar title in setupNavBar and the request in b(). It stays at 1, which
     * b() sends to drugsearch, when no SearchBean arrives.
     */
    private int itemType = 1;
    /**
     * FilterHelper fills this from the first screening conditions received. It holds the tab
     * titles and the clicked tab position that are passed to FilterFragment.
     */
    private final SortData sortData = new SortData();  // 筛选条件数据
    /**
     * Page count from the last response whose total was above zero. A value of 0 means unknown:
     * onLoadMore then sends no request and updateLoadState reports no more pages.
     */
    private int totalPages = 0;
    private int simlarType = 0 ; //   0 靶点     1  适应症
    /**
     * Zero-based page index sent to the server. onLoadMore raises it before it requests, and
     * finishFailedRequest lowers it when that request fails, so page 0 marks a first-page load.
     */
    private int page = 0;
    private String keyword;
    /**
     * Sent as isFirst with every request. It starts at 1 and rises on each filter confirm, and
     * also on refresh or load-more once screening conditions are known.
     */
    private int isFirstCount = 1;
    /**
     * Passed to ProgressTransformer for the next request. resetPaging clears it, so a
     * pull-to-refresh runs with no progress indicator, while filter actions and load-more set it
     * back to true.
     */
    private boolean showProgress = true;
    /**
     * Screening conditions from the first response that has them. Once set it is never cleared, so
     * the tabs are built only once.
     */
    private FilterConditions filterConditions;

    /**
     * Packs the SearchBean as a Serializable extra. FLAG_ACTIVITY_NEW_TASK is added when the bean
     * asks for it; Android needs this flag when starting from a context that is not an Activity.
     */
    public static void start(Context context, SearchBean searchBean) {
        Intent intent = new Intent(context, PtrMyFilterListActivity.class);

        intent.putExtra(SEARCH_BEAN_KEY, (Serializable) searchBean);
        if (searchBean.newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extra, itemType and searchType keep their default of 1 and no search is logged.
        searchBean = (SearchBean) getIntent().getSerializableExtra(SEARCH_BEAN_KEY);
        self = this;

        int searchType = 1;
        if (searchBean != null) {
            itemType = searchBean.item_type;
            name = searchBean.postParamsSearchRequestModel.name;
            simlarType = searchBean.postParamsSearchRequestModel.simlarType;
            keyword = searchBean.postParamsSearchRequestModel.simlarKeywords;
            searchType = searchBean.postParamsSearchRequestModel.type;
            int orderBy = searchBean.postParamsSearchRequestModel.order;
            AnalyticsUtil.logSearch(this, name, searchType, orderBy);
        }

        // The fragment is built with searchType and put into id_list_holder with replace.
        // setRefreshHandler gives it this activity, which implements onRefresh, onLoadMore and
        // setLayout.
        listFragment = PtrDrugListFragment.newInstance(searchType);
        setContentView(R.layout.activity_druglist_layout_shaixuan);
        getSupportFragmentManager().beginTransaction().replace(R.id.id_list_holder, listFragment).commit();
        listFragment.setRefreshHandler(this);

        // Runs after setContentView so that the layout's views exist when the listeners are
        // attached.
        setupNavBar();
        mTabs.setOnItemClickListener(this);
        mFilterContainer.setOnClickListener(FilterTabClickListener.of(this));
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first request goes out here, after onCreate has set up both the fragment and the nav
        // bar.
        b();
    }

    /**
     * Wires the search and sort icons and chooses the title. Item types 2 to 8 use fixed strings;
     * every other type takes an indication name or a title taken from the search name.
     */
    private void setupNavBar() {
        mBarView.setRightImage(R.mipmap.book_search_icon);
        mBarView.setRightImageToLeftResource(R.drawable.product_icon_sort);

        ViewClickObservables.clicks(mBarView.getRightImage()).subscribe(new OpenSearchSubscriber(this));
        ViewClickObservables.clicks(mBarView.getRightImageToLeft()).subscribe(new ShowFilterDialogSubscriber(this));

        //设置标题
        switch (itemType) {
            // Covers types 1, 9 and any type not listed. The indicationOne id is looked up in
            // AppConstants.INDICATION_IDS and the same index is read from INDICATOR_ARRAY, so the
            // two arrays must stay in the same order. An id that is not found falls back to index
            // 0.
            default:
                if (searchBean.postParamsSearchRequestModel.indicationOne != null) {
                    String indicationOne = searchBean.postParamsSearchRequestModel.indicationOne;

                    int index = 0;
                    for (int i = 0; i < AppConstants.INDICATION_IDS.length; i++) {
                        if (indicationOne.equals(AppConstants.INDICATION_IDS[i])) {
                            index = i;
                            break;
                        }
                    }
                    mBarView.setCenterText(getResources().getStringArray(R.array.INDICATOR_ARRAY)[index]);
                } else {

                    // With no name, the title falls back to the fixed similar-drugs text.
                    String extractedName = name != null ? NavBarTitleHelper.extractTitle(name) : "相似药";
                    mBarView.setCenterText(extractedName);
                }
                break;
            case 2:
            case 4:
                mBarView.setCenterText(R.string.no_search_showall_text);
                break;
            case 3:
                mBarView.setCenterText(R.string.search_showmabs_text);
                break;
            case 5:
                mBarView.setCenterText(R.string.search_shownces_text);
                break;
            case 6: // 临床阶段药物
                mBarView.setCenterText(R.string.search_linchuang_text);
                break;
            case 7:
                mBarView.setCenterText(R.string.search_Approvedmabs_text);
                break;
            case 8:
                mBarView.setCenterText(R.string.search_Approvednces_text);
                break;
        }

        // showClose adds a close text whose click is handled by FilterSubmitClickListener; without
        // it, both left text views are hidden.
        if (searchBean.showClose) {
            mBarView.setLeftTextVisible(Boolean.TRUE);
            mBarView.setLeftTextToRight(R.string.tabbar_close, FilterSubmitClickListener.of(this));
        } else {
            mBarView.setLeftTextVisible(Boolean.FALSE);
            mBarView.setLeftImageTextVisible(Boolean.FALSE);
        }
    }

    /**
     * Replaces the search state with the bean handed back and reloads from page 0 with the
     * progress indicator. showProgress is set after resetPaging because resetPaging clears it.
     */
    public void onFilterDismiss(SearchBean bean) {
        this.searchBean = bean;
        resetPaging();
        showProgress = true;
        b();
    }

    /**
     * Sends one request for the current page, chosen by itemType. Types 1, 2 and 4 call drugsearch
     * and type 9 calls drugsearchsimilar, both with buildSearchParams; types 3 and 5 to 8 call
     * drugtolist with buildDrugTypeParams. Every branch parses DrugModels, shows progress
     * according to showProgress and delivers to a new SearchSubscriber. Any other itemType sends
     * nothing.
     */
    private void b() {
        switch (itemType) {
            case 1:
            case 2:
            case 4:
                addSubscription(mDrugDataApi.drugsearch(buildSearchParams())
                        .compose(ApiTransformers.parseFavorite(DrugModels.class))
                        .compose(new ProgressTransformer(self, showProgress))
                        .compose(ApiTransformers.applySchedulers()).subscribe(new SearchSubscriber()));
                break;
            case 3:
                // The arguments are drugType, type (sent as hstype) and hsLevel. For example, type
                // 3 sends drug_type 2 with hstype 1, while type 7 sends drug_type 2 with hstype 0.
                addSubscription(mDrugDataApi.drugtolist(buildDrugTypeParams("2",
                        "1", null)).compose(ApiTransformers.parseFavorite(DrugModels.class))
                        .compose(new ProgressTransformer(self, showProgress))
                        .compose(ApiTransformers.applySchedulers()).subscribe(new SearchSubscriber()));
                break;

            case 5:
                addSubscription(mDrugDataApi.drugtolist(buildDrugTypeParams("1",
                        "1", null)).compose(ApiTransformers.parseFavorite(DrugModels.class))
                        .compose(new ProgressTransformer(self, showProgress))
                        .compose(ApiTransformers.applySchedulers()).subscribe(new SearchSubscriber()));
                break;

            case 6:
                // Type 6 leaves drug_type as the shared model already holds it and sends the
                // current order as hslevel; order + "" turns the int into its decimal text.
                addSubscription(mDrugDataApi.drugtolist(buildDrugTypeParams(null,
                        "1", searchBean.postParamsSearchRequestModel.order + ""))
                        .compose(ApiTransformers.parseFavorite(DrugModels.class))
                        .compose(new ProgressTransformer(self, showProgress))
                        .compose(ApiTransformers.applySchedulers()).subscribe(new SearchSubscriber()));
                break;

            case 7:
                addSubscription(mDrugDataApi.drugtolist(buildDrugTypeParams("2",
                        "0", null)).compose(ApiTransformers.parseFavorite(DrugModels.class))
                        .compose(new ProgressTransformer(self, showProgress))
                        .compose(ApiTransformers.applySchedulers()).subscribe(new SearchSubscriber()));
                break;

            case 8:
                addSubscription(mDrugDataApi.drugtolist(buildDrugTypeParams("1",
                        "0", null)).compose(ApiTransformers.parseFavorite(DrugModels.class))
                        .compose(new ProgressTransformer(self, showProgress))
                        .compose(ApiTransformers.applySchedulers()).subscribe(new SearchSubscriber()));
                break;

            case 9:
                addSubscription(mDrugDataApi.drugsearchsimilar(buildSearchParams()) // 相似药
                        .compose(ApiTransformers.parseFavorite(DrugModels.class))
                        .compose(new ProgressTransformer(self, showProgress))
                        .compose(ApiTransformers.applySchedulers()).subscribe(new SearchSubscriber()));
                break;
            }
        }
    /**
     * 错误的处理
     */
    private void handleError(Throwable throwable) {
        Log.d(TAG, "doError: ->" + throwable);
        // A NullPointerException from the pipeline is treated as an empty result. Connection and
        // error-code failures stop the spinners and step back a load-more page; other errors
        // change nothing here beyond the log.
        if (throwable instanceof ConnectException) {
            // Only connection failures show the empty view. The spinner and page counter are then
            // handled the same way as for error codes.
            mEmptyView.setVisibility(View.VISIBLE);  // 空白页
            finishFailedRequest();
        } else if (throwable instanceof ErrorcodeException) {
            finishFailedRequest();
        } else if (throwable instanceof NullPointerException) {
            // Clears the list, ends the refresh spinner, reports an empty load-more result and
            // sets the title count to 0.
            showNoDataAlert();
            ((DrugListAdapter) listFragment.getListAdapter()).clear();
            if (refreshLayout != null) refreshLayout.refreshComplete();

            if (loadMoreLayout != null) {
                loadMoreLayout.loadMoreFinish(true, true);
            }
            NavBarTitleHelper.setTitleWithCount(mBarView, 0);
        }
    }

    /**
     * Stops the refresh spinner. For a failed load-more (page above 0) it undoes the increment
     * from onLoadMore, so the next load-more asks for the same page again. Page 0 is left as it
     * is.
     */
    private void finishFailedRequest() {
        if (refreshLayout != null) refreshLayout.refreshComplete();
        if (page > 0) {
            --page;
            if (loadMoreLayout != null) loadMoreLayout.loadMoreError(0, "");
        }
    }

    /**
     * Shows a dialog with one button on this activity, telling the user that the request returned
     * no data.
     */
    private void showNoDataAlert() {
        DroidAlert.DialogData dialogData = new DroidAlert.Builder()
                .setTitle(UiThreadUtils.getString(R.string.alert_title))
                .setMessage(UiThreadUtils.getString(R.string.request_nodata))
                .setPositiveButton(UiThreadUtils.getString(R.string.yes), null)
                .build();

        DroidAlert.show(self, dialogData);
    }

    /**
     * Receives the result of one request. onError runs the base class handling before handleError.
     */
    private class SearchSubscriber extends SimpleSubscriber {
        @Override public void onNext(Object models) { handleModels((DrugModels) models);}

        @Override public void onError(Throwable e) {
            super.onError(e);
            handleError(e);
        }

        /**
         * Builds the filter tabs once, from the first response with screening conditions, then
         * shows the rows: page 0 replaces the list and scrolls to the top, and later pages are
         * appended. The title count is set only on page 0, so a load-more keeps the first page's
         * total.
         */
        public void handleModels(DrugModels models) {
            if (filterConditions == null) {
                filterConditions = models.allscreeningcondition;
                if (filterConditions != null) {
                    FilterHelper.buildFilterData(filterConditions, sortData);
                    setupTabs();
                }
            }

            mEmptyView.setVisibility(View.GONE);
            int total = models.total;
            if (page == 0) {
                NavBarTitleHelper.setTitleWithCount(mBarView, total); // 设置导航条的标题
            }

            // Collects the inner DrugModel of each node. If nodes is null or empty this list stays
            // empty, and updateLoadState reports that as an empty load.
            List<DrugModel> models1 = new ArrayList<>();
            // With total of zero or less a first page clears the list and shows the empty view, and
            // load-more finishes with an empty result.
            if (total > 0) {
                totalPages = models.totalPage;  // 总共多少页
                List<DrugModels.Nodes> nodes = models.nodes;
                if (nodes != null && !nodes.isEmpty()) {
                    for (DrugModels.Nodes node : nodes) models1.add(node.node);
                }

                if (page > 0) {  // 上拉加载更多
                    ((DrugListAdapter) listFragment.getListAdapter()).append(models1);
                } else {
                    ((DrugListAdapter) listFragment.getListAdapter()).refresh(models1);
                    listFragment.getListView().setSelection(0);
                }
            } else if (page == 0) {
                ((DrugListAdapter) listFragment.getListAdapter()).clear();
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // Reached for every successful response, including a zero total, so both spinners are
            // finished in each case.
            updateLoadState(models1);
        }
    }

    /**
     * Ends the refresh and tells load-more whether this batch was empty and whether more pages
     * remain. More pages remain when totalPages is known and page is not the last index: with
     * totalPages 3, pages 0 and 1 report more and page 2 does not. With totalPages 0, no page
     * reports more.
     */
    private void updateLoadState(List<DrugModel> models) {
        if (refreshLayout != null) refreshLayout.refreshComplete();

        if (loadMoreLayout != null) {
            loadMoreLayout.loadMoreFinish(models == null || models.isEmpty(),
                    totalPages > 0 && page != totalPages - 1);
        }
    }

    /**
     * Both stay null until the list fragment calls setLayout, which is why every use checks for
     * null.
     */
    private LoadMoreContainer loadMoreLayout;
    PtrFrameLayout refreshLayout;

    /**
     * Puts load-more into its error state with code 0 and an empty message, the same call
     * finishFailedRequest makes. It does nothing before setLayout.
     */
    final void resetLoadMore() {
        if (loadMoreLayout != null) {
            loadMoreLayout.loadMoreError(0, "");
        }
    }

    // For tab expand/collapse

    private void setupTabs() {
        // Shows the tab row only when FilterHelper produced at least one title; with no titles the
        // tabs keep the visibility set in the layout.
        int count = sortData.title.size();
        if (count > 0 && mTabs != null) {
            mTabs.setItemCount(count);
            mTabs.setItems(sortData.title, R.layout.indication_shaixuan_with_arrow);
            mTabs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A tab click opens the filter panel for that tab. If the panel is already showing, any tab
     * click closes it instead.
     */
    @Override public void itemClick(View itemView, int position) {
        toggleFilter(position);
    }

    private void toggleFilter(int position) {
        if (mFilterContainer.getVisibility() == View.VISIBLE) {
            closeDown();
        } else {
            openDown(position);
        }
    }

    /**
     * Goes back to page 0 with the page count unknown and turns the progress indicator off.
     * Callers that want progress set showProgress back to true afterwards.
     */
    private void resetPaging() {
        showProgress = false;
        totalPages = 0;
        page = 0;
    }

    /**
     * Applies the chosen filter data to searchBean through FilterHelper, updates the tab titles
     * and reloads page 0 with progress. isFirstCount is raised first so the request carries the
     * new value.
     */
    @Override public void onConfirmListener(SortData data) {
        ++isFirstCount;
        FilterHelper.buildRequestModel(filterConditions, data, searchBean);
        FilterHelper.updateFilterTitles(data, mTabs);
        resetPaging();
        showProgress = true;
        b();
    }

    /**
     * Marks the clicked tab as expanded and stores its position in sortData. It then fades in the
     * container and puts a new FilterFragment, built from sortData, into it with this activity as
     * its listener.
     */
    @Override public void openDown(int clickedPos) {
        mTabs.setTriangleRatio(0.2f);
        FilterHelper.markFilterExpanded(mTabs, clickedPos);
        mTabs.onPageScrolled(clickedPos, 0.0f);
        sortData.clickedPos = clickedPos;

        Utility.fadeIn(this, mFilterContainer);
        FilterFragment filterFragment = FilterFragment.newInstance(sortData);
        filterFragment.setListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fliter_container, filterFragment).commit();
    }

    /**
     * Undoes the tab marks made by openDown and fades out the container. The FilterFragment stays
     * in place until the next openDown replaces it.
     */
    @Override public void closeDown() {
        mTabs.setTriangleRatio(0.0f);
        FilterHelper.resetFilterViews(mTabs, sortData);
        Utility.fadeOut(this, mFilterContainer);
    }

    /**
     * backToclose takes priority: it opens MainActivity and finishes even when the filter panel is
     * open. Otherwise, back first closes an open panel and only then leaves the screen.
     */
    @Override public void onBackPressed() {
        if (searchBean.backToclose) {  // 返回主页
            ActivityLauncher.launch(this, MainActivity.class);
            finish();
        } else if (mFilterContainer.getVisibility() == View.VISIBLE) {
            closeDown();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Writes page, isFirst, user, device and keyword fields into the shared request model and
     * turns it into a form map with BeanMapper. Because the model is changed in place, the values
     * set here stay in searchBean for later requests.
     */
    private Map<String,String> buildSearchParams() {
        PostParamsSearchRequestModel model = searchBean.postParamsSearchRequestModel;
        model.setPage(page + "");  // 第几页
        model.setIsFirst(isFirstCount + "");
        // 有所筛选 和 加载更多的时候，去掉新上市
        boolean newDrugs = EmptyUtil.isEmpty(new String[]{model.newDrugs});
        if (!newDrugs && (hasAdvancedFilters() || page != 0)) {  // has advanced filter or not first page
            model.newDrugs = null;  // 加过滤条件了--去掉新上市
        }

        // The keyword goes to targets for simlarType 0 and to indication for simlarType 1; any
        // other value sends neither.
        if (keyword != null) {
            if(simlarType == 0){   // 如果是 靶点
                model.setTargets(keyword); // 关键字
            }
            if(simlarType == 1){    // 如果是 适应症
                model.setIndication(keyword);
            }
        }
        // 获取uid
        String uid = UserManager.getInstance().getUid();
        model.setUserid(uid);
        // This path sets hstype to 0, while buildDrugTypeParams sets it from its type argument.
        model.setHstype("0");

        // System version and IP are written only when non-empty; otherwise any earlier value in
        // the model stays.
        String sys_version = DeviceIdProvider.getSystemVersion();
        if (!TextUtils.isEmpty(sys_version)) {
            model.setSys_version(sys_version);
        }
        //获取Ip
        String ip = NetworkChecker.getIpAddress();
        if (!TextUtils.isEmpty(ip)) {
            model.setIp(ip);
        }

        Map<String, String> fields = BeanMapper.toMap(model);
        // When a top-level indication and any advanced filter are both set, indicationOne is left
        // out of the map and indicationalls is sent under the key indicationTwo. The model itself
        // keeps both fields.
        if (model.indicationOne != null && hasAdvancedFilters()) {
            fields.remove("indicationOne");
            if (fields.get("indicationalls") != null) {
                fields.put("indicationTwo", fields.get("indicationalls"));
                fields.remove("indicationalls");
            }
        }
        return fields;
    }

    // 是否设置了筛选条件
    private boolean hasAdvancedFilters() {
        PostParamsSearchRequestModel model = searchBean.postParamsSearchRequestModel;
        return  (model.getApprovedalls() != null||
                model.getCountryalls() != null||
                model.getBiologytype() != null||
                model.getChemistrytype() != null||
                model.getIndicationalls() != null ||
                model.getHighestStatus() != null);

    }

    /**
     * Works like buildSearchParams but for the category lists. It also sends the device id as
     * uuid, and it writes drug_type, hslevel and hstype only when non-empty, so a null argument
     * keeps whatever the shared model already holds.
     */
    private Map<String,String> buildDrugTypeParams(String drugType, String type, String hsLevel) {
        PostParamsSearchRequestModel model = searchBean.postParamsSearchRequestModel;
        model.setPage(page + "");  // 第几页
        model.setUuid(DeviceIdProvider.getDeviceId());
        model.setIsFirst(isFirstCount + "");
        // 获取uid
        String uid = UserManager.getInstance().getUid();
        model.setUserid(uid);
        if (!TextUtils.isEmpty(drugType)){ model.setDrug_type(drugType);}
        if (!TextUtils.isEmpty(hsLevel)){ model.setHslevel(hsLevel);}
        if (!TextUtils.isEmpty(type)){ model.setHstype(type);}
        //手机系统版本号
        String sys_version = DeviceIdProvider.getSystemVersion();
        if (!TextUtils.isEmpty(sys_version)) {
            model.setSys_version(sys_version);
        }
        //获取手机Ip
        String ip = NetworkChecker.getIpAddress();
        if (!TextUtils.isEmpty(ip)) {
            model.setIp(ip);
        }
        Map<String, String> fields = BeanMapper.toMap(model);
        return fields;
    }

    /**
     * The list fragment calls this with its pull-to-refresh frame and load-more container. Until
     * then, the spinner and load-more calls in this class are skipped.
     */
    @Override public void setLayout(PtrFrameLayout layout, LoadMoreContainer layout1) {
        this.refreshLayout = layout;
        this.loadMoreLayout = layout1;
    }

    /**
     * With a network, reloads page 0 without the progress indicator. Offline, it posts
     * FilterRunnable after 500 ms and sends no request.
     */
    @Override public void onRefresh() {
        if (AppNetworkUtils.checkNetwork(self)) {
            if (filterConditions != null) ++isFirstCount;
            resetPaging();
            b();
        } else {
            UiThreadUtils.postDelayed(FilterRunnable.of(this), 500L);
        }
    }

    /**
     * Closes the filter panel of the given activity; the view argument is not read.
     */
    static void onFilterShadeClick(PtrMyFilterListActivity activity, View v) {
        activity.closeDown();
    }

    /**
     * Opens DrugRetrieveActivity from the given activity; the view argument is not read.
     */
    static void onCloseClick(PtrMyFilterListActivity activity, View v) {
        DrugRetrieveActivity.start(activity.self);
    }

    /**
     * Stops the given activity's pull-to-refresh spinner once setLayout has supplied it.
     */
    static void finishRefresh(PtrMyFilterListActivity activity) {
        if (activity.refreshLayout != null) {
            activity.refreshLayout.refreshComplete();
        }
    }

    /**
     * Sets showProgress. Then, with a network, it moves to the next page and requests it only
     * while page stays below totalPages. For totalPages 3, after page 1 the page becomes 2 and is
     * requested; after page 2 it becomes 3 and nothing is sent. Offline, it posts
     * FilterRefreshRunnable after 500 ms and page does not change.
     */
    @Override public void onLoadMore() {
        showProgress = true;
        if (AppNetworkUtils.checkNetwork(self)) {
            ++page;   // 下一页  上拉就加一页
            if(filterConditions!=null) ++isFirstCount;   // 有没有 筛选
            if(totalPages > 0 && page < totalPages) {
                b();   // 请求数据
            }
        } else {
            UiThreadUtils.postDelayed(FilterRefreshRunnable.of(this), 500L);
        }
    }

    @Override public String getFriendlyPageName() {
        return "药物列表页";
    }
}
