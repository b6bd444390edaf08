/*
 * Lets the user pick filter values for one titled category of a SortData and reports the choice
 * through a FilterCallback. onCreate reads the category's options, which are either a flat list or
 * a map of sub-menu name to list. bindData loads them into two adapters and stores the live
 * selection in sortData.mCheckDatas, with a separate snapshot in checkedByKey. Taps on content
 * rows toggle entries in the live selection in place, and taps on the menu switch which sub-list
 * is shown. The confirm button passes sortData on only when the live selection differs from the
 * snapshot, and calls closeDown either way when a listener is set.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.FilterCallback;
import com.zensalio.drug.R;
import com.zensalio.drug.model.SortData;
import com.zensalio.drug.ui.drug_library.adapter.ListFilterAdapter;
import com.zensalio.drug.widget.listview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FliterFragment extends BaseListFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	private SortData sortData;

	/**
	 * Per-title snapshot of the selection as it stood when bindData ran: a list for flat
	 * categories, a map of sub-menu key to list otherwise; onClick compares it with the live
	 * entry.
	 */
	private HashMap<String, Object> checkedByKey;
	private HashMap<String, ArrayList<String>> itemsByKey;
	private String selectedKey;
	private String currentTitle;
	/**
	 * Set by bindData; when true the menu list is shown and the click handlers treat the
	 * mCheckDatas entry as a map.
	 */
	private boolean hasSubMenu = false;

	private ListFilterAdapter menuAdapter;
	private ListFilterAdapter contentAdapter;

	private XListView menuList;
	private XListView contentList;

	private FilterCallback listener;

	/**
	 * The SortData travels in the arguments under "sortData", which onCreate reads without a null
	 * check, so fragments must be built through this method.
	 */
	public static FliterFragment newInstance(SortData sortData) {
		FliterFragment fragment = new FliterFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("sortData", sortData);
		fragment.setArguments(bundle);
		return fragment;
	}

	public void setListener(FilterCallback listener) {
		this.listener = listener;
	}

	public FliterFragment() {
		checkedByKey = new HashMap<String, Object>();
		itemsByKey = new HashMap<String, ArrayList<String>>();
	}


	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		menuAdapter = new ListFilterAdapter();
		contentAdapter = new ListFilterAdapter();

		sortData = (SortData) getArguments().getSerializable("sortData");

		HashMap<String, Object> mDatas = (HashMap<String, Object>) sortData.mDatas;
		HashMap<String, Object> mCheckDatas = (HashMap<String, Object>) sortData.mCheckDatas;

		// The category is the title at clickedPos; its mDatas entry decides flat or two-level
		// mode, and its mCheckDatas entry is any earlier selection.
		currentTitle = sortData.title.get(sortData.clickedPos);
		bindData(mDatas.get(currentTitle), mCheckDatas.get(currentTitle));
	}

	/**
	 * A new list on each call, so the live selection and the snapshot never share one list and
	 * toggling one leaves the other alone.
	 */
	private ArrayList createAllList(){
		ArrayList<String> list = new ArrayList<String>();
		list.add("ALL");
		return list;
	}

	/**
	 * A non-empty earlier selection stays the live entry and is copied for the snapshot; a null or
	 * empty one is replaced by ["ALL"] in both. Content that is neither an ArrayList nor a HashMap
	 * leaves both maps and hasSubMenu untouched.
	 */
	@SuppressWarnings("unchecked")
	private void bindData(Object content, Object checkedObj) {
		if (content instanceof ArrayList) {
			hasSubMenu = false;
			ArrayList<String> contents = (ArrayList<String>) content;
			contentAdapter.refresh(contents);
			List<String> alreadcheck = (List<String>) checkedObj;
			boolean isAtrractor = (null != alreadcheck && alreadcheck.size() > 0);
			sortData.mCheckDatas.put(currentTitle, isAtrractor ? alreadcheck : createAllList());
			checkedByKey.put(currentTitle, isAtrractor ? copyList(alreadcheck) : createAllList());

		} else if (content instanceof HashMap) {
			hasSubMenu = true;

			HashMap<String, ArrayList<String>> contentData = (HashMap<String, ArrayList<String>>)content;
			Map<String, List<String>> alreadcheck = (Map<String, List<String>>) checkedObj;

			boolean isAtrractorMap = (null != alreadcheck && alreadcheck.size() > 0);

			HashMap<String, Object> checkedMap = new HashMap<String, Object>();
			HashMap<String, Object> checkedByKey = new HashMap<String, Object>();

			ArrayList<String> menus = new ArrayList<String>();
			int itemInd = 0;
			for (Map.Entry<String, ArrayList<String>> entry: contentData.entrySet()) {
				String key = entry.getKey();
				ArrayList<String> items = entry.getValue();
				itemsByKey.put(key, items);
				// Each pass adds one key to both maps, so their sizes equal itemInd here; without
				// an earlier selection every sub-menu therefore starts at ["ALL"].
				if (!isAtrractorMap && (checkedByKey.size() == itemInd || checkedMap.size() == itemInd)){
					checkedByKey.put(key, createAllList());
					checkedMap.put(key, createAllList());
				}
				// HashMap iteration order is unspecified, so the sub-menu shown first is whichever
				// key comes out first.
				if(itemInd == 0){
					contentAdapter.refresh(items);
					selectedKey = key;
				}
				menus.add(key);
				itemInd++;
			}
			menuAdapter.refresh(menus);

			// With an earlier selection the caller's map stays live and the snapshot gets copies
			// of its lists.
			sortData.mCheckDatas.put(currentTitle, isAtrractorMap ? alreadcheck : checkedMap);
			this.checkedByKey.put(currentTitle, isAtrractorMap ? copyMap(alreadcheck) : checkedByKey);
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_druglist_shaixuan, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		menuList = (XListView) view.findViewById(R.id.lv_menu);
		View confirmView = view.findViewById(R.id.bt_confirm);
		confirmView.setOnClickListener(this);

		if (hasSubMenu) {
			menuList.setVisibility(View.VISIBLE);
			menuList.setPullLoadEnable(false);
			menuList.setPullRefreshEnable(false);
		} else {
			menuList.setVisibility(View.GONE);
		}

		contentList = (XListView) this.getListView();
		contentList.setPullLoadEnable(false);
		contentList.setPullRefreshEnable(false);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		contentList.setAdapter(contentAdapter);
		Object checked = sortData.mCheckDatas.get(currentTitle);
		if (hasSubMenu) {
			menuList.setAdapter(menuAdapter);
			menuList.setOnItemClickListener(this);
			Map<String, List<String>> objMap = (Map<String, List<String>>) checked;

			Object value = objMap.get(selectedKey);
			contentAdapter.setItems((List<String>) value);
		} else {
			List<String> checkedItems = (List<String>) checked;
			contentAdapter.setItems(checkedItems);
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		final LinearLayout vg = (LinearLayout) v;
		// the item's label sits in the first child of its third child
		TextView tempItem = (TextView) ((RelativeLayout) vg.getChildAt(2)).getChildAt(0);
		String item_key = tempItem.getText().toString().trim();
		// The live selection is edited in place, so sortData sees the change without being stored
		// again.
		Object checked = sortData.mCheckDatas.get(currentTitle);
		if (hasSubMenu) {
			Map<String, ArrayList<String>> objMap = (Map<String, ArrayList<String>>) checked;
			ArrayList<String> value = objMap.get(selectedKey);
			setCheckedItems(value, item_key);
			contentAdapter.setItems(value);
		} else {
			setCheckedItems((ArrayList<String>) checked, item_key);
			contentAdapter.setItems((List<String>) checked);
		}
	}

	// "ALL" excludes every other choice; an empty selection falls back to "ALL"
	private void setCheckedItems(ArrayList<String> list, String item_key) {
		// Example: ["ALL"] and a tap on "A" gives ["A"]; a tap on "B" gives ["A","B"]; "A" again
		// gives ["B"]; "B" again empties the list, so it returns to ["ALL"].
		if (item_key.equalsIgnoreCase("ALL")) {
			list.clear();
			list.add(item_key);
		} else {
			if (list.contains("ALL")) {
				list.remove("ALL");
			}
			if (list.contains(item_key)) {
				list.remove(item_key);
			} else {
				list.add(item_key);
			}
			if(list.size() == 0){
				list.add("ALL");
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		final LinearLayout vg = (LinearLayout) v;

		TextView tempItem = (TextView) ((RelativeLayout) vg.getChildAt(2)).getChildAt(0);

		selectedKey = tempItem.getText().toString().trim();
		ArrayList<String> contents = itemsByKey.get(selectedKey);

		// The index handed to the adapter is position minus one, so position 1 marks menu entry 0.
		menuAdapter.setSelectedIndex(position - 1);
		contentAdapter.refresh(contents);

		Map<String, List<String>> objMap = (Map<String, List<String>>) sortData.mCheckDatas.get(currentTitle);

		Object checkedItem = objMap.get(selectedKey);
		contentAdapter.setItems((List<String>) checkedItem);
	}

	@Override
	public void onClick(View v) {
		// List and map equals compare contents in order: snapshot ["A","B"] against ["A","B"]
		// after B is toggled off and on counts as unchanged, but ["B","A"] after A is toggled off
		// and on counts as changed.
		Object snapshot = checkedByKey.get(currentTitle);
		if (snapshot != null && snapshot.equals(sortData.mCheckDatas.get(currentTitle))) {
			if(listener != null) listener.closeDown();
			return;
		}
		switch (v.getId()) {
			case R.id.bt_confirm:
				if (listener != null) {
					listener.onConfirmListener(sortData);
					listener.closeDown();
				}
				break;
		}
	}

	private Map copyMap(Map map) {
		Map copyMap = new HashMap();

		Set<?> keys = map.keySet();
		for (Object key: keys) {
			copyMap.put(key, copyList((ArrayList) map.get(key)));
		}
		return copyMap;
	}

	private List copyList(List list) {
		List copyList = new ArrayList();
		for (Object s: list) {
			copyList.add(s);
		}
		return copyList;
	}
}
