/*
 * Base class for paged drug list screens. onCreate copies search state (request type, keyword,
 * search type, sort order, preset position and newdrug value) from the intent bundle and logs a
 * search event. setNavandTop then sets up the navigation bar and builds the sort adapter.
 * makePostParamsForSearch turns that state plus the current page into request parameters. Choosing
 * a sort order in the popup resets paging and calls loadData, which this class leaves empty, along
 * with the refresh, load-more and item-click hooks, for subclasses to fill in.
 */
package com.zensalio.drug.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lidroid.xutils.http.RequestParams;
import com.zensalio.appconfig.AppConstants;
import com.zensalio.adapter.SortOrderAdapter;
import com.zensalio.drug.R;
import com.zensalio.drug.widget.CommonNavBarView;
import com.zensalio.drug.widget.LoadingDialog;
import com.zensalio.drug.widget.listview.XListView;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.model.FliterModel;
import com.zensalio.api.model.UserModel;
import com.zensalio.util.Analytics;
import com.zensalio.util.DensityUtil;
import com.zensalio.util.EventTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

public class BaseListFragmentActivity extends UMengJPushBaseFragmentActivity
        implements AdapterView.OnItemClickListener, XListView.ListViewListener {
    /**
     * Sent as count with every request; the page index goes out separately as page.
     */
    public static final int DEFAULT_PAGE_DRUG_SIZE = 20;
    public static final int DEFAULT_TOTALPAGE_NUM = 1;
    public LoadingDialog _profressDialog;
    public SortOrderAdapter _sortOrderAdapter;
    public PopupWindow _sortOrderPopWindow;
    public View rootView;
    public FliterModel fliterModel;
    /**
     * A ThreadLocal: the list set in setNavandTop can be read back only on that same thread, and
     * get returns null on any other thread.
     */
    public ThreadLocal<ArrayList<String>> sortArrayList = new ThreadLocal();
    /**
     * Chooses the navigation bar title and icon in setNavandTop. Types 1, 2, 3, 5, 6, 7 and 8 have
     * their own titles; any other value shows the keyword.
     */
    public int _currentRequestType = 0;
    public String _searchKeyword = "";
    public int _searchType = 0;
    public int _searchOrderBy = 0;
    public int _totalPage = DEFAULT_TOTALPAGE_NUM;
    public int _curPage = 0;
    /**
     * -1 means no preset; otherwise it is an index into sortValues whose entry replaces the
     * keyword when parameters are built.
     */
    private int position = -1;
    private String newDrug;
    private String[] sortValues;
    /**
     * newdrug is read from the bundle only while this is -1, and nothing in this class changes it.
     */
    public int isOnce=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sortValues = AppConstants.INDICATION_IDS;
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // Without a bundle, all fields keep their defaults and no search event is logged.
        if (bundle != null) {
            if (bundle.containsKey("item_type"))
                this._currentRequestType = bundle.getInt("item_type");
            if (bundle.containsKey("name"))
                this._searchKeyword = bundle.getString("name");
            if (bundle.containsKey("type"))
                this._searchType = bundle.getInt("type");
            if (bundle.containsKey("order"))
                this._searchOrderBy = bundle.getInt("order");
            if (bundle.containsKey("position"))
                this.position = bundle.getInt("position");
            if (isOnce==-1){
                if (bundle.containsKey("newdrug"))
                    this.newDrug = bundle.getString("newdrug");
            }

            // Numbers are sent as strings, and the same map goes to both trackers under the event
            // name search.
            HashMap<String, String> map = new HashMap();
            map.put("keywords", _searchKeyword);
            map.put("searchType", "" + _searchType);
            map.put("order", "" + _searchOrderBy);
            EventTracker.onEvent("search", map);
            Analytics.trackEvent(this, null, "search", map);
        }
    }

    /**
     * Expects a layout containing app_navbar to be set already. It must run before the sort popup
     * is opened, because that popup uses the adapter built at the end of this method.
     */
    public void setNavandTop() {
        navigationBar = (CommonNavBarView) findViewById(R.id.app_navbar);
        navigationBar.setVisibility(View.VISIBLE);
        // Each request type gets its own title and icon, and every branch adds the same sort
        // button.
        if (_currentRequestType == 3) {
            navigationBar.setCenterText(getResources().getString(R.string.no_search_showall_text));
            navigationBar.setCenterImage(R.drawable.navbar_drug_icon);
            //添加筛选按钮
            navigationBar.setRightImage(R.drawable.product_icon_sort, this::navgationItemClicked);
        } else if (_currentRequestType == 1) {
            navigationBar.setCenterText(getResources().getString(R.string.search_showall_text));
            navigationBar.setCenterImage(R.drawable.navbar_drug_icon);
            //添加筛选按钮
            navigationBar.setRightImage(R.drawable.product_icon_sort, this::navgationItemClicked);
        } else if (_currentRequestType == 2) {
            navigationBar.setCenterText(getResources().getString(R.string.search_showmabs_text));
            navigationBar.setCenterImage(R.drawable.biologics);
            //添加筛选按钮
            navigationBar.setRightImage(R.drawable.product_icon_sort, this::navgationItemClicked);
        }else if (_currentRequestType == 7) {
            navigationBar.setCenterText(getResources().getString(R.string.search_Approvedmabs_text));
            navigationBar.setCenterImage(R.drawable.biologics);
            //添加筛选按钮
            navigationBar.setRightImage(R.drawable.product_icon_sort, this::navgationItemClicked);
        } else if (_currentRequestType == 5) {
            navigationBar.setCenterText(getResources().getString(R.string.search_shownces_text));
            navigationBar.setCenterImage(R.drawable.show_nces_image);
            //添加筛选按钮
            navigationBar.setRightImage(R.drawable.product_icon_sort, this::navgationItemClicked);
        }else if (_currentRequestType == 8) {
            navigationBar.setCenterText(getResources().getString(R.string.search_Approvednces_text));
            navigationBar.setCenterImage(R.drawable.show_nces_image);
            //添加筛选按钮
            navigationBar.setRightImage(R.drawable.product_icon_sort, this::navgationItemClicked);
        }else if (_currentRequestType == 6) {
            navigationBar.setCenterText(getResources().getString(R.string.search_linchuang_text));
            navigationBar.setCenterImage(R.drawable.search_show_linchuang_image);
            //添加筛选按钮
            navigationBar.setRightImage(R.drawable.product_icon_sort, this::navgationItemClicked);
        } else {
            navigationBar.setCenterText(_searchKeyword);
            navigationBar.setCenterImage(R.drawable.navbar_drug_icon);
            // Only this fallback branch adds a close text next to the sort button.
            navigationBar.setRightText(getResources().getString(R.string.tabbar_close), new NavCloseListener(this));
            navigationBar.setRightImage(R.drawable.product_icon_sort, this::navgationItemClicked);
        }
        String[] sortOptions = getResources().getStringArray(R.array.DRUG_SORT_ARRAY);
        sortArrayList.set(new ArrayList(Arrays.asList(sortOptions)));
        _sortOrderAdapter = new SortOrderAdapter(BaseListFragmentActivity.this, sortArrayList.get());
    }

    /**
     * Called before a reload with a new sort order so results start again from the first page.
     */
    public void resetDrugListState() {
        _totalPage = DEFAULT_TOTALPAGE_NUM;
        _curPage = 0;
    }

    /**
     * Builds the search body from the current fields. Example: with position 2, the keyword
     * becomes sortValues[2] and is sent as name, along with type, order, page, count 20 and hstype
     * 0. userid is added only when a user is logged in, and the extra params only when that list
     * is non-empty.
     */
    public RequestParams makePostParamsForSearch(List<NameValuePair> ossRequestParams) {
        final UserModel userModel = UserManager.getInstance().getUser();

        RequestParams postParams = new RequestParams();
        // a preset entry chosen by position replaces the keyword
        if (position != -1) {
            // This overwrites the field itself, so later requests and the fallback title keep the
            // preset value.
            _searchKeyword = sortValues[position];
        }
        if (!TextUtils.isEmpty(newDrug)){
            postParams.addBodyParameter("newdrug", newDrug);
        }
        if (!TextUtils.isEmpty(_searchKeyword))
            postParams.addBodyParameter("name", _searchKeyword);
        postParams.addBodyParameter("type", _searchType + "");
        postParams.addBodyParameter("order", _searchOrderBy + "");
        postParams.addBodyParameter("page", _curPage + "");
        postParams.addBodyParameter("count", DEFAULT_PAGE_DRUG_SIZE + "");
        postParams.addBodyParameter("hstype", "0");
        if (userModel != null)
            postParams.addBodyParameter("userid", userModel.user.uid + "");

        if (ossRequestParams != null && ossRequestParams.size() > 0)
            postParams.addBodyParameter(ossRequestParams);

        return postParams;
    }

    /**
     * Empty here so subclasses can fetch their list; the sort listener calls this after resetting
     * paging.
     */
    public void loadData() {
    }

    public void showSortPopupWindow(View anchorView) {
        // The popup is rebuilt on every open and shown centred over rootView, which a subclass has
        // to set.
        initSortPopupWindow();
        if (_sortOrderPopWindow == null) return;
        _sortOrderPopWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    private void initSortPopupWindow() {
        View sortContentView = View.inflate(this, R.layout.main_searchbar_filter_view, null);
        ListView lv_sortPop = (ListView) sortContentView.findViewById(R.id.searchbar_filter_listview);
        lv_sortPop.setAdapter(_sortOrderAdapter);
        // Highlights the current order, because a row's position equals its order value.
        _sortOrderAdapter.setSelectedPosition(_searchOrderBy);
        lv_sortPop.setOnItemClickListener(new SortItemClickListener());
        // Focusable, so the popup takes touches and the back key while it is showing.
        _sortOrderPopWindow = new PopupWindow(sortContentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A background drawable lets a focusable PopupWindow be dismissed by back and outside
        // touches on older Android versions.
        _sortOrderPopWindow.setBackgroundDrawable(colorDrawable);
        _sortOrderPopWindow.setAnimationStyle(R.style.sort_popupwindow_style);
        // Taps on the popup content outside the list go to PopupDismissListener.
        sortContentView.setOnClickListener(new PopupDismissListener(this));
    }

    /**
     * Empty list hooks for subclasses to override.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public void navgationItemClicked(View view) {
        showSortPopupWindow(view);
    }

    class SortItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismissing and dropping the popup here means the next open builds a fresh one.
            if (_sortOrderPopWindow != null && _sortOrderPopWindow.isShowing()) {
                _sortOrderPopWindow.dismiss();
                _sortOrderPopWindow = null;
            }
            // The row position becomes the order sent to the server. Example: tapping the third
            // row sets order 2 and page 0, then reloads.
            _searchOrderBy = position;
            _sortOrderAdapter.setSelectedPosition(position);
            resetDrugListState();
            loadData();
        }
    }
}
