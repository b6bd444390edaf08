/*
 * Turns taps on RecyclerView items into callbacks that carry the adapter position. One shared
 * click listener resolves each tapped view to its holder. That listener goes onto item views as
 * they attach, but only after enableClicks has been called.
 */
package com.zensalio.drug.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的条目点击支持：attach 后，每个挂到窗口上的条目视图都把点击转给 ItemClickCallback
 */
public class RecyclerItemListener {

    /**
     * 条目点击回调，position 为适配器中的位置
     */
    public interface ItemClickCallback {
        void onItemClick(RecyclerView recyclerView, View itemView, int position, long id);
    }

    private final RecyclerView recyclerView;
    private boolean clicksEnabled;
    private ItemClickCallback callback;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The callback can be set before or after enableClicks, and until it is set, taps do
            // nothing.
            if (callback == null) {
                return;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            // Items being removed or not yet bound report NO_POSITION, and those taps are dropped,
            // so the callback never receives it.
            if (holder != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                callback.onItemClick(recyclerView, v, holder.getAdapterPosition(), holder.getItemId());
            }
        }
    };

    private RecyclerItemListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (clicksEnabled) {
                    // This replaces any click listener the adapter had set on the item's root
                    // view.
                    view.setOnClickListener(clickListener);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static RecyclerItemListener attach(RecyclerView recyclerView) {
        return new RecyclerItemListener(recyclerView);
    }

    /**
     * 打开点击：已显示的条目和之后挂上的条目都会响应
     */
    public RecyclerItemListener enableClicks() {
        clicksEnabled = true;
        // Children that are already attached have had their attach event, so they are wired
        // directly here.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(clickListener);
        }
        return this;
    }

    public RecyclerItemListener setOnItemClickCallback(ItemClickCallback callback) {
        this.callback = callback;
        return this;
    }
}
