/*
 * A layout that inflates its own content and fills its inner LinearLayoutCompat with one view per
 * item of an ItemAdapter. setAdapter registers a CategoryDataObserver, and each change
 * notification from the adapter reaches addItemViews, which clears and rebuilds every row.
 */
package com.zensalio.drug.ui.main.discover_tab.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensalio.drug.R;


public class CategoryView extends LinearLayout {

    @BindView(R.id.category_linear_compat) LinearLayoutCompat mCategoryLinearCompat;

    private Context context;
    private ItemAdapter adapter;
    /**
     * One observer per view, reused across adapters so it can be unregistered from the previous
     * one.
     */
    private DataSetObserver observer = new CategoryDataObserver(this);

    public CategoryView(Context context) {
        this(context, null);
    }

    public CategoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The four-argument super constructor exists only from Lollipop, hence the annotation; like
     * the three-argument form, it calls init directly.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout to the view itself, so ButterKnife
        // finds category_linear_compat inside it.
        View view = inflater.inflate(R.layout.discover_category_view_layout, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Replaces the children of mCategoryLinearCompat with a view per adapter item. Does
     * nothing without an adapter.
     */
    final void addItemViews() {
        if (adapter != null) {
            // Existing rows are removed first, so repeated notifications never duplicate rows;
            // every view is recreated rather than reused.
            mCategoryLinearCompat.removeAllViews();
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                Object data = adapter.getItem(i);
                View itemView = adapter.createView(CategoryView.this, i, data);
                mCategoryLinearCompat.addView(itemView);
            }
        }
    }

    public void setAdapter(ItemAdapter adapter) {
        // Unregistering first stops the previous adapter's changes from rebuilding this view. With
        // a null adapter the old rows stay on screen.
        if (this.adapter != null && observer != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(observer);
            // Notifying right after registration is what builds the first set of rows.
            adapter.notifyDataSetChanged();
        }
    }
}
