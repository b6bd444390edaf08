package com.zensalio.drug.ui.newslist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.AdapterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list adapter of the news lists and the news search suggestions.
 */
public abstract class BaseRecyclerAdapter {

    /**
     * A list adapter whose rows are made by AdapterItems. The item of a row comes from
     * getItemAt(position), so a subclass can put rows of its own among the data.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public abstract static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

        private final List data = new ArrayList();

        @NonNull
        public abstract AdapterItem createViewHolder(int type);

        public int getViewType(Object model) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return getViewType(getItemAt(position));
        }

        public Object getItemAt(int position) {
            return data.get(position);
        }

        public List getData() {
            return data;
        }

        /**
         * Shows the given items in place of the current ones.
         */
        public void setData(@NonNull List list) {
            List copy = new ArrayList(list);
            data.clear();
            data.addAll(copy);
            notifyDataSetChanged();
        }

        public void appendData(@NonNull List list) {
            int start = data.size();
            data.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AdapterItem item = createViewHolder(viewType);
            View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutId(), parent, false);
            item.bindView(view);
            return new ItemHolder(view, item);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            Object model = getItemAt(position);
            holder.item.bindData(model);
            holder.item.bindDataAt(model, position);
        }

        public static class ItemHolder extends RecyclerView.ViewHolder {
            final AdapterItem item;

            ItemHolder(View itemView, AdapterItem item) {
                super(itemView);
                this.item = item;
            }
        }
    }
}
