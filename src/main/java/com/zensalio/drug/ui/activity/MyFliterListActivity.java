/*
 * Shows a paged drug search result list with a strip of filter tabs above it. The SearchBean
 * passed to ationStart sets the request type, which picks the toolbar title in setNavandTop and
 * the endpoint and parameters in loadData. Each reply goes from onSuccess to handleResponse, which
 * on the first page reads the total, puts it in the title and builds the filter tabs once, then
 * fills or extends the list. Paging, refresh, the sort dialog and the filter panel all change
 * searchBean's request model and the _curPage, _totalPage and isOnce counters, then call loadData
 * again. onStop cancels the pending request and any posted callbacks.
 */
package com.zensalio.drug.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.DrugModel;
import com.zensalio.drug.model.FliterModel;
import com.zensalio.drug.model.JsonParser;
import com.zensalio.drug.model.PagerModel;
import com.zensalio.drug.model.SearchBean;
import com.zensalio.drug.model.SortData;
import com.zensalio.drug.model.UserModel;
import com.zensalio.drug.netrequest.PostParamsSearchRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.fragment.DrugListFragment;
import com.zensalio.drug.ui.fragment.FliterFragment;
import com.zensalio.drug.ui.fragment.ListFliterDialogFragment;
import com.zensalio.drug.util.AnalyticsTracker;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.widget.listview.XListView;
import com.zensalio.drug.widget.LoadingDialog;
import com.zensalio.drug.widget.viewpager.TabIndicator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ListAdapterType;
import helper.DeviceInfo;
import helper.PhoneValidator;
import com.android.common.util.ResourceUtil;
import listener.FilterCallback;

