/*
 * Turns each DatalistBean into a clickable ItemView for a CategoryView, recognising the circle and
 * book store entries by comparing the item title with string resources.
 */
package com.zensalio.drug.ui.main.discover_tab;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.util.UiThreadUtils;
import com.zensalio.api.model.Discover;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.discover_tab.view.ItemView;

import java.util.List;

import com.zensalio.drug.ui.main.discover_tab.view.ItemAdapter;

class DiscoverItemAdapter extends ItemAdapter<Discover.DiscoverBean.DatalistBean> {
     /**
      * Supplies the activity used as the item views' context, and lets the click listener reach it
      * at tap time.
      */
     final DiscoverFragment fragment;

    DiscoverItemAdapter(DiscoverFragment discoverFragment, List<Discover.DiscoverBean.DatalistBean> data) {
        super(data);
        this.fragment = discoverFragment;
    }

    @Override
    public View createView(ViewGroup parent, int position, Discover.DiscoverBean.DatalistBean dataBean) {
        ItemView itemView = new ItemView(fragment.activity);
        itemView.bindData(dataBean);

        String mTitle = dataBean.getTitle();
        // Matching uses exact text equality; only a row whose title matches gets circleItemId,
        // which DiscoverFragment uses to find it.
        boolean isCircle = TextUtils.equals(UiThreadUtils.getString(R.string.zensalio_circcle), mTitle);
        if (isCircle) {
            itemView.setId(fragment.circleItemId);
        }
        // The two flags are computed independently. For a title equal to the book store string,
        // isCircle is false and isBookStore is true, so the listener opens the store.
        View.OnClickListener listener = DiscoverItemClickListener.create(this, isCircle, TextUtils.equals(UiThreadUtils.getString(R.string.book_store), mTitle), dataBean);
        itemView.setOnClickListener(listener);
        return itemView;
    }
}
