/*
 * Pages share entries for a view pager: each page item is a list of entries that goes into its own
 * grid. The adapter keeps the click callback and the dialog and passes them to every page holder
 * it creates. The holder then forwards them, together with its page's entries, to the grid's
 * setup.
 */
package com.zensalio.drug.widget.bttom_share;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;

import butterknife.BindView;

import com.zensalio.drug.R;
import com.zensalio.drug.widget.RecyclerItemListener;
import com.base.AdapterItem;
import com.base.BaseViewHolder;
import com.base.ItemPagerAdapter;

import java.util.List;

public class BottomViewPagerAdapter extends ItemPagerAdapter<List<ShareItem>> {

    /**
     * Shared by every page, so a click on any page reaches the same callback.
     */
    private final RecyclerItemListener.ItemClickCallback listener;
    private final BottomSheetDialog dialog;

    /**
     * The page list may be null; it is passed to ItemPagerAdapter as it is.
     */
    public BottomViewPagerAdapter(@Nullable List<List<ShareItem>> data, BottomSheetDialog dialog, RecyclerItemListener.ItemClickCallback listener) {
        super(data);
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    @NonNull
    public AdapterItem<List<ShareItem>> createItem(int type) {
        // A new holder per page, each carrying the same listener and dialog.
        return new BottomViewPagerItem(listener, dialog);
    }

    static class BottomViewPagerItem extends BaseViewHolder<List<ShareItem>> {
        @BindView(R.id.recyclerView)
        BottomShareRecyclerView mRecyclerView;
        private final RecyclerItemListener.ItemClickCallback listener;
        private final BottomSheetDialog dialog;

        public BottomViewPagerItem(RecyclerItemListener.ItemClickCallback listener, BottomSheetDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public int getLayoutId() {
            return R.layout.bottom_share_recycler_view_layout;
        }

        @Override
        public void bindDataAt(List<ShareItem> data, int position) {
            // Rebuilds the page's grid with this page's entries each time the page is bound.
            mRecyclerView.setup(listener, dialog, data);
        }
    }
}
