/*
 * Drives a search screen made of four parts: an input box with a category dropdown, live
 * suggestions fetched while typing in smart-search mode, a search history kept in preferences as
 * one comma-joined string, and hot keywords fetched once and shown as one grid page per keyword
 * group. The field type carries the chosen category, from the dropdown or from a tapped hot word,
 * into toSearch. toSearch records the search, saves the history and finishes the activity.
 * onCreate must call initView, initData and initListener in that order, because adapters and
 * listeners use the views and lists made earlier. The overlay rl_float holds both the suggestion
 * list and the category list, and isOpen keeps the arrow icon in step with the category list.
 */
package com.zensalio.drug.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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

import com.pelroza.android.filter.view.PageIndicator;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.model.ReCiModel;
import com.zensalio.drug.model.ReCiModel.User.ApprovalYear;
import com.zensalio.drug.model.ReCiModel.User.Company;
import com.zensalio.drug.model.ReCiModel.User.Drugname;
import com.zensalio.drug.model.ReCiModel.User.Indications;
import com.zensalio.drug.model.ReCiModel.User.Target;
import com.zensalio.drug.model.ReCiModel.User.UspatentExpiration;
import com.zensalio.drug.netrequest.ApiRequest;
import com.zensalio.drug.ui.adapter.BaseTextAdapter;
import com.zensalio.drug.ui.adapter.ListTextAdapter;
import com.zensalio.drug.util.HttpHelper;
import com.zensalio.drug.util.Utility;
import com.android.customviews.indicator.CircleIndicator;

import ad.JsonParser2;
import ad.PreferenceReader;
import com.android.common.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the TextWatcher for the input box and as the click listener for the category header,
 * clear button, overlay and search button; onSuccess receives the suggestion responses.
 */
