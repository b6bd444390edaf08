/*
 * A grid list that shows one page of share entries inside a bottom sheet. setup gives it its
 * layout, adapter and click handling in a single call. Item clicks go to the caller's callback and
 * then dismiss the dialog.
 */
package com.zensalio.drug.widget.bttom_share;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.zensalio.drug.widget.RecyclerItemListener;

import java.util.List;

public class BottomShareRecyclerView extends RecyclerView {


    public BottomShareRecyclerView(Context context) {
        super(context);
    }


    public BottomShareRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public BottomShareRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setup(RecyclerItemListener.ItemClickCallback callback, BottomSheetDialog dialog, List<ShareItem> data) {
        // Four columns, so a full page of 8 entries from the pager fills two rows.
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Each call to setup replaces the layout manager and the adapter with new ones built from
        // the given data.
        setAdapter(new BottomShareRecyclerAdapter(data));
        // clicks are forwarded to the callback and then close the dialog
        RecyclerItemListener.attach(this)
                .enableClicks()
                .setOnItemClickCallback(DismissingItemClickListener.wrap(callback, dialog));

    }

}
