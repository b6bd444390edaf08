/*
 * Holds the items of a TagFlowLayout and the set of selected positions, which the layout reads
 * each time it refreshes. The layout connects itself through attach when it receives the adapter.
 * After that, setSelectedPositions pushes each change to the layout.
 */
package com.zensalio.drug.widget.FlowLayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据：每个条目一个标签视图，并记住哪些位置被选中
 */
public abstract class FlowAdapter<T> {

    private final List<T> data;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private TagFlowLayout layout;

    public FlowAdapter(List<T> data) {
        // A null list becomes an empty one, so getCount returns 0 and no tags are built.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * 第 position 个条目的标签视图
     */
    public abstract View getView(TagFlowLayout parent, int position, T t);

    /**
     * 选中这些位置（替换原来的选择），已显示的标签随之更新
     */
    public void setSelectedPositions(int... positions) {
        selectedPositions.clear();
        for (int position : positions) {
            // Out-of-range positions are dropped; for example, 5 with three items is ignored. The
            // set also merges any duplicates.
            if (position >= 0 && position < getCount()) {
                selectedPositions.add(position);
            }
        }
        if (layout != null) {
            layout.updateSelection();
        }
    }

    /**
     * Returns the live set, not a copy; TagFlowLayout copies it before handing it to a listener.
     */
    Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
