/*
 * Holds an inflated sticky header view, whose root onBindHeaderViewHolder casts to TextView, plus
 * the adapter that created it.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    final FriendsListAdapter adapter;
    HeaderViewHolder(FriendsListAdapter adapter, View root) {
        super(root);
        this.adapter = adapter;
    }
}
