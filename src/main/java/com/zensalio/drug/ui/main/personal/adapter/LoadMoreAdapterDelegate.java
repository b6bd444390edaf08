/*
 * Supplies the "load more" footer row for a paginated invite-friends list. The row's text view
 * gets a click listener that calls the RefreshListener's refresh. The delegate reaches that
 * listener only through a WeakReference, so it does not keep the listener reachable. If the
 * listener has been collected, clicks do nothing.
 */
package com.zensalio.drug.ui.main.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.personal.InviteFriendsActivity;

import java.lang.ref.WeakReference;

import com.paginate.recycler.LoadingListItemCreator;

public class LoadMoreAdapterDelegate implements LoadingListItemCreator {

    /**
     * Read by LoadMoreClickListener on each click; get() may return null once the listener is
     * gone.
     */
    final WeakReference<InviteFriendsActivity.RefreshListener> activityRef;
    public LoadMoreAdapterDelegate(InviteFriendsActivity.RefreshListener listener) {
        this.activityRef = new WeakReference<>(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout must contain a view with id text; otherwise findViewById returns null and
        // setOnClickListener throws.
        View view = inflater.inflate(R.layout.invite_friends_load_more_item_layout, parent, false);
        View viewById = view.findViewById(R.id.text);
        viewById.setOnClickListener(LoadMoreClickListener.create(this));
        return new LoadMoreViewHolder(view);
    }

    /**
     * Intentionally empty: the footer shows the same content at every position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
