/*
 * Shows a filter picker for one title of a SortData, either as a flat option list or as a two-pane
 * list of groups, and tracks which options are checked. onCreate reads the SortData from the
 * arguments. bindData then picks the mode and seeds the checked lists into sortData.mCheckDatas,
 * keeping separate copies in checkResults. This has to happen before onViewCreated and
 * onActivityCreated, which read hasGroups and the seeded selections. Content clicks toggle entries
 * in place in the lists held by mCheckDatas, menu clicks switch the shown group, and the confirm
 * click compares the live lists with the copies to decide whether to report a change.
 */
package com.zensalio.drug.ui.drug_library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.base.BaseListFragment;
import com.bean.SortData;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.adapter.ListFilterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterFragment extends BaseListFragment implements
        AdapterView.OnItemClickListener {


    /**
     * Bundle key under which newInstance stores the SortData and onCreate reads it back.
     */
    private static String sortDataKey = "sortData";
    /**
     * Selection marker for no narrowing: toggleSelection keeps it alone in a list, or puts it back
     * when a list would become empty.
     */
    private static String ALL_ITEM = "ALL";
    private static String allTag = "all";

    @BindView(R.id.lv_menu) ListView mMenuListView;
    @BindView(android.R.id.list) ListView mContentListView;
    @BindView(R.id.bt_confirm) Button mBtConfirm;

    /**
     * Title chosen by sortData.clickedPos; it is the key for every per-title map this fragment
     * reads or writes.
     */
    private String currentTitle;
    /**
     * Group whose options fill the content list in grouped mode; it starts as the first group
     * bindData iterates and changes in onItemClick.
     */
    private String currentKey;

    private ListFilterAdapter menuAdapter;
    private ListFilterAdapter contentAdapter;

    /**
     * True when the title's data is a map of groups; bindData sets it, and it decides menu
     * visibility and which branch each click handler takes.
     */
    private boolean hasGroups = false;

    /**
     * Group title mapped to that group's full option list, kept so onItemClick can show another
     * group's options.
     */
    private final HashMap<String, ArrayList<String>> groupItems = new HashMap<>();
    /**
     * Snapshot of the starting selection per title, held in lists separate from mCheckDatas so
     * in-place toggles leave it untouched; onClick compares the two.
     */
    final HashMap<String, Object> checkResults = new HashMap<>();

    SortData sortData;//筛选数据


    /**
     * Packs the SortData into the arguments; if it is null, onCreate binds nothing.
     */
    public static FilterFragment newInstance(SortData sortData) {
        FilterFragment f = new FilterFragment();
        Bundle args = new Bundle();
        args.putSerializable(sortDataKey, sortData);
        f.setArguments(args);
        return f;
    }


    FilterListener listener;

    /**
     * Confirm and close callbacks are sent here; without a listener, onClick does nothing.
     */
    public void setListener(FilterListener listener) {
        this.listener = listener;

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle saving) {
        super.onCreate(saving);
        menuAdapter = new ListFilterAdapter();
        contentAdapter = new ListFilterAdapter();
        Bundle args = getArguments();
        sortData = (SortData) args
                .getSerializable(sortDataKey);
        if (sortData != null) {
            final HashMap<String, Object> data = (HashMap<String, Object>) sortData.mDatas;// 数据
            final HashMap<String, Object> initData = (HashMap<String, Object>) sortData.mCheckDatas;// 默认数据
            // mDatas and mCheckDatas are both looked up by the title at clickedPos, so only that
            // title's data shape picks the mode; e.g. titles [A, B] with clickedPos 1 bind B's
            // options and B's defaults.
            currentTitle = sortData.title.get(sortData.clickedPos);
            bindData(data.get(currentTitle),initData.get(currentTitle));
        }
    }

    /**
     * Returns a fresh list holding only ALL on each call, so no two map entries share one default
     * list.
     */
    private ArrayList unsubscribeSubscriptions(){
        ArrayList<String> list=new ArrayList<>();
        list.add(ALL_ITEM);
        return list;
    }

    /**
     * A List selects flat mode and a HashMap selects grouped mode; any other type binds nothing
     * and leaves hasGroups false. In both modes a null or empty default becomes ALL. mCheckDatas
     * receives the lists that later clicks edit, while checkResults receives separate copies.
     */
    @SuppressWarnings("unchecked")
    private void bindData(Object list,Object checkdata){
        if (list instanceof List) {
            final List<String> temp = (List<String>) list;
            hasGroups = false;
            contentAdapter.refresh(temp);


            final List<String> ls = (List<String>) checkdata;
            boolean isNotNull = ls != null && ls.size() > 0;
            // Stores the caller's own list when it has entries, so later toggles change sortData
            // directly.
            sortData.mCheckDatas.put(currentTitle, isNotNull ? ls:unsubscribeSubscriptions());
            /*选中的数据*/
            checkResults.put(currentTitle, isNotNull ? copyList(ls):unsubscribeSubscriptions());
        } else if (list instanceof HashMap) {
            hasGroups = true;
            final Map<String, ArrayList<String>> groups = (Map<String, ArrayList<String>>) checkdata;
            boolean isNotNull = groups != null && groups.size() > 0;
            final HashMap<String, ArrayList<String>> data = (HashMap<String, ArrayList<String>>) list;
            final HashMap<String, ArrayList<String>> results = new HashMap<>();
            final HashMap<String, ArrayList<String>> emptyResults = new HashMap<>();
            ArrayList<String> menuItems = new ArrayList<>();
            int i = 0;
            // Each group is registered in groupItems and added to the menu in HashMap iteration
            // order; the first entry iterated fills the content list and becomes currentKey.
            for (Map.Entry<String, ArrayList<String>> entry : data
                    .entrySet()) {
                final String title = entry.getKey();
                final ArrayList<String> items = entry.getValue();
                groupItems.put(title, items);
                // 没有默认选中数据时，每组默认选中 ALL
                if (!isNotNull&& (emptyResults.size() == i||results.size()==i) ) {
                    emptyResults.put(title, unsubscribeSubscriptions());
                    results.put(title, unsubscribeSubscriptions());
                }
                if (i == 0) {
                    contentAdapter.refresh(items);
                    currentKey = title;
                }
                menuItems.add(title);
                i++;
            }
            menuAdapter.refresh(menuItems);
            // With defaults, the given map is stored as is and checkResults gets copyMap of it.
            // Without defaults, results and emptyResults hold equal but separate lists; e.g.
            // groups X and Y give {X:[ALL], Y:[ALL]} in both.
            sortData.mCheckDatas.put(currentTitle,
                    isNotNull ? groups:results);
            checkResults.put(currentTitle,
                    isNotNull ? copyMap(groups) : emptyResults);
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_druglist_shaixuan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtConfirm.setOnClickListener(FilterClickListener.create(this));
        // hasGroups was set in onCreate, so the menu pane shows only for grouped data.
        mMenuListView.setVisibility(hasGroups ? View.VISIBLE : View.GONE);

    }


    /**
     * Reports sortData only when the title's live selection no longer equals its snapshot, then
     * closes either way. E.g. snapshot [ALL] and live [A] gives a confirm, while toggling A on and
     * off again returns to [ALL] and only closes.
     */
    final void onClick(View v) {
        if (listener != null) {
            // 选中项有变化时才回调确认
            final Object before = checkResults.get(currentTitle);
            if (before == null || !before.equals(sortData.mCheckDatas.get(currentTitle))) {
                listener.onConfirmListener(sortData);
            }
            listener.closeDown();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {
        }
        // Content rows get the selection list from mCheckDatas; in grouped mode that is the
        // current group's list taken out of the map.
        mContentListView.setAdapter(contentAdapter);
        final Object item = sortData.mCheckDatas.get(currentTitle);
        if (hasGroups) {
            mMenuListView.setAdapter(menuAdapter);
            mMenuListView.setOnItemClickListener(this);
            final List<String> items = ((Map<String, List<String>>)item
                    ).get(currentKey);
            contentAdapter.setItems(items);
        } else {
            contentAdapter.setItems((List<String>) item);
        }
    }



    @SuppressWarnings("unchecked")
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The clicked option is toggled in the list stored in mCheckDatas itself, and that same
        // list is handed back to the adapter so the checked rows redraw.
        super.onListItemClick(l, v, position, id);
        final String item = contentAdapter.getItem(position);
        final Object checked = sortData.mCheckDatas.get(currentTitle);
        // 判断是否有多个group
        if (hasGroups) {
            final List<String> items = ((Map<String, ArrayList<String>>) checked
                    ).get(currentKey);
            toggleSelection((ArrayList<String>) items, item);
            contentAdapter.setItems(items);
        } else {
            toggleSelection((ArrayList<String>) checked, item);
            contentAdapter.setItems((List<String>) checked);
        }
    }

    // 回调接口
    public interface FilterListener {
        /**
         * Host callbacks; onClick calls closeDown and onConfirmListener.
         */
        void openDown(int position);// 打开下拉框

        void closeDown();

        void onConfirmListener(SortData sortData);// 点击确认
    }


    /**
     * Edits items in place. E.g. [ALL], click A gives [A]; click B gives [A, B]; click A gives
     * [B]; click B empties the list, so ALL returns as [ALL]. A click on ALL in any letter case
     * clears the list to just the clicked string.
     */
    private void toggleSelection(ArrayList<String> items, String current) {
        if (current.equalsIgnoreCase(ALL_ITEM)) {
            items.clear();
            items.add(current);
        } else {
            if (items.contains(ALL_ITEM)) {
                items.remove(ALL_ITEM);
            }
            if (items.contains(current)) {
                items.remove(current);
            } else {
                items.add(current);
            }
            if (items.isEmpty()) {
                items.add(ALL_ITEM);
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Switching groups shows the new group's full options from groupItems, marks the menu row,
        // and points the content at that group's selection list in mCheckDatas.
        currentKey = this.menuAdapter.getItem(position);
        ArrayList<String> list = groupItems.get(currentKey);
        menuAdapter.setSelectedIndex(position);
        contentAdapter.refresh(list);
        final Object item = sortData.mCheckDatas.get(currentTitle);
        final List<String> items = ((Map<String, List<String>>)item
                ).get(currentKey);
        contentAdapter.setItems(items);
    }

    /**
     * Builds a new map with a new list per key, sharing only the strings, so checkResults stays
     * apart from the lists toggleSelection edits.
     */
    @SuppressWarnings("unchecked")
    private Map<String, ArrayList<String>> copyMap(
            Map<String, ArrayList<String>> map) {
        final Map<String, ArrayList<String>> newMap = new HashMap<>();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            newMap.put(key, (ArrayList<String>) copyList((List<String>) map.get(key)));
        }
        return newMap;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<String> copyList(List<String> list) {
        List<String> newList = new ArrayList<>();
        for (String str : list) {
            newList.add(str);
        }
        return newList;
    }

}
