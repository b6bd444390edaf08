/*
 * Wraps another adapter and adds one extra row at position n, where n is the wrapped adapter's row
 * count. Positions 0 to n-1 match the wrapped adapter's positions one to one, so its change
 * notices are passed on unchanged. Example: with 3 wrapped rows, the count is 4 and position 3 is
 * the load-more row. With none, the single row at 0 is the load-more row.
 */
package com.zensalio.drug.ui.main.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.paginate.recycler.LoadingListItemCreator;

/**
 * Shows an adapter's rows and, after the last one, the row its load-more delegate makes.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DataProviderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // A value set apart from the wrapped types; if the wrapped adapter used it, its row would get
    // the load-more holder.
    static final int TYPE_LOAD_MORE = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter wrapped;
    private final LoadingListItemCreator loadMore;

    public DataProviderAdapter(RecyclerView.Adapter adapter, LoadingListItemCreator loadMore) {
        this.wrapped = adapter;
        this.loadMore = loadMore;
        // The wrapped rows keep the same positions in this adapter, so each range is passed on as
        // it is.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The load-more row is counted even when the wrapped adapter is empty.
        return wrapped.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == wrapped.getItemCount() ? TYPE_LOAD_MORE : wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The delegate receives TYPE_LOAD_MORE as its view type.
        return viewType == TYPE_LOAD_MORE ? loadMore.onCreateViewHolder(parent, viewType)
                : wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == wrapped.getItemCount()) {
            // The position passed on is n, one past the last wrapped row.
            loadMore.onBindViewHolder(holder, position);
        } else {
            wrapped.onBindViewHolder(holder, position);
        }
    }
}
