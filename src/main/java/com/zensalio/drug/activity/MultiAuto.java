/*
 * Runs a search screen where the user types a keyword, picks a search category, reuses past
 * searches or taps a recommended keyword, and each path ends in search(), which opens a filtered
 * result list, saves the keyword to history and closes the screen. onCreate sets up views, loads
 * history from preferences, requests hot keywords, then binds adapters and listeners, and that
 * order is needed because the adapters wrap the same lists that loadData fills. Text edits fire
 * autocomplete requests whose replies fill a floating overlay, and the category dropdown shares
 * that overlay. Hot keywords come back as up to six groups, each shown as one ViewPager page of a
 * grid, with tab titles kept index-aligned with the groups.
 */
package com.zensalio.drug.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.drug.ui.adapter.MyBaseAdapter;
import com.zensalio.api.ApiUrls;
import com.zensalio.drug.R;
import com.zensalio.drug.widget.CommonNavBarView;
import com.android.customviews.indicator.CircleIndicator;
import com.zensalio.drug.widget.viewpager.PageIndicator;
import com.zensalio.model.ReCiModel;
import com.zensalio.model.ReCiModel.User.ApprovalYear;
import com.zensalio.model.ReCiModel.User.Company;
import com.zensalio.model.ReCiModel.User.Drugname;
import com.zensalio.model.ReCiModel.User.Indications;
import com.zensalio.model.ReCiModel.User.Target;
import com.zensalio.model.ReCiModel.User.UspatentExpiration;
import com.zensalio.util.HttpClientManager;
import com.zensalio.util.JsonParserUtil;
import com.zensalio.util.PreferenceHelper;
import com.zensalio.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 多条件搜索
 *
 */
public class MultiAuto extends UMengJPushBaseFragmentActivity implements ViewPager.OnPageChangeListener, TextWatcher, View.OnClickListener {
    /**
     * Preference key for the history, stored as one comma-joined string with the newest keyword
     * first.
     */
    public final static String SEARCH_HISTORY = "search_history";
    EditText searchEdit;
    private ListView historyList;
    private BaseAdapter historyAdapter;
    /**
     * Wraps the history list, so any change to that list must be followed by notifyDataSetChanged.
     */
    private ArrayList<String> history;
    //推荐词
    private ViewPager viewPager;
    private CircleIndicator circleIndicator;
    private ImageButton closeButton;
    //每个分类的推荐词列表
    private ArrayList<Object> reciGroups;
    private RelativeLayout floatSearchLayout;
    private TextView clearButton;
    private TextView searchButton;
    //搜索框提示文字
    private String[] hints;
    //分类标签
    private PageIndicator pageIndicator;
    private PagerAdapter reciPagerAdapter;
    //搜索类型
    int keywordType = 6;

    private RelativeLayout categoryButton;

    TextView categoryText;
    ImageView categoryArrow;
    ListView categoryList;
    CategoryAdapter categoryAdapter;
    ListView autoCompleteList;
    // 展开状态
    boolean categoryExpanded = false;