public class MultiAuto extends BaseActivity implements TextWatcher, View.OnClickListener {
    // 历史记录存放的key
    public static final String SEARCH_HISTORY = "search_history";
    EditText et_auto;//自动完成输入框
    private TextView tv_qingchu; //清除历史记录
    private ListView search_list; //自动完成列表
    private TextView tv_category;//搜索类别
    private ImageView iv_category;
    private RelativeLayout search_category;
    private ListView lv_category;
    private CircleIndicator indicator;
    private ArrayList<String> historylist; //搜索记录数组
    private BaseAdapter adapter;
    private RelativeLayout rl_float;
    /**
     * Only the value 6 makes afterTextChanged ask for suggestions; other values come from a
     * category position minus one or from a hot word's parentId.
     */
    private int type = 6;// 搜索类型，6：智能搜索
    private boolean isOpen = false;// 标记下拉框的状态
    private TextView tv_search;// 搜索按钮
    private ImageButton tv_close;// 输入框右侧的x按钮
    private PageIndicator tabs;
    private ListView history_list;
    private ViewPager viewPager;
    private ArrayList<String> pageTitles = new ArrayList<String>();// 热词的标题内容
    private ArrayList<Object> list_item = null;
    private PagerAdapter pagerAdapter;
    /**
     * Element 0 is the smart-search entry, and the remaining elements double as the hot word page
     * titles.
     */
    private String[] SEARCH_CATEGORY; // 搜索类别
    private CategoryAdapter categoryAdapter;
    /**
     * Position of the highlighted category row; it starts at 0, which matches the initial type 6.
     */
    private int index = 0;
    /**
     * Indexed by category list position in changeHint, so it needs at least as many entries as
     * SEARCH_CATEGORY.
     */
    private String[] DRUG_HINTS_ARRAY;
    private View.OnKeyListener listener = new ScreenStateReceiver(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_category:
                changeCategory();
                break;
            case R.id.close:
                et_auto.setText("");
                break;
            case R.id.btn_qingchu:
                clearSearchHistory();
                break;
            case R.id.rl_float_search:
                // Tapping the overlay background closes whichever list is showing and resets the
                // arrow before hiding the overlay itself.
                if (lv_category.getVisibility() == View.VISIBLE) {
                    lv_category.setVisibility(View.GONE);
                    isOpen = false;
                    iv_category.setImageResource(R.drawable.opendown);
                }
                if (search_list.getVisibility() == View.VISIBLE) {
                    search_list.setVisibility(View.GONE);

                }
                rl_float.setVisibility(View.GONE);
                break;
            case R.id.text_search:
                toSearch(et_auto.getText().toString().trim());
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sousuo_frame);
        historylist = new ArrayList<String>();
        list_item = new ArrayList<>();
        // Loaded before initData, which derives pageTitles from it.
        SEARCH_CATEGORY = getResources().getStringArray(R.array.SEARCH_CATEGORY);
        initView();
        initData();
        initListener();

    }

    private void initView() {
        myToolBar.setTitle(ResourceUtil.getString(R.string.searchbar_txv));//改变title
        // 标题栏上的三个视图
        search_category = (RelativeLayout) findViewById(R.id.search_category);
        et_auto = (EditText) findViewById(R.id.et_auto);
        indicator = (CircleIndicator) findViewById(R.id.indicator);
        tv_category = (TextView) findViewById(R.id.tv_category);
        iv_category = (ImageView) findViewById(R.id.iv_category);
        indicator.setDotSize(5);
        indicator.setDotSpacing(5);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // 历史记录列表
        history_list = (ListView) findViewById(R.id.list_history);
        history_list.setFocusable(false);
        // 清除历史记录按钮
        tv_qingchu = (TextView) findViewById(R.id.btn_qingchu);
        // 热搜组件
        tabs = (PageIndicator) findViewById(R.id.hot_search_tabs);
        // 类别列表
        lv_category = (ListView) findViewById(R.id.category_list);
        // 自动完成搜索列表
        search_list = (ListView) findViewById(R.id.search_list);
        // 浮动搜索框
        rl_float = (RelativeLayout) findViewById(R.id.rl_float_search);
        // 搜索按钮
        tv_search = (TextView) findViewById(R.id.text_search);
        // 清除输入框按钮
        tv_close = (ImageButton) findViewById(R.id.close);

    }


    // 初始化自动完成列表，热词，历史记录
    private void initData() {
        // 初始化历史记录
        String history = (String) PreferenceHelper.get(this, "search_history", "");
        // Without this check an empty preference would split into one empty entry, because
        // "".split(",") returns a single empty string.
        if (!TextUtils.isEmpty(history)) {
            // 搜索记录列表不为空，将搜索记录放到列表中
            historylist.addAll(Arrays.asList(history.split(",")));
        }
        // 初始化热词
        String reciUrl = Setting.getReCiUrl();
        // The request is asynchronous, so the hot word pages stay empty until ReCiCallback gets a
        // response.
        HttpHelper.getInstance().send(HttpRequest.HttpMethod.GET, reciUrl, new ReCiCallback(this));
        // 加载类别及对应的热词的标题
        pageTitles.addAll(Arrays.asList(SEARCH_CATEGORY).subList(1, SEARCH_CATEGORY.length));
        // 类别及对应的热词输入框提示文字
        DRUG_HINTS_ARRAY = getResources().getStringArray(R.array.DRUG_HINTS_ARRAY);

    }

    private void initListener() {
        search_category.setOnClickListener(MultiAuto.this);// 搜索类别
        tv_qingchu.setOnClickListener(MultiAuto.this);// 清除
        // The history list is shown only when saved entries exist; otherwise it keeps its layout
        // visibility.
        if (historylist != null && historylist.size() > 0) {
            history_list.setVisibility(View.VISIBLE);
        }
        adapter = new ListTextAdapter(this, R.layout.item_msearch_history_list, historylist);
        history_list.setAdapter(adapter);
        // 历史记录列表项点击事件

        history_list.setOnItemClickListener(HistoryClickFactory.create(this));
        // The pager shares list_item by reference, so showReCiResult fills that same list and then
        // notifies the adapter.
        pagerAdapter = new ReCiPagerAdapter(list_item);
        viewPager.setAdapter(pagerAdapter);
        et_auto.addTextChangedListener(this);
        et_auto.setOnKeyListener(listener);
        rl_float.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }


    /**
     * 历史记录列表点击事件
     */
    final void onHistoryItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes the history row is a RelativeLayout whose first child is the TextView holding
        // the term.
        RelativeLayout re = (RelativeLayout) view;
        TextView tview = (TextView) re.getChildAt(0);
        String str = tview.getText().toString().trim();
        et_auto.setText(str);
        et_auto.setSelection(str.length());
        toSearch(str);
    }

    /**
     * Rebuilds the list from the stored string with the new term moved to the front, for example
     * stored "a,b,c" plus a search for "b" gives "b,a,c"; no limit is put on the number of
     * entries.
     */
    private void saveSearchHistory(String str) {
        // 保存历史记录
        if (!TextUtils.isEmpty(str)) {
            String history = (String) PreferenceHelper.get(this, "search_history", "");
            // Both branches rebuild historylist in memory, and the preference is then rewritten
            // from it.
            if (history.length() > 0) {
                // 判断是否重复
                historylist.clear();
                ArrayList<String> tempList = new ArrayList<String>(Arrays.asList(history.split(",")));
                if (tempList.contains(str)) {
                    tempList.remove(str);
                }
                tempList.add(0, str);
                historylist.addAll(tempList);
            } else {
                historylist.add(0, str);
            }

            if (history_list.getVisibility() == View.GONE) {
                history_list.setVisibility(View.VISIBLE);
            }
            // Terms are joined with commas, so a term that itself contains a comma comes back as
            // separate entries on the next read.
            PreferenceHelper.put(this, "search_history", TextUtils.join(",", historylist));

            // 更新历史记录列表
            adapter.notifyDataSetChanged();
        }
    }

    final void toSearch(String str) {
        // An empty query opens search through Utility.openSearch instead of recording one;
        // saveSearchHistory then skips the empty string, and finish runs in both cases.
        if (str == null || str.length() <= 0) {
            Utility.openSearch(this, 4, -1);
        } else {
            // Passes the current type, so the category from the dropdown or from a hot word is
            // what gets recorded.
            Utility.recordSearch(this, 1, str, 0, type);
            et_auto.clearFocus();
        }
        saveSearchHistory(str);
        finish();
    }


    /**
     * 清除历史记录
     */
    private void clearSearchHistory() {
        // Clears the in-memory list and the stored key together, so the next saveSearchHistory
        // starts from an empty history.
        historylist.clear();
        PreferenceHelper.remove(this, "search_history");

        // 更新历史记录列表
        adapter.notifyDataSetChanged();

        history_list.setVisibility(View.GONE);
    }

    /**
     * 显示自动完成列表
     *
     * @param list
     */
    private void auto_complete(ArrayList<String> list) {
        // The overlay stays visible even for a null or empty list; only the suggestion list is
        // hidden then.
        rl_float.setVisibility(View.VISIBLE);
        if (list != null && list.size() > 0) {
            search_list.setVisibility(View.VISIBLE);
            lv_category.setVisibility(View.GONE);
            // Opening suggestions closes the category list, so isOpen and the arrow are reset with
            // it.
            isOpen = false;
            iv_category.setImageResource(R.drawable.opendown);
            search_list.setAdapter(new ListTextAdapter(this, R.layout.item_msearch_auto_complete, list));
            search_list.setOnItemClickListener(AutoCompleteClickFactory.create(this));
        } else {
            search_list.setVisibility(View.GONE);
        }
    }

    /**
     * 自动完成列表点击事件
     */
    final void onAutoCompleteItemClick(AdapterView<?> parent, View view, int position, long id) {
        RelativeLayout re = (RelativeLayout) view;
        TextView tv = (TextView) re.getChildAt(0);
        et_auto.setText(tv.getText().toString().trim());
        et_auto.setSelection(tv.getText().toString().trim().length());
        toSearch(tv.getText().toString().trim());
        search_list.setVisibility(View.GONE);
    }

    /**
     * 显示类别列表
     *
     * @param categories
     */
    private void categorys(String[] categories) {
        search_list.setVisibility(View.GONE);
        rl_float.setVisibility(View.VISIBLE);
        // An empty array hides the category list but still leaves the overlay showing.
        if (categories.length <= 0) {
            lv_category.setVisibility(View.GONE);
        } else {
            lv_category.setVisibility(View.VISIBLE);
            categoryAdapter = new CategoryAdapter(this, new ArrayList<String>(Arrays.asList(categories)));
            lv_category.setAdapter(categoryAdapter);
            lv_category.setOnItemClickListener(CategoryClickFactory.create(this));
        }
    }

    /**
     * 类别列表点击事件
     */
    final void onCategoryItemClick(AdapterView<?> parent, View view, int position, long id) {
        String text = ((TextView) view).getText().toString().trim();
        // Row 0 is smart search and maps to type 6; any other row maps one lower, so row 3 gives
        // type 2.
        if (position == 0) {
            type = 6;
        } else {
            type = position - 1;
        }
        categoryAdapter.setSelected(position);
        tv_category.setText(text);
        // The hint uses the row position itself, not the derived type.
        changeHint(position);
        lv_category.setVisibility(View.GONE);
        isOpen = false;
        iv_category.setImageResource(R.drawable.opendown);
    }

    private void changeHint(int position) {
        et_auto.setHint(DRUG_HINTS_ARRAY[position]);
    }

    private class CategoryAdapter extends BaseTextAdapter<String> {

        public CategoryAdapter(Context context, ArrayList<String> list) {
            super(context, list);
        }

        /**
         * Writes the outer index field, and the rebinding after notifyDataSetChanged moves the
         * highlight.
         */
        public void setSelected(int selected) { // 类别列表选中项
            index = selected;
            notifyDataSetChanged();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_mcategory, null);
            }
            TextView tv = (TextView) convertView;
            tv.setText(list.get(position));
            // Both branches set a colour, so a recycled row never keeps the highlight from its
            // earlier position.
            if (index == position) {
                tv.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                tv.setTextColor(getResources().getColor(R.color.search_zaiyan_color));
            }
            return tv;
        }
    }

    /**
     * 改变类别列表
     */
    private void changeCategory() {
        Drawable dw;
        // Toggles between opening the list through categorys and hiding it, and swaps the arrow
        // drawable to match.
        if (!isOpen) { // 默认的三个文本控件位置不会改变 改变的是对资源引用的drawable对象 （位置的左右上下 只是这个图片吧）
            dw = getResources().getDrawable(R.drawable.openup);
            isOpen = true;
            categorys(SEARCH_CATEGORY);
        } else {
            dw = getResources().getDrawable(R.drawable.opendown);
            isOpen = false;
            lv_category.setVisibility(View.GONE);
        }
        iv_category.setImageDrawable(dw);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Suggestions are requested only in smart-search mode; clearing the box in that mode hides
        // the suggestion list.
        if (type == 6) {
            String keyword = s.toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                ApiRequest.smartsearch(keyword, "", 0, this);
            } else {
                auto_complete(null);
            }

        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 输入框改变事件
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is shown only while the box holds text.
        if (s.length() > 0) {
            tv_close.setVisibility(View.VISIBLE);
        } else {
            tv_close.setVisibility(View.GONE);
        }
    }

    /**
     * 智能搜索 返回的数据
     *
     * @param arg0
     */
    @Override
    public void onSuccess(ResponseInfo<String> arg0, int metho) {
        // Builds the suggestion list from the strings in the "smartsc" array of the response and
        // passes it to auto_complete.
        super.onSuccess(arg0, metho);
        ArrayList<String> data = new ArrayList<String>();
        data.clear();
        try {
            String result = arg0.result;
            JSONObject jo = new JSONObject(result);
            // A response without "smartsc" passes an empty list, which hides the suggestion list.
            if (jo.has("smartsc")) {
                JSONArray smartsearch = jo.getJSONArray("smartsc");
                for (int i = 0; i < smartsearch.length(); i++) {
                    String json = smartsearch.getString(i);
                    data.add(json);
                }
                auto_complete(data);
            } else {
                auto_complete(data);
            }

        } catch (JSONException e) {
            // A malformed response is only logged, and the suggestion list keeps its previous
            // state.
            e.printStackTrace();
        }
    }

    /**
     * 处理热词请求返回的数据
     */
    final void handleReCi(String json){
        // The response is parsed only when Utility.isReCiQuery accepts it.
        if (Utility.isReCiQuery(json)) {
            showReCiResult(json);
        }
    }



    private void showReCiResult(String result) {
        // Groups are added in a fixed order and empty or missing groups are skipped; getPageTitle
        // depends on both.
        ReCiModel reciModel = JsonParserUtil.fromJson(result, ReCiModel.class);
        ArrayList<Drugname> drugs = reciModel.user.drugname;
        ArrayList<Company> companys = reciModel.user.company;
        ArrayList<ApprovalYear> years = reciModel.user.approvalYear;
        ArrayList<Indications> indications = reciModel.user.indications;
        ArrayList<UspatentExpiration> experis = reciModel.user.uspatentExpiration;
        ArrayList<Target> targets = reciModel.user.target;
        if (drugs != null && drugs.size() > 0) {
            list_item.add(drugs);
        }
        if (companys != null && companys.size() > 0) {
            list_item.add(companys);
        }
        if (years != null && years.size() > 0) {
            list_item.add(years);
        }
        if (indications != null && indications.size() > 0) {
            list_item.add(indications);
        }
        if (targets != null && targets.size() > 0) {
            list_item.add(targets);
        }
        if (experis != null && experis.size() > 0) {
            list_item.add(experis);
        }
        pagerAdapter.notifyDataSetChanged();
        // Keeps every group page alive, so swiping never rebuilds a grid.
        viewPager.setOffscreenPageLimit(list_item.size());
        indicator.setViewPager(viewPager);
        tabs.a(viewPager);
        indicator.setSelectedColor(getResources().getColor(R.color.main_color));
        indicator.setNormalColor(getResources().getColor(R.color.main_background));
    }


    static class ReCiViewHolder {
        public TextView label;
    }

    /**
     * 热词GridView适配器
     *
     * @param <T>
     */
    class ReCiGridAdapter<T> extends BaseAdapter {
        /**
         * Holds one keyword group, meaning the page's element of the pager list.
         */
        private final ArrayList<T> list_item;

        public ReCiGridAdapter(ArrayList<T> list_item) {
            this.list_item = list_item;
        }

        @Override
        public int getCount() {
            return list_item.size();
        }

        @Override
        public Object getItem(int position) {
            return list_item.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, android.view.ViewGroup parent) {
            ReCiViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(MultiAuto.this, R.layout.tv_reci_in_gridview, null);
                holder = new ReCiViewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.te_reci_item_in_gridview);
                convertView.setTag(holder);
            } else {
                holder = (ReCiViewHolder) convertView.getTag();
            }
            // Each group type has a phonekeyword whose keywordName is shown; an item of any other
            // type leaves the label text unchanged.
            Object item = list_item.get(position);
            if (item instanceof Drugname) {
                holder.label.setText(((Drugname) item).phonekeyword.keywordName);
            } else if (item instanceof Company) {
                holder.label.setText(((Company) item).phonekeyword.keywordName);
            } else if (item instanceof ApprovalYear) {
                holder.label.setText(((ApprovalYear) item).phonekeyword.keywordName);
            } else if (item instanceof Indications) {
                holder.label.setText(((Indications) item).phonekeyword.keywordName);
            } else if (item instanceof Target) {
                holder.label.setText(((Target) item).phonekeyword.keywordName);
            } else if (item instanceof UspatentExpiration) {
                holder.label.setText(((UspatentExpiration) item).phonekeyword.keywordName);
            }
            // A new listener is attached on every bind, so a recycled cell always acts on its
            // current item.
            holder.label.setOnClickListener(new KeywordClickListener<>(item));
            return convertView;
        }

    }

    /**
     * 热词点击响应
     */
    private class KeywordClickListener<T> implements View.OnClickListener {

        private T item;

        public KeywordClickListener(T item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            String text = ((TextView) v).getText().toString().trim();
            // Each hot word switches type to its keyword's parentId before searching, which
            // overrides the dropdown choice.
            if (item instanceof Drugname) {
                MultiAuto.this.type = (((Drugname) item).phonekeyword.parentId);
            } else if (item instanceof Company) {
                MultiAuto.this.type = (((Company) item).phonekeyword.parentId);
            } else if (item instanceof ApprovalYear) {
                MultiAuto.this.type = (((ApprovalYear) item).phonekeyword.parentId);
            } else if (item instanceof Indications) {
                MultiAuto.this.type = (((Indications) item).phonekeyword.parentId);
            } else if (item instanceof Target) {
                MultiAuto.this.type = (((Target) item).phonekeyword.parentId);
            } else if (item instanceof UspatentExpiration) {
                MultiAuto.this.type = (((UspatentExpiration) item).phonekeyword.parentId);
            }
            MultiAuto.this.toSearch(text);
        }
    }

    /**
     * 绑定数据到GridView
     *
     * @param list
     * @param list_item
     * @param <T>
     */
    private <T> void bindGrid(GridView list, T list_item) {
        // The cast holds because each pager element is itself an ArrayList of keyword models.
        @SuppressWarnings("unchecked")
        ReCiGridAdapter<T> adapter = new ReCiGridAdapter<T>((ArrayList<T>) list_item);
        list.setAdapter(adapter);
    }

    class ReCiPagerAdapter<T> extends PagerAdapter {

        /**
         * 这里的泛型类型应为药品名，公司，注册年份，适应症，药品靶点，专利到期
         */
        private ArrayList<T> rePiList;

        public ReCiPagerAdapter(ArrayList<T> arrayList) {
            this.rePiList = arrayList;
        }

        @Override
        public int getCount() {
            return rePiList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the GridView itself, so a page matches its key by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // One GridView is inflated for each page position and filled with that page's group.
            GridView list = (GridView) View.inflate(getBaseContext(), R.layout.item_reci_gridview_in_viewpager, null);
            T item = rePiList.get(position);
            bindGrid(list, item);
            container.addView(list);
            return list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The title is taken from pageTitles by the group type of the page, in the fixed order
            // used by showReCiResult.
            Object first = ((ArrayList<?>) rePiList.get(position)).get(0);
            int slot = first instanceof Drugname ? 0 : first instanceof Company ? 1 : first instanceof ApprovalYear ? 2
                    : first instanceof Indications ? 3 : first instanceof Target ? 4 : 5;
            return pageTitles.get(slot);
        }

    }


}
