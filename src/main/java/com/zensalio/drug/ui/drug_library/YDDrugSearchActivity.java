/*
 * Drives a drug search screen: a text box with live server suggestions, a category picker that
 * sets the search type, a pager of server-supplied hot keywords grouped by kind, and a locally
 * stored search history. onCreate loads category names, builds the history list, requests hot
 * keywords and wires listeners. showRecommendations later fills pagerItems, the same list the
 * pager adapter reads. Every search path shown here calls search(), which starts the search
 * through SearchUtil and then stores the query through saveHistory. categoryId is shared state:
 * category taps and hot keyword taps set it, while typed searches and suggestion requests read it.
 */
package com.zensalio.drug.ui.drug_library;

import com.base.list.ItemAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.indicator.CircleIndicator;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.android.customviews.widget.AppBar;
import com.android.filter.view.TabIndicator;
import com.base.BaseActivity;
import com.bean.database.SearchHistory;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.ReCiModel;
import com.zensalio.api.model.SmartSearchModel;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.adapter.MyBaseAdapter;
import com.zensalio.drug.util.LiteOrmUtil;
import com.zensalio.drug.util.SearchUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class YDDrugSearchActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    @BindView(R.id.search_category)
    RelativeLayout mCategoryBtn;
    @BindView(R.id.et_auto)
    EditText mEditText;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPagerFixed mViewPager;
    @BindView(R.id.hot_search_tabs)
    TabIndicator mHotSearchTabs;
    @BindView(R.id.close)
    ImageButton mClose;
    @BindView(R.id.category_list)
    ListView mCategoryList;
    @BindView(R.id.search_list)
    ListView mSearchList;
    @BindView(R.id.rl_float_search)
    RelativeLayout mRlFloatSearch;
    @BindView(R.id.text_search)
    TextView mTextSearch;
    @BindView(R.id.list_history_title)
    TextView mListHistoryTitle;
    @BindView(R.id.app_navbar)
    public AppBar mAppBar;
    @BindView(R.id.list_history)
    ListView mHistoryListView;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    /**
     * Search type sent with typed searches and suggestion requests. 6 is also the value
     * onCategoryClick gives the first category row; any other row maps to its position minus one.
     */
    int categoryId = 6;
    /**
     * toggleCategories flips this flag, and each path that hides the category list sets it back to
     * false together with the down-arrow icon.
     */
    boolean categoryExpanded = false;  // category expanded

    /**
     * Indexed by category row position, since updateHint passes the clicked position straight
     * through, so its order must follow SEARCH_CATEGORY.
     */
    @BindArray(R.array.DRUG_HINTS_ARRAY)
    String[] mHints;

    CategoryAdapter categoryAdapter;

    private PagerAdapter pagerAdapter;

    /**
     * Holds at most 20 history rows, newest-last-saved first, as loadHistory supplies them.
     */
    ItemAdapter<SearchHistory> historyAdapter;
    TextView footerView;

    /**
     * Category names without the first entry. RecommendPagerAdapter.getPageTitle indexes it by
     * the keyword group shown on each page.
     */
    private final ArrayList<String> pageTitles = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_category:
                toggleCategories();
                break;
            // Clearing the text makes afterTextChanged run with empty input, which hides the
            // suggestion list.
            case R.id.close:
                mEditText.setText("");
                break;
            // A tap on the overlay closes whichever of the category or suggestion lists is open,
            // then hides the overlay itself.
            case R.id.rl_float_search:
                if (mCategoryList.getVisibility() == View.VISIBLE) {
                    mCategoryList.setVisibility(View.GONE);
                    categoryExpanded = false;
                    mIvCategory.setImageResource(R.drawable.opendown);
                }
                if (mSearchList.getVisibility() == View.VISIBLE) {
                    mSearchList.setVisibility(View.GONE);
                }
                mRlFloatSearch.setVisibility(View.GONE);
                break;
            // The current categoryId is used, so an earlier category pick or hot keyword tap
            // decides the search type.
            case R.id.text_search:
                search(mEditText.getText().toString().trim(), categoryId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sousuo_frame);
        // pagerItems and categoryNames are set before the other steps: loadHistory reads
        // categoryNames and bindListeners hands pagerItems to the pager adapter.
        pagerItems = new ArrayList<>();
        categoryNames = getResources().getStringArray(R.array.SEARCH_CATEGORY);
        initViews();
        loadHistory();
        bindListeners();
    }

    private void initViews() {
        mAppBar.setCenterText(UiThreadUtils.getString(R.string.searchbar_txv));

        // Hot keywords are requested once per screen for this device id; the parsed ReCiModel goes
        // to SearchReCiSubscriber, and the subscription is kept through addSubscription.
        addSubscription(ZensalioService.INSTANCE.getDrugDataApi()
                .phoneKeyword(DeviceIdProvider.getDeviceId())
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.parseUserJson(ReCiModel.class))
                .subscribe(new SearchReCiSubscriber(this)));
        mIndicator.setIndicatorWidth(5);
        mIndicator.setIndicatorHeight(5);

        mHistoryListView.setFocusable(false);
        // The footer is added before setAdapter and then looked up by id, so footerView is the
        // clear-history entry that bindListeners wires.
        mHistoryListView.addFooterView(UiThreadUtils.inflateView(R.layout.item_msearch_footer_view));
        footerView = (TextView) findViewById(R.id.item_search_footer);

        historyAdapter = new SearchHistoryItemFactory(this);
        mHistoryListView.setAdapter(historyAdapter);
    }

    private void loadHistory() {
        try {
            // Reads every stored SearchHistory row, reverses the order the query returned, and
            // keeps the first 20. For example, 25 rows show 20, and the 5 that came first in the
            // query are dropped.
            List<SearchHistory> searchHistoryList = LiteOrmUtil.INSTANCE.getLiteOrm().query(SearchHistory.class);
            if (searchHistoryList != null && searchHistoryList.size() > 0) {
                Collections.reverse(searchHistoryList);

                List<SearchHistory> data = searchHistoryList;
                if (searchHistoryList.size() > 20) {
                    data = searchHistoryList.subList(0, 20);
                }
                // On an empty or null result the adapter is not refreshed and keeps what it
                // already held.
                historyAdapter.refresh(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the first category name, so a title index i matches category row i + 1, and so
        // categoryId i.
        pageTitles.addAll(Arrays.asList(categoryNames).subList(1, categoryNames.length));
    }

    private void bindListeners() {
        mCategoryBtn.setOnClickListener(this);
        if (historyAdapter.getCount() > 0) {
            mHistoryListView.setVisibility(View.VISIBLE);
        }
        mHistoryListView.setOnItemClickListener(SearchItemClickListener.of(this));
        // The adapter keeps the pagerItems reference, so pages appear only after
        // showRecommendations adds lists and calls notifyDataSetChanged.
        mViewPager.setAdapter(pagerAdapter = new RecommendPagerAdapter<>(pagerItems));

        mEditText.addTextChangedListener(this);
        mEditText.setOnKeyListener(keyListener);

        mRlFloatSearch.setOnClickListener(this);
        mTextSearch.setOnClickListener(this);
        mClose.setOnClickListener(this);

        footerView.setOnClickListener(SearchClickListener.of(this));

        updateHistoryVisibility();
    }

    /**
     * Reruns a past query with the type stored in that row rather than the current categoryId.
     */
    static void onHistoryClick(YDDrugSearchActivity activity, AdapterView<?> parent, View view, int position, long id) {
        SearchHistory item = activity.historyAdapter.getItem(position);
        String searchName = item.searchName;
        int searcType = item.searcType;
        // Setting the text also fires afterTextChanged, so a suggestion request starts alongside
        // the search.
        activity.mEditText.setText(searchName);
        // Puts the cursor after the last character of the restored text.
        activity.mEditText.setSelection(searchName.length());
        activity.search(searchName, searcType);
    }

    static void onClearHistoryClick(YDDrugSearchActivity activity, View v) {
        activity.clearHistory();
    }

    private void updateHistoryVisibility() {
        if (historyAdapter.getCount() > 0) {
            footerView.setVisibility(View.VISIBLE);
            mHistoryListView.setVisibility(View.VISIBLE);
            mListHistoryTitle.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
            mHistoryListView.setVisibility(View.GONE);
            mListHistoryTitle.setVisibility(View.GONE);
        }
    }

    private void saveHistory(SearchHistory history) {
        // TextUtils.isEmpty treats null and empty the same, so blank searches start a search but
        // are never stored.
        if (!TextUtils.isEmpty(history.searchName)) {
            if (mHistoryListView.getVisibility() == View.GONE) {
                mHistoryListView.setVisibility(View.VISIBLE);
            }
            LiteOrmUtil.INSTANCE.getLiteOrm().save(history);
            // Reloading after the save rebuilds the adapter from the database, so the new entry
            // appears first if the query returns rows in save order.
            loadHistory();

            updateHistoryVisibility();
        }
    }

    private final View.OnKeyListener keyListener = new SearchKeyListener(this);

    void search(String msg, int searchType) {
        // A non-empty query searches by name with the given type (item type 1). A null or empty
        // query instead starts item type 4 with type -1 and no name.
        if (msg != null && msg.length() > 0) {
            SearchUtil.startSearch(new SearchUtil.Builder(this)
                    .itemType(1)
                    .name(msg)
                    .type(searchType)
                    .build());
        } else {
            SearchUtil.startSearch(new SearchUtil.Builder(this)
                    .itemType(4)
                    .type(-1)
                    .build());
        }
        // Always built, but saveHistory discards it when msg is null or empty.
        SearchHistory history = new SearchHistory();
        history.searchName = msg;
        history.searcType = searchType;
        saveHistory(history);
    }

    /**
     * Empties both the adapter and the stored table, then hides the history list, its title and
     * the footer.
     */
    final void clearHistory() {
        historyAdapter.clear();
        LiteOrmUtil.INSTANCE.getLiteOrm().delete(SearchHistory.class);
        updateHistoryVisibility();
    }

    /**
     * Each page is one non-empty keyword list from pagerItems, shown as a grid through
     * ReciGridAdapter.
     */
    class RecommendPagerAdapter<T> extends PagerAdapter {
        private final ArrayList<T> items;

        public RecommendPagerAdapter(ArrayList<T> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the grid view itself as the page key, so comparing by
            // identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView gridView = (GridView) View.inflate(getBaseContext(), R.layout.item_reci_gridview_in_viewpager, null);
            T t = items.get(position);
            bindGrid(gridView, t);
            container.addView(gridView);

            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses element 0 without a size check; showRecommendations adds only non-empty lists.
            Object first = ((List<?>) items.get(position)).get(0);
            // Stays 5 for any element that is none of the five listed kinds, which covers the
            // patent-expiry list.
            int index = 5;
            if (first instanceof ReCiModel.User.Drugname) {
                index = 0;
            } else if (first instanceof ReCiModel.User.Company) {
                index = 1;
            } else if (first instanceof ReCiModel.User.ApprovalYear) {
                index = 2;
            } else if (first instanceof ReCiModel.User.Indications) {
                index = 3;
            } else if (first instanceof ReCiModel.User.Target) {
                index = 4;
            }
            return pageTitles.get(index);
        }
    }

    void showSearchSuggestions(List<String> searchlist) {
        // The overlay is shown even for empty input; only the suggestion list itself is hidden
        // then.
        mRlFloatSearch.setVisibility(View.VISIBLE);
        if (searchlist != null && searchlist.size() > 0) {
            mSearchList.setVisibility(View.VISIBLE);
            // Opening suggestions closes the category list and resets its arrow, so only one
            // dropdown is open at a time.
            mCategoryList.setVisibility(View.GONE);
            categoryExpanded = false;
            mIvCategory.setImageResource(R.drawable.opendown);
            // A new adapter is built for each response instead of updating the old one.
            SearchListAdapter mApapter = new SearchListAdapter(this, searchlist);
            mSearchList.setAdapter(mApapter);
            mSearchList.setOnItemClickListener(SearchSuggestClickListener.of(this));
        } else {
            mSearchList.setVisibility(View.GONE);
        }
    }

    static void onSuggestionClick(YDDrugSearchActivity activity, AdapterView<?> parent, View view, int position, long id) {
        // Expects each suggestion row to be a RelativeLayout whose first child is the TextView
        // that holds the keyword.
        String keyword = ((TextView) ((RelativeLayout) view).getChildAt(0)).getText().toString().trim();
        activity.mEditText.setText(keyword);
        activity.mEditText.setSelection(keyword.length());
        // Searches with the current categoryId before hiding the list.
        activity.search(keyword, activity.categoryId);
        activity.mSearchList.setVisibility(View.GONE);
    }

    private void showCategories(String[] categories) {
        mSearchList.setVisibility(View.GONE);
        mRlFloatSearch.setVisibility(View.VISIBLE);
        // An empty array hides the list instead of showing an empty dropdown.
        if (categories.length <= 0) {
            mCategoryList.setVisibility(View.GONE);
        } else {
            mCategoryList.setVisibility(View.VISIBLE);
            ArrayList<String> categoryList = new ArrayList<>(Arrays.asList(categories));
            // A fresh adapter is built on each open, and the highlighted row survives because it
            // is kept in the activity's selectedCategory.
            categoryAdapter = new CategoryAdapter(this, categoryList);
            mCategoryList.setAdapter(categoryAdapter);
            mCategoryList.setOnItemClickListener(SearchResultClickListener.of(this));
        }
    }

    static void onCategoryClick(YDDrugSearchActivity activity, AdapterView<?> parent, View view, int position, long id) {
        String category = ((TextView) view).getText().toString().trim();
        // the first entry maps to the default search type
        if (position == 0) {
            activity.categoryId = 6;
        } else {
            activity.categoryId = position - 1;
        }
        // Calls categoryAdapter directly, so it relies on showCategories having built that adapter
        // before the list could be tapped.
        activity.categoryAdapter.select(position);
        activity.mTvCategory.setText(category);
        // The hint index is the row position itself, not categoryId.
        activity.updateHint(position);
        activity.mCategoryList.setVisibility(View.GONE);
        activity.categoryExpanded = false;
        activity.mIvCategory.setImageResource(R.drawable.opendown);
    }

    private void updateHint(int index) {
        mEditText.setHint(mHints[index]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is visible only while the box holds at least one character.
        if (s.length() > 0) {
            mClose.setVisibility(View.VISIBLE);
        } else {
            mClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String in = editable.toString().trim();
        // Input made only of spaces counts as empty after trim.
        if (TextUtils.isEmpty(in)) {
            showSearchSuggestions(null);
        } else {
            // Sends one request for each change of non-empty text, passing categoryId as a string;
            // each subscription is kept so it can be released with the screen's others.
            addSubscription(ZensalioService.INSTANCE.getDrugDataApi()
                    .smartsearch(in, "" + categoryId, DeviceIdProvider.getDeviceId())
                    .compose(ApiTransformers.applySchedulers())
                    .map(SmartSearchFunc.getInstance())
                    .subscribe(new SearchSuggestionsSubscriber(this)));
        }
    }

    /**
     * Returns the model's list as is, which may be null; showSearchSuggestions handles null and
     * empty the same way.
     */
    static List<String> suggestionsOf(SmartSearchModel model) {
        return model.smartsc;
    }

    public static void actionStartFromList(Context context) {
        context.startActivity(new Intent(context, YDDrugSearchActivity.class));
    }

    private void toggleCategories() {
        Drawable drawable;
        // Expanding rebuilds the list from categoryNames and shows the overlay; collapsing only
        // hides the list and leaves the overlay as it is.
        if (!categoryExpanded) {
            drawable = getResources().getDrawable(R.drawable.openup);
            categoryExpanded = true;
            showCategories(categoryNames);
        } else {
            drawable = getResources().getDrawable(R.drawable.opendown);
            categoryExpanded = false;
            mCategoryList.setVisibility(View.GONE);
        }
        mIvCategory.setImageDrawable(drawable);
    }

    /**
     * Lays out one pager page: each cell shows a hot keyword, and tapping the cell searches for
     * it.
     */
    class ReciGridAdapter<T> extends BaseAdapter {
        private final ArrayList<T> items;

        public ReciGridAdapter(ArrayList<T> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Each row view is inflated once, and its ViewHolder is stored in the view's tag for
            // reuse.
            if (convertView == null) {
                convertView = View.inflate(YDDrugSearchActivity.this, R.layout.tv_reci_in_gridview, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Object object = items.get(position);
            ReCiModel.Phonekeyword phonekeyword;
            if (object instanceof ReCiModel.User.Drugname) {
                phonekeyword = ((ReCiModel.User.Drugname) object).phonekeyword;
            } else if (object instanceof ReCiModel.User.Company) {
                phonekeyword = ((ReCiModel.User.Company) object).phonekeyword;
            } else if (object instanceof ReCiModel.User.ApprovalYear) {
                phonekeyword = ((ReCiModel.User.ApprovalYear) object).phonekeyword;
            } else if (object instanceof ReCiModel.User.Indications) {
                phonekeyword = ((ReCiModel.User.Indications) object).phonekeyword;
            } else if (object instanceof ReCiModel.User.Target) {
                phonekeyword = ((ReCiModel.User.Target) object).phonekeyword;
            } else {
                phonekeyword = ((ReCiModel.User.UspatentExpiration) object).phonekeyword;
            }
            String keywordStr = phonekeyword.keywordName;
            // Labels longer than 14 characters are cut to 11 characters plus "...", so a
            // 20-character name shows as 14 characters.
            if (keywordStr.length() > 14) {
                keywordStr = keywordStr.substring(0, 11) + "...";
            }
            holder.te_reci_item_in_gridview.setText(keywordStr);
            holder.te_reci_item_in_gridview.setOnClickListener(new PhoneKeywordClickListener<>(object));

            return convertView;
        }
    }

    /**
     * ButterKnife fills te_reci_item_in_gridview when the holder is made.
     */
    static class ViewHolder {
        @BindView(R.id.te_reci_item_in_gridview)
        TextView te_reci_item_in_gridview;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the cell's list item and searches for it when tapped.
     */
    private class PhoneKeywordClickListener<T> implements View.OnClickListener {

        private final T phoneKeywordWrapper;

        public PhoneKeywordClickListener(T phoneKeywordWrapper) {
            this.phoneKeywordWrapper = phoneKeywordWrapper;
        }

        @Override
        public void onClick(View v) {
            // The cast requires each keyword kind to implement ReCiModel.PhoneKeywordWrapper.
            ReCiModel.Phonekeyword phonekeyword = ((ReCiModel.PhoneKeywordWrapper) phoneKeywordWrapper).getPhoneKeyword();
            // This changes the activity's categoryId for later typed searches and suggestion
            // requests too, while the category label keeps its old text.
            categoryId = phonekeyword.parentId;
            String in = phonekeyword.keywordName;
            search(in, categoryId);
        }
    }

    private <T> void bindGrid(GridView gridView, T t) {
        // Relies on each page item being an ArrayList, as showRecommendations only adds
        // ArrayLists.
        gridView.setAdapter(new ReciGridAdapter((ArrayList) t));
    }

    /**
     * Adds one page for each non-empty keyword list, in this order: drug name, company, approval
     * year, indications, target, patent expiry. Null or empty lists are skipped.
     */
    void showRecommendations(ReCiModel.User user) {
        ArrayList<ReCiModel.User.Drugname> drugnameList = user.drugname;
        ArrayList<ReCiModel.User.Company> companyList = user.company;
        ArrayList<ReCiModel.User.ApprovalYear> approvalYearList = user.approvalYear;
        ArrayList<ReCiModel.User.Indications> indicationsList = user.indications;
        ArrayList<ReCiModel.User.UspatentExpiration> uspatentExpirationList = user.uspatentExpiration;
        ArrayList<ReCiModel.User.Target> targetList = user.target;

        if (drugnameList != null && drugnameList.size() > 0) {
            pagerItems.add(drugnameList);
        }
        if (companyList != null && companyList.size() > 0) {
            pagerItems.add(companyList);
        }
        if (approvalYearList != null && approvalYearList.size() > 0) {
            pagerItems.add(approvalYearList);
        }
        if (indicationsList != null && indicationsList.size() > 0) {
            pagerItems.add(indicationsList);
        }
        if (targetList != null && targetList.size() > 0) {
            pagerItems.add(targetList);
        }
        if (uspatentExpirationList != null && uspatentExpirationList.size() > 0) {
            pagerItems.add(uspatentExpirationList);
        }

        pagerAdapter.notifyDataSetChanged();
        // Setting the limit to the page count keeps every grid page alive once created.
        mViewPager.setOffscreenPageLimit(pagerItems.size());
        // The indicator and tabs are attached only after the pages exist, so they read the final
        // page count.
        mIndicator.setViewPager(mViewPager);
        mHotSearchTabs.setupWithViewPager(mViewPager);
        mIndicator.setSelectedColor(getResources().getColor(R.color.main_color));
        mIndicator.setNormalColor(getResources().getColor(R.color.main_background));
    }

    /**
     * Shared with RecommendPagerAdapter; set in onCreate and filled only by showRecommendations.
     */
    private ArrayList<Object> pagerItems;

    /**
     * Shows category names and highlights the row whose position equals selectedCategory.
     */
    private class CategoryAdapter extends MyBaseAdapter<String> {

        public CategoryAdapter(Context context, ArrayList<String> items) {
            super(context, items);
        }

        /**
         * Stores the selection in the activity and redraws, so the highlight follows the last
         * tapped row.
         */
        public void select(int index) {
            selectedCategory = index;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_mcategory, null);
            }
            TextView textView = (TextView) convertView;
            textView.setText(items.get(position));
            // Only the selected row is drawn in main_color; all other rows use
            // search_zaiyan_color.
            textView.setTextColor(getResources().getColor(selectedCategory == position ? R.color.main_color : R.color.search_zaiyan_color));
            return convertView;
        }
    }

    /**
     * Loaded from R.array.SEARCH_CATEGORY in onCreate; row 0 is the default entry and is left out
     * of pageTitles.
     */
    private String[] categoryNames;
    /**
     * Starts at 0, so the first category row is highlighted until another row is picked.
     */
    private int selectedCategory = 0;

    /**
     * Returns a fixed name for this screen.
     */
    @Override
    public String getFriendlyPageName() {
        return "搜索界面";
    }
}
