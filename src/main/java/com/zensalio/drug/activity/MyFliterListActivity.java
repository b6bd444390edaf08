/*
 * Shows a filterable drug list: loadData picks an endpoint from the inherited _currentRequestType
 * and posts paging fields, a fixed page size of 20 and the current filter pairs, and
 * handleDrugResponse fills the DrugListFragment adapter and sets its pull gestures. The first
 * successful first-page response with results builds the filter tabs once from the parsed
 * FliterModel, and it hands the tab options to FilterListFragment through filterArgs. Clicking a
 * tab fades the filter panel in or out. When a selection comes back through onConfirmListener,
 * applyFilters rewrites postParams and selectedFilters, relabels the tabs, resets paging and
 * reloads. postParams, selectedFilters, tabTitles and the two argument bundles are shared by these
 * steps.
 */
package com.zensalio.drug.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.drug_library.adapter.DrugListAdapter;
import com.zensalio.config.ActivityCallback;
import com.zensalio.api.ApiUrls;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.fragment.DrugListFragment;
import com.zensalio.drug.fragment.FilterListFragment;
import com.zensalio.drug.widget.LoadingDialog;
import com.zensalio.drug.widget.listview.XListView;
import com.zensalio.drug.widget.viewpager.TabIndicator;
import com.zensalio.model.DrugModel;
import com.zensalio.model.FliterModel;
import com.zensalio.model.JsonParser;
import com.zensalio.model.PagerModel;
import com.zensalio.api.model.UserModel;
import com.zensalio.util.DeviceInfo;
import com.zensalio.util.HandlerHolder;
import com.zensalio.util.HttpClientManager;
import com.zensalio.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:带筛选标签的药品列表页
 */
public class MyFliterListActivity extends BaseListFragmentActivity implements TabIndicator.TabIndicatorClickListener {

	private TabIndicator tabIndicator;
	private Resources resources;

	FrameLayout fliterContainer;

	/**
	 * Keyed by tab title, or by the combined approval tab title when countries and approvals share
	 * one tab. It holds the chosen display names, which refreshTabTitles reads and openFilterTab
	 * passes to the filter panel.
	 */
	private HashMap<String, ArrayList<String>> selectedFilters;

	/**
	 * Every request in loadData includes these pairs. applyFilters keeps at most one pair per
	 * parameter name and never stores a pair with an empty value.
	 */
	private List<NameValuePair> postParams;// 查询参数

	private int total;// 查询结果总数,没数据时就不显示指征列表
	/**
	 * Read from the intent extra "tag", defaulting to 0. It decides whether the back key finishes
	 * the page at once or first closes the filter panel.
	 */
	private int entryTag;

	/**
	 * Element 0 is the tab-to-options collection from buildFilterTabs. openFilterTab appends the
	 * current selectedFilters map each time a panel opens.
	 */
	private ArrayList filterStack;
	private Bundle filterArgs = new Bundle();
	private Bundle drugListArgs = new Bundle();
	/**
	 * Both fragments are created at field initialization with these bundles, and later code keeps
	 * putting keys ("listType", "list", "title") into the same Bundle objects.
	 */
	ListFragment drugListFragment = DrugListFragment.newInstance(drugListArgs);
	ListFragment filterFragment = FilterListFragment.newInstance(filterArgs);

	/**
	 * Index i of this list corresponds to child i of tabIndicator. resetTabArrows,
	 * refreshTabTitles and openFilterTab depend on that match.
	 */
	private ArrayList<String> tabTitles = new ArrayList<String>();
	/**
	 * Maps an indication code to its display name. toDisplayNames reads it forwards and
	 * toQueryValues reads it backwards.
	 */
	private HashMap<String, String> indicationCodes = new HashMap<String, String>();// 指征代码
	/**
	 * Country codes other than the four shown directly. A selection of the "others" entry expands
	 * back into this whole list in applyFilters.
	 */
	private ArrayList<String> otherCountries = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The content view must be set before the replace transaction, because the fragment goes
		// into R.id.id_list_holder inside this layout.
		rootView = View.inflate(this, R.layout.activity_druglist_layout_shaixuan, null);
		setContentView(rootView);
		getSupportFragmentManager().beginTransaction().replace(R.id.id_list_holder, drugListFragment).commit();
		setNavandTop();

		// resources, postParams and selectedFilters are set before initSortPopupWindow and
		// loadData because both of those read them.
		resources = getResources();