public class MyFliterListActivity extends BaseActivity implements FilterCallback,
		XListView.ListViewListener, TabIndicator.ItemClickListener {

	/**
	 * Filled in onCreate with listType and searchType, but this same object was already passed to
	 * DrugListFragment.newInstance when the field initialisers ran.
	 */
	private Bundle bundle = new Bundle();
	/**
	 * Shared with the FliterFragment created just below. Utility.fillSortData fills it from the
	 * first non-empty reply, its title list becomes the tabs, and openDown stores the tapped tab
	 * in clickedPos.
	 */
	private SortData sortData = new SortData();
	private ListFragment listFragment = DrugListFragment.newInstance(bundle);
	private FliterFragment fliterFragment = FliterFragment.newInstance(sortData);
	private SearchBean searchBean;
	public FliterModel fliterModel;

	public LoadingDialog _profressDialog;
	private TabIndicator tabIndicator;
	private FrameLayout fliterContainer;
	public String _searchKeyword;
	/**
	 * Picks both the toolbar title and the endpoint. The default of 1 is replaced by
	 * searchBean.item_type in onCreate.
	 */
	public int _currentRequestType = 1;
	public int _totalPage = 1;
	/**
	 * _curPage counts from zero. _totalPage stays 1 until a first-page reply reports more pages,
	 * and more pages load only while _curPage is below _totalPage.
	 */
	public int _curPage = 0;
	private int total;// 返回结果的条数
	/**
	 * It goes to the server as isFirst. Besides filter confirms, onRefresh and loadNextPage also
	 * increment it once a filter model has been parsed.
	 */
	public int isOnce = 0;// 第一次请求等于0，之后每次筛选操作递增
	/**
	 * Holds only the latest request, since each loadData call overwrites it. resetDrugListState
	 * and onStop cancel it.
	 */
	private HttpHandler<String> httpHandler;
	private View.OnClickListener toolbarClickListener = this::navgationItemClicked;

	// 启动下一个Activiy
	public static void ationStart(Context context, SearchBean bean) {
		Intent intent = new Intent(context, MyFliterListActivity.class);
		intent.putExtra("searchBean", bean);

		// List type 1 starts the screen in a new task. Other list types open it in the caller's
		// task.
		if (bean.mListType == 1) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When the extra is absent, searchBean stays null and only the field defaults apply.
		searchBean = (SearchBean) getIntent().getSerializableExtra("searchBean");
		if (searchBean != null) {
			_currentRequestType = searchBean.item_type;

			_searchKeyword = searchBean.postParamsSearchRequestModel.name;
			// Both type and order must be numeric strings. A null or non-numeric value throws
			// NumberFormatException here.
			int type = Integer.parseInt(searchBean.postParamsSearchRequestModel.type);
			int order = Integer.parseInt(searchBean.postParamsSearchRequestModel.order);
			AnalyticsTracker.trackSearch(this, _searchKeyword, type, order);
			AnalyticsUtil.logSearch(this, _searchKeyword, type, order);

			bundle.putInt("listType", searchBean.mListType);
			bundle.putInt("searchType", type);
		}
		setContentView(R.layout.activity_druglist_layout_shaixuan);

		// commit() is asynchronous. The list view and adapter are only used later, when
		// handleResponse runs after a reply arrives.
		getSupportFragmentManager().beginTransaction().replace(R.id.id_list_holder, listFragment)
				.commit();
		setNavandTop();
		initViews();
		loadData();
	}

	public void setNavandTop() {
		// Types 2 and 4 share the show-all title, and 3, 7, 5, 8 and 6 each have a fixed string.
		// Type 1 shows the indication name or the keyword, and every other type shows the keyword.
		// Every branch adds the sort icon, which opens ListFliterDialogFragment.
		if (_currentRequestType == 4) {
			myToolBar.setTitleWithMenu(R.string.no_search_showall_text, 0, R.drawable.product_icon_sort,
					toolbarClickListener);
		} else if (_currentRequestType == 2) {
			myToolBar.setTitleWithMenu(R.string.no_search_showall_text, 0, R.drawable.product_icon_sort,
					toolbarClickListener);
		} else if (_currentRequestType == 3) {
			myToolBar.setTitleWithMenu(R.string.search_showmabs_text, 0, R.drawable.product_icon_sort,
					toolbarClickListener);
		} else if (_currentRequestType == 7) {
			myToolBar.setTitleWithMenu(R.string.search_Approvedmabs_text, 0, R.drawable.product_icon_sort,
					toolbarClickListener);
		} else if (_currentRequestType == 5) {
			myToolBar.setTitleWithMenu(R.string.search_shownces_text, 0, R.drawable.product_icon_sort,
					toolbarClickListener);
		} else if (_currentRequestType == 8) {
			myToolBar.setTitleWithMenu(R.string.search_Approvednces_text, 0, R.drawable.product_icon_sort,
					toolbarClickListener);
		} else if (_currentRequestType == 6) {
			myToolBar.setTitleWithMenu(R.string.search_linchuang_text, 0, R.drawable.product_icon_sort,
					toolbarClickListener);
		} else if (_currentRequestType == 1) {
			if (searchBean.postParamsSearchRequestModel.indicationone != null) {
				// 按适应症显示标题，找不到时用第一项
				int j = 0;
				String indicationone = searchBean.postParamsSearchRequestModel.indicationone;
				for (int i = 0, len = INDICATIONEN_SEARCH.length; i < len; i++) {
					if (indicationone.equals(INDICATIONEN_SEARCH[i])) {
						j = i;
						break;
					}
				}

				// INDICATOR_ARRAY is indexed in step with INDICATIONEN_SEARCH. For example, a
				// match at position 3 shows INDICATOR_ARRAY[3], and no match shows entry 0.
				String drugindication = getResources().getStringArray(R.array.INDICATOR_ARRAY)[j];
				myToolBar.setTitleWithMenu(drugindication, 0, R.drawable.product_icon_sort, toolbarClickListener);
			} else {
				myToolBar.setTitleWithMenu(_searchKeyword, 0, R.drawable.product_icon_sort, toolbarClickListener);
			}
		} else {
			// Only type 9 gets a close button, which clears Utility's state and closes the screen.
			if (_currentRequestType == 9) {
				myToolBar.setLeftButton(getResources().getString(R.string.tabbar_close), view -> {
					clearUtilityState(view);
					finish();
				});
			}

			myToolBar.setTitleWithMenu(_searchKeyword, 0, R.drawable.product_icon_sort, toolbarClickListener);
		}
	}

	private static void clearUtilityState(View view) {
		Utility.clearState();
	}

	public void navgationItemClicked(View view) {
		ListFliterDialogFragment dialog = ListFliterDialogFragment.newInstance(searchBean);
		// commitAllowingStateLoss lets the dialog be added even after the activity's state is
		// saved, which would otherwise throw an exception.
		getSupportFragmentManager().beginTransaction().add(dialog, "listFliterDialogFragment")
				.commitAllowingStateLoss();
	}

	/**
	 * Swaps in the edited bean, then reloads from page 0. Unlike applySort, this does not
	 * increment isOnce.
	 */
	public void onFliterDismiss(SearchBean bean) {
		searchBean = bean;
		this.resetDrugListState();
		loadData();
	}

	private void initViews() {
		tabIndicator = (TabIndicator) findViewById(R.id.tabs);
		fliterContainer = (FrameLayout) findViewById(R.id.fliter_container);
		tabIndicator.setItemClickListener(this);
		// A tap on the container view itself closes the filter panel.
		fliterContainer.setOnClickListener(this::onCloseClicked);

		// FliterFragment reports confirm, open and close back to this activity through
		// FilterCallback.
		fliterFragment.setListener(this);
	}

	/**
	 * 关闭
	 */
	private void onCloseClicked(View view) {
		closeDown();
	}

	public void loadData() {
		PostParamsSearchRequestModel requestModel = null;
		// A new loading dialog is made on every call. dismissProgressDialog only reaches the one
		// created most recently.
		_profressDialog = new LoadingDialog(this);

		// Types 1, 2 and 4 call the sample mall URL when mListType is 34 and the search service
		// otherwise. Types 3, 5, 6, 7 and 8 call the drugs-all URL with drug type and hstype
		// pairs: 3 gets "2"/"1", 7 gets "2"/"0", 5 gets "1"/"1" and 8 gets "1"/"0". Type 6 sends
		// no drug type and passes the order as hslevel. Type 9 uses the similar-more URL. Any
		// other type leaves requestModel null.
		if (_currentRequestType == 2 || _currentRequestType == 4) {
			if (searchBean.mListType == 34) {
				requestModel = buildSearchRequest(Setting.getSampleMallUrl());
			} else {
				requestModel = buildSearchRequest(Setting.getSearchServiceUrl());
			}

		} else if (_currentRequestType == 1) {
			if (searchBean.mListType == 34) {
				requestModel = buildSearchRequest(Setting.getSampleMallUrl());
			} else {
				requestModel = buildSearchRequest(Setting.getSearchServiceUrl());
			}

		} else if (_currentRequestType == 3) {
			requestModel = buildDrugsRequest(Setting.getDrugsAllServiceUrl(), "2", "1", null);
		} else if (_currentRequestType == 7) {
			requestModel = buildDrugsRequest(Setting.getDrugsAllServiceUrl(), "2", "0", null);
		} else if (_currentRequestType == 6) {
			requestModel = buildDrugsRequest(Setting.getDrugsAllServiceUrl(), null, "1", ""
					+ searchBean.postParamsSearchRequestModel.order);
		} else if (_currentRequestType == 5) {
			requestModel = buildDrugsRequest(Setting.getDrugsAllServiceUrl(), "1", "1", null);
		} else if (_currentRequestType == 8) {
			requestModel = buildDrugsRequest(Setting.getDrugsAllServiceUrl(), "1", "0", null);
		} else if (_currentRequestType == 9) {
			requestModel = buildSearchRequest(Setting.getSimilarMore());
		}

		// The request tag is 0, and the reply comes back through onSuccess.
		httpHandler = Request.reQuest(requestModel, this, 0);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, int reqeustType) {
		super.onSuccess(responseInfo, reqeustType);

		handleResponse(responseInfo.result);
	}

	private void handleResponse(String json) {
		// The title is trimmed first, so the " (n)" count from a previous search is replaced
		// rather than doubled.
		String title = trimTitle(myToolBar.getTitleText());
		// A reply that Utility.isResponseOk rejects leaves the list and the title as they were.
		if (Utility.isResponseOk(json)) {
			// Only page 0 reads the total and builds the title and filter model. Later pages reuse
			// the total stored from page 0.
			if (_curPage == 0) { // 第一页时
				total = parseTotal(json, total);
				updateTitle(title, total);
				updateFilterModel(json, total);
			}

			if (total > 0) {
				updateTotalPage(json);
				showDrugList(json);
			} else {
				resetListStatus();
				Utility.showNoResult(this);
			}

			dismissProgressDialog();
		}
	}

	private void showDrugList(String json) {
		// handle data
		ArrayList<DrugModel> list = JsonParser.parseDrugItem(json);

		if (list != null && list.size() != 0) {
			// Load-more stays on only for a page of 20 or more items that is not the last page.
			// With _totalPage 3, a full page 1 keeps it on, page 2 turns it off, and any page of
			// 15 items turns it off.
			if (list.size() >= 20 && _curPage != _totalPage - 1) {
				enableLoadMore();
			} else {
				disableLoadMore();
			}

			// set data list
			if (_curPage > 0) {
				((ListAdapterType) listFragment.getListAdapter()).addItems(list);
			} else {
				// Page 0 scrolls to the top and replaces the items, while later pages append to
				// them.
				listFragment.getListView().setSelection(0);
				((ListAdapterType) listFragment.getListAdapter()).setItems(list);
			}
		} else {
			// An empty page clears every item shown, including earlier pages, and turns off both
			// pull gestures.
			resetListStatus();
		}
	}

	// update total page
	private void updateTotalPage(String json) {
		// Pager info is read only while _totalPage is still 1, which means the first reply after a
		// reset. A pager total of 1 or less keeps it at 1.
		if (_totalPage == 1) {
			PagerModel pagerModel = JsonParser.parsePagerInfo(json);
			if (pagerModel != null && pagerModel.total > 1) {
				_totalPage = pagerModel.total;
			}
		}
	}

	private void updateFilterModel(String json, int total) {
		if (total > 0) {
			// parse data
			if (fliterModel == null) {
				fliterModel = FliterModel.getFilterModel(json);
				if (fliterModel != null) {
					Utility.fillSortData(fliterModel, sortData);
					updateFilterTabs();
				}
			}

		}
	}

	// 返回条数
	private void updateTitle(String title, int total) {
		if (total > 0) {
			// For example, "Aspirin" with 42 gives "Aspirin (42)".
			myToolBar.setTitleText(title + " (" + total + ")");
		} else {
			myToolBar.setTitleText(title);
		}
	}

	// parse total
	private int parseTotal(String json, int total) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			// If "total" is missing or not an int, the JSONException is caught and the caller's
			// previous total is returned.
			total = jsonObject.getInt("total");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return total;
	}

	private String trimTitle(String title) {
		// On page 0 the title is cut in turn at the first " (", "/", "(" and ",", each only when
		// found after position 0. For example, "Aspirin/ASA (42)" becomes "Aspirin/ASA" and then
		// "Aspirin".
		if (_curPage == 0) {
			int index = title.indexOf(" (");
			if (index > 0)
				title = title.substring(0, index);

			index = title.indexOf("/");
			if (index > 0)
				title = title.substring(0, index);

			index = title.indexOf("(");
			if (index > 0)
				title = title.substring(0, index);

			index = title.indexOf(",");
			if (index > 0)
				title = title.substring(0, index);
		}
		return title;
	}

	/**
	 * This and disableLoadMore both keep pull-to-refresh on and differ only in load-more.
	 */
	private void enableLoadMore() {
		((XListView) listFragment.getListView()).setPullRefreshEnable(true);
		((XListView) listFragment.getListView()).setPullLoadEnable(true);
	}

	private void disableLoadMore() {
		((XListView) listFragment.getListView()).setPullRefreshEnable(true);
		((XListView) listFragment.getListView()).setPullLoadEnable(false);
	}

	// reset list status
	private void resetListStatus() {
		((ListAdapterType) listFragment.getListAdapter()).clearItems();
		((XListView) listFragment.getListView()).setPullRefreshEnable(false);
		((XListView) listFragment.getListView()).setPullLoadEnable(false);
	}

	// 在选菜单时，直接改了searchBean的值
	private void applySort(SortData sortData) {
		isOnce++;// 每次筛选操作都递增
		Utility.applySortToSearchBean(sortData, searchBean);
		Utility.updateTabTitles(sortData, tabIndicator);
		// Resetting before loadData cancels the request in flight and makes the new request ask
		// for page 0.
		resetDrugListState();
		loadData();
	}

	private void updateFilterTabs() {
		int size = sortData.title.size();
		// With no titles, or before initViews has found the indicator, the tab strip stays as it
		// was.
		if (size > 0 && tabIndicator != null) {
			tabIndicator.setVisibleCount(size);
			tabIndicator.addTabs(sortData.title, R.layout.indication_shaixuan_with_arrow);
			tabIndicator.setVisibility(View.VISIBLE);
		}
	}

	private void dismissProgressDialog() {
		// Nulling the field makes every later call a no-op until loadData creates a new dialog.
		if (_profressDialog != null) {
			_profressDialog.dismissDialog();
			_profressDialog = null;
		}
	}

	@Override
	public void onLoadMore() {
		// The load is posted to ResourceUtil's handler, so onStop can drop it if it has not run
		// yet.
		ResourceUtil.getHandler().post(this::loadNextPage);
	}

	final void loadNextPage() {
		// The page number goes up before the bound check. With _totalPage 3, calls load pages 1
		// and 2; the next call sets _curPage to 3, loads nothing and does not call stopLoadMore.
		_curPage++;
		if (fliterModel != null) {
			isOnce++;
		}
		if (_totalPage > 1 && _curPage < _totalPage) {
			// stopLoadMore runs as soon as the request is sent, not when its reply arrives.
			loadData();
			((XListView) listFragment.getListView()).stopLoadMore();
		}
	}

	@Override
	public void onRefresh() {
		if (fliterModel != null) {
			isOnce++;
		}

		resetDrugListState();
		loadData();

		// The refresh indicator stops after a fixed 3000 ms, whatever the request does.
		ResourceUtil.getHandler().postDelayed(this::stopRefresh, 3000);
	}

	final void stopRefresh() {
		((XListView) listFragment.getListView()).stopRefresh();
	}

	@Override
	public void onStop() {
		super.onStop();
		dismissProgressDialog();
		// The null token removes every pending callback and message on that handler, including a
		// queued loadNextPage or stopRefresh.
		ResourceUtil.getHandler().removeCallbacksAndMessages(null);

		if (httpHandler != null) {
			httpHandler.cancel();
		}
	}

	/**************************************FliterFragment起始**************************************/
	/**
	 * 顶部筛选item响应
	 * 
	 * @param view
	 * @param position
	 */
	@Override
	public void itemClick(View view, int position) {
		toggleDown(position);
	}

	private void toggleDown(int position) {
		// The panel's visibility decides the action, so tapping any tab while the panel is open
		// only closes it.
		if (fliterContainer.getVisibility() == View.VISIBLE) {
			closeDown();
		} else {
			openDown(position);
		}
	}

	public void resetDrugListState() {
		// Cancelling here keeps a reply for the old query from arriving after paging has been
		// reset. Load-more is switched back on for the new first page.
		if (httpHandler != null) {
			httpHandler.cancel();
		}
		_totalPage = 1;
		_curPage = 0;
		((XListView) listFragment.getListView()).setPullLoadEnable(true);
	}

	@Override
	public void onConfirmListener(SortData sortData) {
		applySort(sortData);
	}

	@Override
	public void openDown(int clickPos) {
		// adjust anchor
		tabIndicator.setWidthRatio(0.2f);
		Utility.highlightTab(tabIndicator, clickPos);
		tabIndicator.onPageScrolled(clickPos, 0);
		// The tapped tab is stored in the same SortData instance that FliterFragment was created
		// with.
		sortData.clickedPos = clickPos;
		Utility.showFilterPanel(this, fliterContainer, fliterFragment);
	}

	@Override
	public void closeDown() {
		// A ratio of 0 undoes the 0.2 set by openDown.
		tabIndicator.setWidthRatio(0.0f);
		Utility.restoreTabs(tabIndicator, sortData);
		Utility.hideFilterPanel(this, fliterContainer);
	}

	@Override
	public void onBackPressed() {
		// When mFrom is 1, back clears Utility's state and finishes even if the filter panel is
		// open. Otherwise back first closes an open panel.
		if (searchBean.mFrom == 1) {
			Utility.clearState();
			finish();
		} else if (fliterContainer.getVisibility() == View.VISIBLE) {
			closeDown();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void backClicked(View v) {
		// The toolbar back button follows the same mFrom rule as onBackPressed.
		if (searchBean.mFrom == 1) {
			Utility.clearState();
			finish();
		} else {
			super.backClicked(v);
		}
	}

	/**************************************请求参数起始**************************************/

	private PostParamsSearchRequestModel buildSearchRequest(String url) {

		UserModel user_info = UserManager.getInstance().getUser();
		// The bean's own request model is changed in place, so url, page and isFirst stay on
		// searchBean for later builds.
		PostParamsSearchRequestModel searchRequestModel = searchBean.postParamsSearchRequestModel;
		searchRequestModel.url = url;
		searchRequestModel.setPage("" + _curPage);
		searchRequestModel.setIsFirst("" + isOnce);
		// Once any filter action has happened, newdrug is dropped unless PhoneValidator.isValid
		// accepts it.
		if (isOnce != 0 && !PhoneValidator.isValid(searchRequestModel.newdrug)) {// 有筛选
			searchRequestModel.newdrug = null;
		}
		if (user_info != null) {
			// userid is set only when UserManager has a user; otherwise the setter is skipped.
			searchRequestModel.setUserid("" + user_info.user.uid);
		}
		// Search requests always send hstype "0".
		searchRequestModel.setHstype("0");

		// init runs last, after every field has been set.
		searchRequestModel.init(searchRequestModel);

		return searchRequestModel;
	}

	private PostParamsSearchRequestModel buildDrugsRequest(String url, String drugType,
			String hstype, String hslevel) {
		UserModel user_info = UserManager.getInstance().getUser();
		PostParamsSearchRequestModel searchRequestModel = searchBean.postParamsSearchRequestModel;
		searchRequestModel.url = url;
		// A type of "0" is cleared to null. Because the model is shared, it stays null for later
		// requests too.
		if ("0".equals(searchRequestModel.type)) {
			searchRequestModel.type = null;
		}
		searchRequestModel.setPage("" + _curPage);
		searchRequestModel.setUuid(DeviceInfo.getUuid(this));
		searchRequestModel.setIsFirst("" + isOnce);
		if (user_info != null) {
			searchRequestModel.setUserid("" + user_info.user.uid);
		}
		// A null or empty argument skips its setter. For example, type 6 passes no drug type, so
		// setDrug_type is not called.
		if (!TextUtils.isEmpty(drugType)) {
			searchRequestModel.setDrug_type(drugType);
		}
		if (!TextUtils.isEmpty(hslevel)) {
			searchRequestModel.setHslevel(hslevel);
		}
		if (!TextUtils.isEmpty(hstype)) {
			searchRequestModel.setHstype(hstype);
		}
		searchRequestModel.init(searchRequestModel);

		return searchRequestModel;
	}
}