    /**
     * Element 0 is left out of the tab titles; the remaining entries become pageTitles.
     */
    private String[] categories;
    //分类标签的title
    private ArrayList<String> pageTitles = new ArrayList<String>();
    /**
     * Belongs to the activity rather than CategoryAdapter, so the highlight survives the new
     * adapter built each time the dropdown opens.
     */
    private int selectedCategory = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_search:
                search(searchEdit.getText().toString().trim());
                break;
            case R.id.close:
                searchEdit.setText("");
                break;
            case R.id.btn_qingchu:
                clearHistory();
                break;
            case R.id.search_category:
                toggleCategory();
                break;
            // Tapping the overlay outside its lists closes the category dropdown, resetting its
            // state and arrow, hides autocomplete, and then hides the overlay.
            case R.id.rl_float_search:
                if (categoryList.getVisibility() == View.VISIBLE) {
                    categoryList.setVisibility(View.GONE);
                    categoryExpanded = false;
                    categoryArrow.setImageResource(R.drawable.opendown);
                }
                if (autoCompleteList.getVisibility() == View.VISIBLE) {
                    autoCompleteList.setVisibility(View.GONE);
                }
                floatSearchLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sousuo_frame);
        // Both lists must exist before loadData fills them and before bindListeners hands them to
        // adapters.
        history = new ArrayList<String>();
        reciGroups = new ArrayList<Object>();
        categories = getResources().getStringArray(R.array.SEARCH_CATEGORY);
        initViews();
        loadData();
        bindListeners();
    }

    private void initViews() {
        categoryButton = (RelativeLayout) findViewById(R.id.search_category);
        searchEdit = (EditText) findViewById(R.id.et_auto);
        circleIndicator = (CircleIndicator) findViewById(R.id.indicator);
        categoryText = (TextView) findViewById(R.id.tv_category);
        categoryArrow = (ImageView) findViewById(R.id.iv_category);
        circleIndicator.setPadding(circleIndicator.getPaddingLeft(), 5, circleIndicator.getPaddingRight(), 5);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        historyList = (ListView) findViewById(R.id.list_history);
        historyList.setFocusable(false);
        clearButton = (TextView) findViewById(R.id.btn_qingchu);
        pageIndicator = (PageIndicator) findViewById(R.id.hot_search_tabs);

        navigationBar = (CommonNavBarView) findViewById(R.id.app_navbar);
        navigationBar.setVisibility(View.VISIBLE);
        categoryList = (ListView) findViewById(R.id.category_list);
        autoCompleteList = (ListView) findViewById(R.id.search_list);
        floatSearchLayout = (RelativeLayout) findViewById(R.id.rl_float_search);
        searchButton = (TextView) findViewById(R.id.text_search);
        closeButton = (ImageButton) findViewById(R.id.close);
    }

    private void loadData() {
        // add history
        String hist = (String) PreferenceHelper.get(this, SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(hist)) {
            history.addAll(Arrays.asList(hist.split(",")));
        }

        // add hot search keywords
        String url = ApiUrls.getHotSearchUrl();
        // The reply is handled after onCreate returns and uses reciPagerAdapter, which
        // bindListeners creates; a failed request leaves the pager empty.
        HttpClientManager.getInstance().send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                onRecommendResponse(responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });

        // add indicator
        pageTitles.addAll(Arrays.asList(categories).subList(1, categories.length));
        hints = getResources().getStringArray(R.array.DRUG_HINTS_ARRAY);
    }

    private void bindListeners() {
        categoryButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        // The list is shown only when history is non-empty; clearHistory hides it again.
        if (history != null && history.size() > 0) {
            historyList.setVisibility(View.VISIBLE);
        }
        historyList.setAdapter(historyAdapter = new ArrayAdapter<String>(this, R.layout.item_msearch_history_list, R.id.search_item_text, history));
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row index matches history because the adapter wraps that same list.
                search(history.get(i));
            }
        });

        viewPager.setAdapter(reciPagerAdapter = new ReciPagerAdapter<Object>(reciGroups));

        // 搜索框
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnKeyListener(keyListener);

        navigationBar.setCenterText(getResources().getString(R.string.searchbar_right_btn2));
        floatSearchLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Rebuilds history from the persisted string rather than the in-memory list, moving the
     * keyword to the front, then writes it back. Example: stored "a,b,c" with keyword "b" gives
     * "b,a,c"; a new keyword "d" gives "d,a,b,c". Empty keywords are not saved.
     */
    private void saveHistory(final String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            String hist = (String) PreferenceHelper.get(this, SEARCH_HISTORY, "");

            if (hist.length() > 0) {
                history.clear();
                String[] lists = hist.split(",");
                // This local list shadows the historyList field only inside this block; the
                // visibility check below uses the ListView field.
                ArrayList<String> historyList = new ArrayList<String>(Arrays.asList(lists));
                if (historyList.contains(keyword)) {
                    historyList.remove(keyword);
                }
                historyList.add(0, keyword);
                history.addAll(historyList);
            } else {
                // With nothing persisted, the in-memory list is taken as the base, so the keyword
                // becomes its first entry.
                history.add(0, keyword);
            }
            if (historyList.getVisibility() == View.GONE) {
                historyList.setVisibility(View.VISIBLE);
            }

            PreferenceHelper.put(this, SEARCH_HISTORY, Utility.joinWithComma(history));

            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This is called when users click search btn and history item.
     */
    final void search(final String keyword) {
        // An empty keyword opens the list by type 3 with no keyword instead of running a keyword
        // search.
        if (keyword == null || keyword.length() <= 0) {
            Utility.openFilterListByType(MultiAuto.this, 3, "", -1, -1);
        } else {
            Utility.openFilterList(MultiAuto.this, keyword, keywordType, -1);
            searchEdit.clearFocus();
        }
        // Runs after the result screen is opened, and finish() then closes this screen, so each
        // search leaves it.
        saveHistory(keyword);
        finish();
    }

    /**
     * Clear all search history
     */
    private void clearHistory() {
        history.clear();
        // Removes the key instead of writing an empty string; loadData treats both the same.
        PreferenceHelper.remove(this, SEARCH_HISTORY);
        historyAdapter.notifyDataSetChanged();
        historyList.setVisibility(View.GONE);
    }

    /**
     * 自动补全
     */
    private void showAutoComplete(final ArrayList<String> keywords) {
        // The overlay is shown even for an empty result, with only the list hidden.
        floatSearchLayout.setVisibility(View.VISIBLE);
        if (keywords.size() <= 0) {
            autoCompleteList.setVisibility(View.GONE);
        } else {
            // Showing suggestions closes the category dropdown and resets its flag and arrow so
            // toggleCategory stays in step.
            autoCompleteList.setVisibility(View.VISIBLE);
            categoryList.setVisibility(View.GONE);
            categoryExpanded = false;
            categoryArrow.setImageResource(R.drawable.opendown);
            autoCompleteList.setAdapter(new ArrayAdapter<String>(this, R.layout.item_msearch_auto_complete, R.id.search_item_text, keywords));
            // The listener reads the same list the adapter shows, so row i is keywords.get(i).
            autoCompleteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    search(keywords.get(i));
                }
            });
        }
    }

    private void showCategories(final String[] keywords) {
        // Autocomplete and the dropdown share the overlay, so opening one hides the other.
        autoCompleteList.setVisibility(View.GONE);
        floatSearchLayout.setVisibility(View.VISIBLE);
        if (keywords.length <= 0) {
            categoryList.setVisibility(View.GONE);
        } else {
            categoryList.setVisibility(View.VISIBLE);
            // A new adapter is built each time the dropdown opens; the highlight persists through
            // the selectedCategory field.
            categoryList.setAdapter(categoryAdapter = new CategoryAdapter(this, new ArrayList<String>(Arrays.asList(keywords))));
            categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    categoryText.setText(keywords[i]);
                    updateHint(i);
                    keywordType = i;
                    categoryAdapter.selectItem(i);
                    categoryAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void updateHint(int index) {
        // Throws if index is beyond the hints array, so hints must cover every category row.
        searchEdit.setHint(hints[index]);
    }

    private void toggleCategory() {
        // Flips categoryExpanded and swaps the arrow image; expanding rebuilds the dropdown
        // through showCategories.
        final Drawable arrow;
        if (!categoryExpanded) {
            arrow = getResources().getDrawable(R.drawable.openup);
            categoryExpanded = true;
            showCategories(categories);
        } else {
            arrow = getResources().getDrawable(R.drawable.opendown);
            categoryExpanded = false;
            categoryList.setVisibility(View.GONE);
        }
        categoryArrow.setImageDrawable(arrow);
    }

    //================================================//
    //         UI Event Listeners
    //================================================//
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The clear button shows only while the field holds text.
        if (charSequence.length() > 0) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Each edit sends a new request with the trimmed text, and each successful reply replaces
        // the suggestion list; replies are shown in whatever order they arrive.
        if (keywordType == 6) {
            String url = ApiUrls.getAutoCompleteUrl(editable.toString().trim());

            HttpClientManager.getInstance().send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {

                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The suggestion list is shown only when Utility.isLoginSuccess accepts the
                    // reply.
                    if (Utility.isLoginSuccess(responseInfo.result)) {
                        ArrayList<String> lists = JsonParserUtil.parseStringList(responseInfo.result)._stringlistdata;
                        showAutoComplete(lists);
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {

                }
            });
        }
    }

    final void onRecommendResponse(String result) {
        // Replies that Utility.isLoginSuccess rejects are dropped, leaving the pager empty.
        if (Utility.isLoginSuccess(result)) {
            showRecommendations(result);
        }
    }

    /**
     * 解析返回的推荐词并显示
     */
    private void showRecommendations(final String result) {
        // Groups are added in a fixed order with fixed title slots: drug name 0, company 1,
        // approval year 2, indications 3, target 4, patent expiration 5, so the title list needs
        // at least six entries.
        ReCiModel reciModel = JsonParserUtil.fromJson(result, ReCiModel.class);
        ArrayList<Drugname> drugNameLists = reciModel.user.drugname;
        ArrayList<Company> companyLists = reciModel.user.company;
        ArrayList<ApprovalYear> approvalYearLists = reciModel.user.approvalYear;
        ArrayList<Indications> indicationsLists = reciModel.user.indications;
        ArrayList<UspatentExpiration> uspatentExpirationLists = reciModel.user.uspatentExpiration;
        ArrayList<Target> targetLists = reciModel.user.target;
        // Titles are kept in step with the groups actually added, so a skipped group drops its title too.
        ArrayList<String> allTitles = new ArrayList<String>(pageTitles);
        pageTitles.clear();

        // Null or empty groups are skipped. Example: if only company and target have items,
        // reciGroups holds those two lists and pageTitles becomes titles 1 and 4, so page 0 is
        // company and page 1 is target.
        if (drugNameLists != null && drugNameLists.size() > 0) {
            reciGroups.add(drugNameLists);
            pageTitles.add(allTitles.get(0));
        }
        if (companyLists != null && companyLists.size() > 0) {
            reciGroups.add(companyLists);
            pageTitles.add(allTitles.get(1));
        }
        if (approvalYearLists != null && approvalYearLists.size() > 0) {
            reciGroups.add(approvalYearLists);
            pageTitles.add(allTitles.get(2));
        }
        if (indicationsLists != null && indicationsLists.size() > 0) {
            reciGroups.add(indicationsLists);
            pageTitles.add(allTitles.get(3));
        }
        if (targetLists != null && targetLists.size() > 0) {
            reciGroups.add(targetLists);
            pageTitles.add(allTitles.get(4));
        }
        if (uspatentExpirationLists != null && uspatentExpirationLists.size() > 0) {
            reciGroups.add(uspatentExpirationLists);
            pageTitles.add(allTitles.get(5));
        }
        reciPagerAdapter.notifyDataSetChanged();
        // 滚动indicator
        viewPager.setOffscreenPageLimit(reciGroups.size());
        // The indicators are attached only after the groups are in place, so they see the final
        // page count.
        circleIndicator.setViewPager(viewPager);
        pageIndicator.setViewPager(viewPager);
        // Page changes come through pageIndicator to this activity, which forwards them to
        // circleIndicator in onPageSelected.
        pageIndicator.setOnPageChangeListener(this);
        circleIndicator.setSelectedColor(getResources().getColor(R.color.main_color));
        circleIndicator.setNormalColor(getResources().getColor(R.color.main_background));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the dot indicator on the same page as the tab indicator.
        circleIndicator.setCurrentPosition(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 给gridView填充数据
     */
    private <T> void bindGridItems(GridView gridView, T item) {
        // item is one group list from reciGroups; its elements are model objects that
        // ReciGridAdapter sorts by type.
        gridView.setAdapter(new ReciGridAdapter((ArrayList) item));
    }

    //================================================//
    //             Inner classes
    //================================================//
    class ReciPagerAdapter<T> extends PagerAdapter {
        private ArrayList<T> items;

        /**
         * Holds reciGroups by reference, so getCount follows groups added later once
         * notifyDataSetChanged runs.
         */
        public ReciPagerAdapter(final ArrayList<T> lists) {
            this.items = lists;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the GridView itself as the page key, so identity is enough
            // here.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new GridView filled with the group at its position and removed from
            // the container in destroyItem.
            GridView gridView = (GridView) View.inflate(getBaseContext(), R.layout.item_reci_gridview_in_viewpager, null);
            T data = items.get(position);
            bindGridItems(gridView, data);
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on pageTitles being index-aligned with reciGroups, which showRecommendations
            // keeps.
            return pageTitles.get(position);
        }
    }

    class CategoryAdapter extends MyBaseAdapter<String> {
        public CategoryAdapter(Context context, ArrayList<String> items) {
            super(context, items);
        }

        public void selectItem(int index) {
            // Writes the activity field so the highlight persists when the dropdown is rebuilt.
            selectedCategory = index;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            TextView text;
            if (view == null) {
                // Reuses the recycled row when one is given; item_mcategory must have a TextView
                // as its root.
                text = (TextView) View.inflate(context, R.layout.item_mcategory, null);
            } else {
                text = (TextView) view;
            }
            text.setText(items.get(i));
            // Only the row at selectedCategory is drawn in the main color; every other row gets
            // the normal color.
            if (selectedCategory == i) {
                text.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                text.setTextColor(getResources().getColor(R.color.search_zaiyan_color));
            }

            return text;
        }
    }

    /**
     * 单击推荐词的listener
     *
     * @param <T>
     */
    private class KeywordClickListener<T> implements View.OnClickListener {
        /**
         * The model object behind the tapped grid cell; its type decides where the search type is
         * read from.
         */
        private T item;

        public KeywordClickListener(T item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // The cell text is the keywordName set in ReciGridAdapter, so the searched keyword and
            // its parentId come from the same object.
            TextView tv = (TextView) view;
            String keyword = tv.getText().toString().trim();

            // Each hot-keyword type sets keywordType to its own parentId; an item of another type
            // leaves keywordType unchanged.
            if (item instanceof Drugname) {
                keywordType = ((Drugname) item).phonekeyword.parentId;
            } else if (item instanceof Company) {
                keywordType = ((Company) item).phonekeyword.parentId;
            } else if (item instanceof ApprovalYear) {
                keywordType = ((ApprovalYear) item).phonekeyword.parentId;
            } else if (item instanceof Indications) {
                keywordType = ((Indications) item).phonekeyword.parentId;
            } else if (item instanceof Target) {
                keywordType = ((Target) item).phonekeyword.parentId;
            } else if (item instanceof UspatentExpiration) {
                keywordType = ((UspatentExpiration) item).phonekeyword.parentId;
            }

            // search also saves the keyword to history and closes the screen.
            search(keyword);
        }
    }

    //================================================//
    //        listener for the keyboard enter to search
    //================================================//
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            // Acting only on ACTION_DOWN runs one search per Enter press; returning true consumes
            // it, while other keys and the Enter release return false.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER) {
                search(searchEdit.getText().toString().trim());
                return true;
            }
            return false;
        }
    };

    /**
     * gridView的热搜词集合
     */
    class ReciGridAdapter<T> extends BaseAdapter {
        /**
         * One group list from reciGroups; its elements are expected to be one of the six
         * hot-keyword model types.
         */
        private final ArrayList<T> items;

        public ReciGridAdapter(final ArrayList<T> lists) {
            this.items = lists;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ItemHolder itemHolder;
            // New cells store an ItemHolder in their tag so recycled cells skip findViewById.
            if (view == null) {
                view = View.inflate(MultiAuto.this, R.layout.tv_reci_in_gridview, null);
                itemHolder = new ItemHolder();
                itemHolder.textView = (TextView) view.findViewById(R.id.te_reci_item_in_gridview);

                view.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) view.getTag();
            }
            T item = items.get(i);
            // Each model type carries its own phonekeyword, so the text is read per type; an
            // element of another type keeps the recycled cell's old text.
            if (item instanceof Drugname) {
                itemHolder.textView.setText(((Drugname) item).phonekeyword.keywordName);
            } else if (item instanceof Company) {
                itemHolder.textView.setText(((Company) item).phonekeyword.keywordName);
            } else if (item instanceof ApprovalYear) {
                itemHolder.textView.setText(((ApprovalYear) item).phonekeyword.keywordName);
            } else if (item instanceof Indications) {
                itemHolder.textView.setText(((Indications) item).phonekeyword.keywordName);
            } else if (item instanceof Target) {
                itemHolder.textView.setText(((Target) item).phonekeyword.keywordName);
            } else if (item instanceof UspatentExpiration) {
                itemHolder.textView.setText(((UspatentExpiration) item).phonekeyword.keywordName);
            }
            // The listener is reset on every bind because a recycled cell may have shown a
            // different item.
            itemHolder.textView.setOnClickListener(new KeywordClickListener<T>(item));
            return view;
        }
    }

    /**
     * Caches the keyword TextView of one grid cell through the view tag.
     */
    static class ItemHolder {
        public TextView textView;
    }
}
