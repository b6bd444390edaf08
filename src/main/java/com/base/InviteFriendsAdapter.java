/*
 * Delegates every row call to the wrapped adapter and repeats its change notices through an
 * observer registered in the constructor. That observer stays on the wrapped adapter for as long
 * as the wrapped adapter lives, which keeps this wrapper reachable from it.
 */
package com.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Puts an adapter into a RecyclerView as it is: its rows, view types and ids, with each change
 * it announces passed on to the list.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class InviteFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter wrapped;

    public InviteFriendsAdapter(RecyclerView.Adapter adapter) {
        this.wrapped = adapter;
        // Copied once, before any observer attaches, since RecyclerView refuses setHasStableIds
        // once an adapter is observed. A later change on the wrapped adapter is not followed.
        setHasStableIds(adapter.hasStableIds());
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
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Forwarded as single moves with both ends shifting: moving 2 items from 3 to 7
                // sends 3→7, then 4→8.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        });
    }

    // Holders come from the wrapped adapter, so its own onBindViewHolder gets the types it made.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids are the wrapped adapter's; they matter only when stable ids were copied above.
        return wrapped.getItemId(position);
    }
}