		postParams = new ArrayList<NameValuePair>();
		selectedFilters = new HashMap<String, ArrayList<String>>();
		entryTag = getIntent().getIntExtra("tag", 0);
		initViews();
		initSortPopupWindow();
		loadData();
	}

	/**
	 * 建立指征代码与指征名称的对应表
	 * */
	private void initSortPopupWindow() {
		// The code and name arrays are parallel: code i maps to name i. The loop runs over the
		// codes, so the names array must be at least that long.
		String[] codes = ActivityCallback.HOT_WORD_CODES;
		String[] names = resources.getStringArray(R.array.DRUG_APPHOTWORDS_ARRAY);
		for (int i = 0; i < codes.length; i++) {
			indicationCodes.put(codes[i], names[i]);
		}
	}

	private void initViews() {
		tabIndicator = (TabIndicator) findViewById(R.id.tabs);
		fliterContainer = (FrameLayout) findViewById(R.id.fliter_container);
		// 注册标签点击监听
		tabIndicator.setItemClickListener(this);
		// 不实现该方法，点击筛选列表下方就会掉到底下的药品列表里面
		fliterContainer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 仅拦截点击
			}
		});
	}

	@Override
	public void loadData() {
		// A fresh LoadingDialog is stored in the inherited _profressDialog. Each callback path
		// ends in dismissProgress, which closes it.
		super.loadData();
		_profressDialog = new LoadingDialog(this);

		// Types 0, 1 and 3 post the same search URL with makePostParamsForSearch. Types 2, 7, 5, 8
		// and 6 post to the user-drugs URL with different drug_type, hstype and hslevel values.
		// Type 9 posts to the hot-words URL. Any other value sends no request.
		if (_currentRequestType == 1 || _currentRequestType == 3) {
			String urlSearch = ApiUrls.getSearchUrl();

			HttpClientManager.getInstance().send(HttpMethod.POST, urlSearch, makePostParamsForSearch(postParams),
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException httpex, String errMsg) {
							// Each failure handler does the same three steps: empty the list and
							// disable pulling, close the dialog, then show the error message.
							clearDrugList();
							dismissProgress();
							Utility.showExceptionDialog(MyFliterListActivity.this, errMsg);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							handleDrugResponse(responseInfo.result);
						}
					});

		} else if (_currentRequestType == 0) {
			String urlSearch = ApiUrls.getSearchUrl();

			HttpClientManager.getInstance().send(HttpMethod.POST, urlSearch, makePostParamsForSearch(postParams),
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException httpex, String errMsg) {
							clearDrugList();
							dismissProgress();
							Utility.showExceptionDialog(MyFliterListActivity.this, errMsg);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							handleDrugResponse(responseInfo.result);
						}
					});

		} else if (_currentRequestType == 2) {
			String urlRecentSee = ApiUrls.getUserDrugsUrl();

			// Sends drug_type=2 and hstype=1. Type 7 below differs only in sending hstype=0.
			HttpClientManager.getInstance().send(HttpMethod.POST, urlRecentSee, buildRequestParams("2", "1", null, postParams),
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException httpex, String errMsg) {
							clearDrugList();
							dismissProgress();
							Utility.showExceptionDialog(MyFliterListActivity.this, errMsg);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							handleDrugResponse(responseInfo.result);
						}
					});
		} else if (_currentRequestType == 7) {
			String urlRecentSee = ApiUrls.getUserDrugsUrl();

			HttpClientManager.getInstance().send(HttpMethod.POST, urlRecentSee, buildRequestParams("2", "0", null, postParams),
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException httpex, String errMsg) {
							clearDrugList();
							dismissProgress();
							Utility.showExceptionDialog(MyFliterListActivity.this, errMsg);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							handleDrugResponse(responseInfo.result);
						}
					});
		} else if (_currentRequestType == 6) {
			String url = ApiUrls.getUserDrugsUrl();

			HttpClientManager.getInstance().send(HttpMethod.POST, url,
					buildRequestParams(null, "1", _searchOrderBy + "", postParams), new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException httpex, String errMsg) {
							clearDrugList();
							dismissProgress();
							Utility.showExceptionDialog(MyFliterListActivity.this, errMsg);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							handleDrugResponse(responseInfo.result);
						}
					});
		} else if (_currentRequestType == 5) {
			String favUrl = ApiUrls.getUserDrugsUrl();

			// Sends drug_type=1 and hstype=1. Type 8 below sends hstype=0.
			HttpClientManager.getInstance().send(HttpMethod.POST, favUrl, buildRequestParams("1", "1", null, postParams),
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException httpex, String errMsg) {
							clearDrugList();
							dismissProgress();
							Utility.showExceptionDialog(MyFliterListActivity.this, errMsg);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							handleDrugResponse(responseInfo.result);
						}
					});
		} else if (_currentRequestType == 8) {
			String favUrl = ApiUrls.getUserDrugsUrl();

			HttpClientManager.getInstance().send(HttpMethod.POST, favUrl, buildRequestParams("1", "0", null, postParams),
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException httpex, String errMsg) {
							clearDrugList();
							dismissProgress();
							Utility.showExceptionDialog(MyFliterListActivity.this, errMsg);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							handleDrugResponse(responseInfo.result);
						}
					});
		} else if (_currentRequestType == 9) {

			// listType 9 is written into drugListArgs before the hot-words request is sent.
			drugListArgs.putInt("listType", 9);
			String hotTermsUrl = ApiUrls.getHotWordsUrl();

			HttpClientManager.getInstance().send(HttpMethod.POST, hotTermsUrl, makePostParamsForSearch(postParams),
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException httpex, String errMsg) {
							clearDrugList();
							dismissProgress();
							Utility.showExceptionDialog(MyFliterListActivity.this, errMsg);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							handleDrugResponse(responseInfo.result);
						}
					});
		}
	}

	private void handleDrugResponse(String result) {
		String navTitle = navigationBar.getTitle();
		String navRightTitle = navigationBar.getTitleRight();
		if (_curPage == 0) {
			int startIndex = navRightTitle.indexOf(" (");
			if (startIndex > 0) {
				navRightTitle = navRightTitle.substring(0, startIndex);
			}
			int dotIndex = navRightTitle.indexOf("/");
			if (dotIndex > 0) {
				navRightTitle = navRightTitle.substring(0, dotIndex);
			}
			int leftBracket = navRightTitle.indexOf("(");
			if (leftBracket > 0) {
				navRightTitle = navRightTitle.substring(0, leftBracket);
			}
			int comma = navRightTitle.indexOf(",");
			if (comma > 0) {
				navRightTitle = navRightTitle.substring(0, comma);
			}
		}
		// The body runs only when Utility.isLoginSuccess accepts the raw result. Otherwise the
		// method only closes the dialog at the end.
		if (Utility.isLoginSuccess(result)) {

			// total is read only for page 0 and is kept for later pages. A JSONException leaves
			// the previous value in place.
			if (_curPage == 0) {
				try {
					JSONObject totalJson = new JSONObject(result);
					total = totalJson.getInt("total");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				if (total > 0) {
					// Tabs are built only while fliterModel is still null, so reloads after
					// applying filters keep the existing tabs. If getFilterModel returns null, the
					// build is tried again on the next first-page response.
					if (null == fliterModel) {
						fliterModel = FliterModel.getFilterModel(result);
						if (null != fliterModel) {
							buildFilterTabs();
						}
					}
					// For example, total 57 sets the right title to " (57)". A total of 0 restores
					// the center text to the title read on entry.
					String navRightTitleNew = " (" + total + ")";
					navigationBar.setCentTitleRight(navRightTitleNew);
				} else {
					navigationBar.setCenterText(navTitle);
				}
			}

			if (total > 0) {
				// The page count is taken from the pager info only while _totalPage is still 1,
				// and only when that info reports more than one page.
				if (_totalPage == 1) {
					PagerModel pagerInfo = JsonParser.parsePagerInfo(result);
					if (pagerInfo != null && pagerInfo.total > 1) {
						_totalPage = pagerInfo.total;
					}
				}

				ArrayList<DrugModel> dms = JsonParser.parseDrugItem(result);
				if (dms != null && dms.size() != 0) { // 若返回结果不为空则继续加载数据
					// Pages are counted from 0. A short page (under the fixed 20) or the last
					// index, for example _curPage 2 when _totalPage is 3, turns off load-more and
					// keeps pull-to-refresh.
					if (dms.size() < 20 || _curPage == _totalPage - 1) {
						enableRefreshOnly();
					} else {
						enableLoadMore();
					}					
					// Later pages append to the adapter. Page 0 scrolls to the top and replaces
					// all items.
					if (_curPage > 0) {
						((DrugListAdapter) drugListFragment.getListAdapter()).addItems(dms);
					} else {
						drugListFragment.getListView().setSelection(0);
						((DrugListAdapter) drugListFragment.getListAdapter()).setItems(dms);
					}
				} else {
					// An empty or null parse clears the list silently. A total of 0 clears it and
					// also shows the no-data dialog.
					clearDrugList();
				}
			} else {
				clearDrugList();
				Utility.showNoDataDialog(MyFliterListActivity.this);
			}
		}
		// This runs on every path, including a rejected result, so the dialog never outlives a
		// response.
		dismissProgress();
	}

	private void enableLoadMore() {
		((XListView) drugListFragment.getListView()).setPullRefreshEnable(true);
		((XListView) drugListFragment.getListView()).setPullLoadEnable(true);
	}
	
	private void enableRefreshOnly() {
		((XListView) drugListFragment.getListView()).setPullRefreshEnable(true);
		((XListView) drugListFragment.getListView()).setPullLoadEnable(false);
	}

	/**
	 * Empties the adapter and disables both pull gestures. Every request failure and every empty
	 * result goes through here.
	 */
	private void clearDrugList() {
		((DrugListAdapter) drugListFragment.getListAdapter()).clearItems();
		((XListView) drugListFragment.getListView()).setPullRefreshEnable(false);
		((XListView) drugListFragment.getListView()).setPullLoadEnable(false);
	}

	/**
	 * Receives a map from tab or section key to the chosen display names, and applies it
	 * immediately.
	 */
	public void onConfirmListener(HashMap<String, ArrayList<String>> selectedFilters) {
		applyFilters(selectedFilters);
	}

	private void applyFilters(HashMap<String, ArrayList<String>> selectedFilters) {
		// For each entry, one outgoing pair is built in biologicsNVP whatever its parameter name.
		// chemistryNVP is set only for the drug-type tab. Old pairs with those names are then
		// removed from postParams before the new ones are added.
		isOnce++;
		NameValuePair chemistryNVP = null;
		NameValuePair biologicsNVP = null;

		// Shared by the country and approval branches within one call. When both keys arrive, the
		// combined tab stores both lists in one concatenated list, ordered by HashMap iteration.
		ArrayList<String> approvalItems = new ArrayList<String>();
		for (Map.Entry<String, ArrayList<String>> parent : selectedFilters.entrySet()) {
			String key = parent.getKey();
			ArrayList<String> values = parent.getValue();
			ArrayList<String> selectedItems = new ArrayList<String>();
			// The copy is taken before values may lose "NCEs" in the drug-type branch, so the
			// stored selection still shows NCEs.
			selectedItems.addAll(values);

			if (key.equals(resources.getString(R.string.search_showbiologics))) {
				this.selectedFilters.put(key, selectedItems); // 确保弹出筛选列表时能归档到上次选中的元素
				if (values != null && values.size() > 0) {
					biologicsNVP = new BasicNameValuePair("biologytype", Utility.joinWithComma(values));
				} else {
					biologicsNVP = new BasicNameValuePair("biologytype", "");
				}
			} else if (key.equals(resources.getString(R.string.sort_drugTypes))) {
				this.selectedFilters.put(key, selectedItems);
				if (values != null && values.size() > 0) {
					// For example, ["NCEs","mAb"] gives chemistrytype=NCEs and biologytype=mAb.
					// ["mAb"] alone gives an empty chemistrytype, which then removes any earlier
					// chemistrytype pair.
					if (values.contains("NCEs")) {
						chemistryNVP = new BasicNameValuePair("chemistrytype", "NCEs");
						values.remove("NCEs");
					} else {
						chemistryNVP = new BasicNameValuePair("chemistrytype", "");
					}

					if (values.size() > 0) {
						biologicsNVP = new BasicNameValuePair("biologytype", Utility.joinWithComma(values));
					} else {
						biologicsNVP = new BasicNameValuePair("biologytype", "");
					}
				} else {
					chemistryNVP = new BasicNameValuePair("chemistrytype", "");
					biologicsNVP = new BasicNameValuePair("biologytype", "");
				}
			} else if (key.equals(resources.getString(R.string.sort_researchTypes))) {
				this.selectedFilters.put(key, selectedItems);
				if (values != null && values.size() > 0) {
					// The display names are turned back into the numeric codes 1 to 5 by
					// toQueryValues.
					biologicsNVP = new BasicNameValuePair("researchTypes", toQueryValues(key, values));
				} else {
					biologicsNVP = new BasicNameValuePair("researchTypes", "");
				}
			} else if (key.equals(resources.getString(R.string.sort_approvalAlls))) {
				String approvalDrugs = resources.getString(R.string.sort_approvalDrugs);
				// When country and approval share one tab, approval entries are stored under the
				// combined tab title so refreshTabTitles finds them. Otherwise they use their own tab.
				if (tabTitles.contains(approvalDrugs)) {
					approvalItems.addAll(values);
					this.selectedFilters.put(approvalDrugs, approvalItems);
				} else {
					this.selectedFilters.put(key, selectedItems);
				}
				if (values != null && values.size() > 0) {
					biologicsNVP = new BasicNameValuePair("Approvedalls", Utility.joinWithComma(values));
				} else {
					biologicsNVP = new BasicNameValuePair("Approvedalls", "");
				}
			} else if (key.equals(resources.getString(R.string.sort_countrys))) {
				String approvalDrugs = resources.getString(R.string.sort_approvalDrugs);
				// Countries use the same combined tab key as approvals when the tab is shared.
				if (tabTitles.contains(approvalDrugs)) {
					approvalItems.addAll(values);
					this.selectedFilters.put(approvalDrugs, approvalItems);
				} else {
					this.selectedFilters.put(key, selectedItems);
				}
				if (values != null && values.size() > 0) {
					ArrayList<String> params = new ArrayList<String>();
					// For example, ["United States(US)", others], with otherCountries holding two
					// codes, sends three country values joined by Utility.joinWithComma.
					for (String v : values) {
						if (v.equals(resources.getString(R.string.others))) {
							params.addAll(otherCountries);
						} else {
							params.add(v);
						}
					}
					biologicsNVP = new BasicNameValuePair("Countryalls", Utility.joinWithComma(params));
				} else {
					biologicsNVP = new BasicNameValuePair("Countryalls", "");
				}
			} else if (key.equals(resources.getString(R.string.sort_indications))) {
				this.selectedFilters.put(key, selectedItems); // 分别记录元素
				if (values != null && values.size() > 0) {
					// The indication names are turned back into codes through indicationCodes.
					biologicsNVP = new BasicNameValuePair("indicationalls", toQueryValues(key, values));
				} else {
					biologicsNVP = new BasicNameValuePair("indicationalls", "");
				}
			}

			// 更新筛选参数,有可能一样的参数已经存在，需要移除再添加新的
			for (Iterator<NameValuePair> it = postParams.iterator(); it.hasNext();) {
				NameValuePair nvp = it.next();
				if ((biologicsNVP != null && nvp.getName().equals(biologicsNVP.getName()))
						|| (chemistryNVP != null && nvp.getName().equals(chemistryNVP.getName()))) {
					it.remove();
				}
			}
			// An empty value adds nothing. Together with the removal loop above, clearing a tab
			// drops its parameter from the query entirely.
			if (biologicsNVP != null && !TextUtils.isEmpty(biologicsNVP.getValue())) {
				postParams.add(biologicsNVP);
			}
			if (chemistryNVP != null && !TextUtils.isEmpty(chemistryNVP.getValue())) {
				postParams.add(chemistryNVP);
			}
		}
		// Order matters here: relabel the tabs, reset paging to the first page, then request again
		// with the new postParams.
		refreshTabTitles(); // 根据用户选择刷新标签名称
		resetDrugListState();
		loadData();
	}

	private void buildFilterTabs() {
		// Each flag is true when the matching comma-separated FliterModel field is non-empty. Tabs
		// are added in this order: drug type, research, approval/country, indications.
		boolean hasBiologics = !TextUtils.isEmpty(fliterModel.biologytypes);
		boolean hasChemistry = !TextUtils.isEmpty(fliterModel.chemistrytypes);
		boolean hasResearch = !TextUtils.isEmpty(fliterModel.researchTypes);
		boolean hasCountry = !TextUtils.isEmpty(fliterModel.countrys);
		boolean hasAlls = !TextUtils.isEmpty(fliterModel.approvalAlls);
		boolean hasIndications = !TextUtils.isEmpty(fliterModel.indications);

		// 每个filter都是一个cateItem，有多个可选项options，每个筛选选项的标志都是对应item的文本

		HashMap<String, HashMap<String, ArrayList<String>>> filterCollection = new HashMap<String, HashMap<String, ArrayList<String>>>(
				2);
		filterStack = new ArrayList();

		// Biologics and chemistry share one drug-type tab, whose value is a map of two sections.
		// Biologics alone gets its own tab. Chemistry alone gets no tab.
		if (hasBiologics && hasChemistry) {
			// 先添加一个tab
			tabTitles.add(resources.getString(R.string.sort_drugTypes));
			// 然后把该tab的选项构造出来
			HashMap<String, ArrayList<String>> optionsFilter = new HashMap<String, ArrayList<String>>(2);
			optionsFilter.put(resources.getString(R.string.search_showbiologics), toDisplayNames(
					resources.getString(R.string.search_showbiologics),
					Arrays.asList(fliterModel.biologytypes.split(","))));
			// search_nces_text matches no branch in toDisplayNames, so the chemistry codes are
			// listed unchanged.
			optionsFilter.put(resources.getString(R.string.search_nces_text),
					toDisplayNames(resources.getString(R.string.search_nces_text),
							Arrays.asList(fliterModel.chemistrytypes.split(","))));
			// 然后把选项放进去
			filterCollection.put(resources.getString(R.string.sort_drugTypes), optionsFilter);
		} else if (hasBiologics) {
			tabTitles.add(resources.getString(R.string.search_showbiologics));
			filterCollection.put(resources.getString(R.string.search_showbiologics),
					toDisplayNames(resources.getString(R.string.search_showbiologics),
							Arrays.asList(fliterModel.biologytypes.split(","))));
		}

		if (hasResearch) {
			tabTitles.add(resources.getString(R.string.sort_researchTypes));
			filterCollection.put(resources.getString(R.string.sort_researchTypes),
					toDisplayNames(resources.getString(R.string.sort_researchTypes),
							Arrays.asList(fliterModel.researchTypes.split(","))));
		}
		// With both countries and approvals present, they become two sections under one
		// sort_approvalDrugs tab. Otherwise each present one gets its own tab.
		if (hasCountry && hasAlls) {
			tabTitles.add(resources.getString(R.string.sort_approvalDrugs));
			HashMap<String, ArrayList<String>> optionsFilter = new HashMap<String, ArrayList<String>>(2);
			optionsFilter.put(resources.getString(R.string.sort_countrys),
					toDisplayNames(resources.getString(R.string.sort_countrys),
							Arrays.asList(fliterModel.countrys.split(","))));
			optionsFilter.put(resources.getString(R.string.sort_approvalAlls),
					toDisplayNames(resources.getString(R.string.sort_approvalAlls),
							Arrays.asList(fliterModel.approvalAlls.split(","))));

			filterCollection.put(resources.getString(R.string.sort_approvalDrugs), optionsFilter);
		} else {
			if (hasCountry) {
				tabTitles.add(resources.getString(R.string.sort_countrys));
				filterCollection.put(resources.getString(R.string.sort_countrys),
						toDisplayNames(resources.getString(R.string.sort_countrys),
								Arrays.asList(fliterModel.countrys.split(","))));
			}
			if (hasAlls) {
				tabTitles.add(resources.getString(R.string.sort_approvalAlls));
				filterCollection.put(resources.getString(R.string.sort_approvalAlls),
						toDisplayNames(resources.getString(R.string.sort_approvalAlls),
								Arrays.asList(fliterModel.approvalAlls.split(","))));
			}
		}
		if (hasIndications) {
			tabTitles.add(resources.getString(R.string.sort_indications));
			filterCollection.put(resources.getString(R.string.sort_indications),
					toDisplayNames(resources.getString(R.string.sort_indications),
							Arrays.asList(fliterModel.indications.split(","))));
		}

		showFilterTabs();// 将过滤器标签添加到tabIndicator中

		// 将过滤表头和可选项放入列表，传给筛选页
		filterStack.add(filterCollection);
		// filterCollection maps a tab title either to a flat option list or, for combined tabs, to
		// a section-to-options map.
		filterArgs.putParcelableArrayList("list", filterStack);
	}

	/**
	 * For research types, display names become codes, so [field2, field5] gives "2,5" and unknown
	 * names are skipped. For indications, every code whose name matches is emitted. Any other tab
	 * title returns "".
	 */
	private String toQueryValues(String tabTitle, ArrayList<String> items) {
		String queryVal = "";
		if (tabTitle.equals(resources.getString(R.string.sort_researchTypes))) {
			for (String title : items) {
				if (title.equals(resources.getString(R.string.sort_field1))) {
					queryVal += queryVal.length() > 0 ? ",1" : "1";
				} else if (title.equals(resources.getString(R.string.sort_field2))) {
					queryVal += queryVal.length() > 0 ? ",2" : "2";
				} else if (title.equals(resources.getString(R.string.sort_field3))) {
					queryVal += queryVal.length() > 0 ? ",3" : "3";
				} else if (title.equals(resources.getString(R.string.sort_field4))) {
					queryVal += queryVal.length() > 0 ? ",4" : "4";
				} else if (title.equals(resources.getString(R.string.sort_field5))) {
					queryVal += queryVal.length() > 0 ? ",5" : "5";
				}
			}
		} else if (tabTitle.equals(resources.getString(R.string.sort_indications))) {
			queryVal = "";
			for (String name : items) {
				for (Map.Entry<String, String> cate : indicationCodes.entrySet()) {
					String val = cate.getKey();
					String value = cate.getValue();
					if (name.equals(value)) {
						queryVal += queryVal.length() > 0 ? "," + val : val;
					}
				}
			}
		}
		return queryVal;
	}

	/**
	 * By default the keys are copied unchanged. Research codes 1 to 5 become field names and other
	 * codes are dropped. Approvals are sorted and then reversed, so ["b","c","a"] becomes
	 * ["c","b","a"]. An indication code missing from indicationCodes adds null.
	 */
	private ArrayList<String> toDisplayNames(String tabTitle, List<String> keys) {
		ArrayList<String> displayNames = new ArrayList<String>(keys);
		if (tabTitle.equals(resources.getString(R.string.sort_researchTypes))) {
			displayNames = new ArrayList<String>();
			for (String key : keys) {
				if (key.equals("1")) {
					displayNames.add(resources.getString(R.string.sort_field1));
				} else if (key.equals("2")) {
					displayNames.add(resources.getString(R.string.sort_field2));
				} else if (key.equals("3")) {
					displayNames.add(resources.getString(R.string.sort_field3));
				} else if (key.equals("4")) {
					displayNames.add(resources.getString(R.string.sort_field4));
				} else if (key.equals("5")) {
					displayNames.add(resources.getString(R.string.sort_field5));
				}
			}
		} else if (tabTitle.equals(resources.getString(R.string.sort_approvalAlls))) {
			Collections.sort(displayNames);
			Collections.reverse(displayNames);
		} else if (tabTitle.equals(resources.getString(R.string.sort_indications))) {
			displayNames = new ArrayList<String>();
			for (String i : keys) {
				displayNames.add(indicationCodes.get(i));
			}
		} else if (tabTitle.equals(resources.getString(R.string.sort_countrys))) {
			// Only the four listed countries are shown by name. The rest go into otherCountries,
			// and the "others" entry is always appended last, even when no country went to
			// otherCountries.
			displayNames = new ArrayList<String>();
			for (String d : keys) {
				if (d.equals("China(CN)") || d.equals("United States(US)") || d.equals("European(EU)")
						|| d.equals("Japan(JP)")) {
					displayNames.add(d);
				} else {
					otherCountries.add(d);
				}
			}
			displayNames.add(resources.getString(R.string.others));
		}
		return displayNames;
	}

	private void showFilterTabs() {
		int tabCount = tabTitles.size();
		// With no tabs, the indicator keeps its current visibility.
		if (tabCount > 0) {
			tabIndicator.setVisibleTabCount(tabCount);
			tabIndicator.addTabs(tabTitles, R.layout.indication_shaixuan_with_arrow);
			tabIndicator.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Setting the field to null makes a second call do nothing.
	 */
	private void dismissProgress() {
		if (_profressDialog != null) {
			_profressDialog.dismiss();
			_profressDialog = null;
		}
	}

	/**
	 * Redraws the rows after returning from another activity, in case their shown state changed
	 * there.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		((DrugListAdapter) drugListFragment.getListAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onLoadMore() {
		// loadData is posted to run after the current callback returns, instead of being called
		// directly.
		HandlerHolder.getHandler().post(new Runnable() {
			@Override
			public void run() {
				loadData();
			}
		});
	}

	@Override
	public void onRefresh() {
		loadData();
		// The refresh spinner is stopped after 3000 ms whether or not the response has arrived.
		// onStop cancels this pending stop.
		HandlerHolder.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				((XListView) drugListFragment.getListView()).stopRefresh();
			}
		}, 3000);
	}

	/**
	 * 返回所需的公共参数和自定义post参数
	 */
	private RequestParams buildRequestParams(String drugType, String hsType, String hsLevel,
			List<NameValuePair> postParams) {
		// page, count (fixed at 20), order and uuid are always sent. userid is sent only when a
		// user is held. drug_type, hslevel and hstype are sent only when non-empty. For example,
		// type 5 sends drug_type=1 and hstype=1 plus the filter pairs.
		UserModel mUserModel = UserManager.getInstance().getUser();
		String uuid = DeviceInfo.getUuid(MyFliterListActivity.this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("page", _curPage + "");
		requestParams.addBodyParameter("count", "20");// 每页固定20条
		requestParams.addBodyParameter("order", _searchOrderBy + "");
		requestParams.addBodyParameter("uuid", uuid);
		if (mUserModel != null) {
			requestParams.addBodyParameter("userid", mUserModel.user.uid + "");
		}
		if (!TextUtils.isEmpty(drugType)) {
			requestParams.addBodyParameter("drug_type", drugType);
		}
		if (!TextUtils.isEmpty(hsLevel)) {
			requestParams.addBodyParameter("hslevel", hsLevel);
		}
		if (!TextUtils.isEmpty(hsType)) {
			requestParams.addBodyParameter("hstype", hsType);
		}
		if (postParams != null && postParams.size() > 0) {
			requestParams.addBodyParameter(postParams);
		}
		return requestParams;
	}

	@Override
	protected void onStop() {
		super.onStop();
		dismissProgress();
		// Removes every pending callback on that handler, including a queued loadData from
		// onLoadMore and the delayed stopRefresh.
		HandlerHolder.getHandler().removeCallbacksAndMessages(null);
	}

	@Override
	public void itemClick(View view, int position) {
		toggleFilterTab(position);
	}

	/**
	 * 控制弹出或收起一个栏目
	 * 
	 * @param position
	 */
	private void toggleFilterTab(int position) {
		// While the panel is visible, any tab click closes it, even a click on a different tab.
		// The next click then opens the chosen tab.
		boolean isFilterVisible = fliterContainer.getVisibility() == View.VISIBLE;
		if (isFilterVisible) {
			closeDown();
		} else {
			openFilterTab(position);
		}
	}

	public void closeDown() {
		// Reverses openFilterTab's changes: the indicator value goes back from 0.2 to 0, every
		// arrow shows opendown, and every title turns black.
		tabIndicator.setRadio(0);
		resetTabArrows();
		hideFilterPanel();
	}

	private void resetTabArrows() {
		// Each indicator child is expected to be a RelativeLayout whose first child is the title
		// TextView and which contains an R.id.indication image.
		for (int i = 0; i < tabTitles.size(); i++) {
			((ImageView) tabIndicator.getChildAt(i).findViewById(R.id.indication)).setImageResource(R.drawable.opendown);
			((TextView) ((RelativeLayout) tabIndicator.getChildAt(i)).getChildAt(0)).setTextColor(Color.BLACK);
		}
	}

	private void refreshTabTitles() {
		for (int i = 0; i < tabTitles.size(); i++) {
			// A tab shows its joined selection, for example "a,b", or falls back to its title when
			// nothing is chosen.
			ArrayList<String> list = selectedFilters.get(tabTitles.get(i));
			if (list != null && list.size() > 0) {
				((TextView) ((RelativeLayout) tabIndicator.getChildAt(i)).getChildAt(0)).setText(Utility.joinWithComma(list));
			} else {
				((TextView) ((RelativeLayout) tabIndicator.getChildAt(i)).getChildAt(0)).setText(tabTitles.get(i));
			}
		}
	}

	private void openFilterTab(int position) {
		tabIndicator.setRadio(0.2f);
		ImageView indicationImage = (ImageView) tabIndicator.getChildAt(position).findViewById(R.id.indication);
		indicationImage.setImageResource(R.drawable.openup);
		((TextView) ((RelativeLayout) tabIndicator.getChildAt(position)).getChildAt(0)).setTextColor(Color
				.parseColor("#21ACBA"));
		tabIndicator.setScrollPosition(position, 0);
		// The filter page reads the tab to show from "title". The current selection is appended to
		// filterStack so the panel can restore the previous choices.
		filterArgs.putString("title", tabTitles.get(position));
		filterStack.add(this.selectedFilters);

		showFilterPanel();
	}

	private void hideFilterPanel() {
		// GONE is set only when the fade ends, so toggleFilterTab still sees the panel as visible
		// while it is fading out.
		Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fliter_fade_out_alpha);
		fadeOut.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				fliterContainer.setVisibility(View.GONE);
			}
		});
		fliterContainer.startAnimation(fadeOut);
	}

	private void showFilterPanel() {
		// The panel becomes visible as the fade starts, so it is shown as soon as the animation
		// begins.
		Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fliter_fade_in_alpha);
		fadeIn.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// start fade-in
				fliterContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// end fade-in
			}
		});
		fliterContainer.startAnimation(fadeIn);
	}

	/**
	 * tag不为0时直接结束页面，否则先收起筛选面板
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other keys go to the superclass. With a nonzero entryTag, back pops and finishes.
		// Otherwise back first closes an open filter panel, which consumes the key, and only falls
		// through when the panel is hidden.
		boolean result = true;
		// Only the back key is handled here. With a nonzero tag, it finishes the page.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (entryTag != 0) {
			Utility.popActivity(this);
			finish();
		} else {
			if (fliterContainer.getVisibility() == View.VISIBLE) {
				closeDown();
			} else
				result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void backClicked(View view) {
		// Unlike the back key, which pops for any nonzero tag, this pops only for tag 1. It
		// finishes in every case.
		if (entryTag == 1) {
			Utility.popActivity(this);
		}
		finish();
	}

	@Override
	public void resetDrugListState() {
		// After the inherited reset, load-more is enabled again so the reloaded first page can
		// page further.
		super.resetDrugListState();
		((XListView) drugListFragment.getListView()).setPullLoadEnable(true);
	}
}
