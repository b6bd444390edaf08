/*
 * Backs a two-section sticky-header list: recent contacts first, then the full friends list
 * grouped by first letter. With an empty query the sections are the recent list given to
 * replaceUsers and the base ItemAdapter's items; with a query they are matchedRecentUsers and
 * matchedUsers. setQuery clears both matched lists. For a non-empty query it runs a zip of two
 * filtered passes: the combiner fills the matched lists and the subscriber then asks the activity
 * to rebuild its side-bar letters, while an empty query asks for that rebuild directly. Positions
 * below getCurrentCount map to the recent section, the rest to the lettered section.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.R;

import java.util.ArrayList;
import java.util.List;

import com.base.AdapterItem;
import com.base.ItemAdapter;
import rx.Observable;

public class FriendsListAdapter extends ItemAdapter<CircleUserBean> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Recent contacts, replaced as a whole by replaceUsers; shown as the top section while no
     * query is set.
     */
    private List<CircleUserBean> users = new ArrayList<>();
    /**
     * May be null; applyFilter and SearchResultSubscriber check it before calling.
     */
    final YDFriendsListActivity activity;
    private final YDFriendsListActivity.OnUserSelectedListener listener;
    /**
     * Read by the name-matching filters at call time; null until setQuery first runs, and
     * TextUtils.isEmpty treats that null as no query.
     */
    String query;
    /**
     * Filled only by ListMergeFunc and cleared at the start of every applyFilter, so each search
     * starts from empty lists.
     */
    List<CircleUserBean> matchedUsers = new ArrayList<>(), matchedRecentUsers = new ArrayList<>();

    public FriendsListAdapter(YDFriendsListActivity.OnUserSelectedListener listener, YDFriendsListActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @NonNull
    @Override
    public AdapterItem<CircleUserBean> createItem(int viewType) {
        return new FriendsListItem(listener);
    }

    /**
     * Goes through getUserAt so the base class sees both sections in one index space.
     */
    @Override
    public CircleUserBean getItem(int position) {
        return getUserAt(position);
    }

    public void setQuery(String query){
        // A null query becomes "", so later contains calls always get a string.
        this.query = query == null ? "" : query;
        applyFilter();
        // With no scheduler in the zip chain the filters run on this thread, so the matched lists
        // are already filled when the list redraws.
        notifyDataSetChanged();
    }

    private void applyFilter() {
        matchedUsers.clear();
        matchedRecentUsers.clear();
        if (TextUtils.isEmpty(query)) {
            YDFriendsListActivity local = activity;
            if(local != null) {
                local.unsubscribeSubscriptions();
            }
        } else {
            // Reads super.getItems() because this class's override would return the matched
            // list that was just cleared.
            Observable.zip(Observable.from(super.getItems())
                            .filter(NonEmptyNameFilter.getInstance()).filter(NameMatchesQueryFilter.create(this)).toList(),
                    Observable.from(users).filter(NonEmptyNameSecondFilter.getInstance())
                            .filter(NameMatchesQuerySecondFilter.create(this)).toList(),ListMergeFunc.create(this))
                    .subscribe(new SearchResultSubscriber(this));
        }
    }

    /**
     * Returns how many recent users there were before the swap. The filter is not rerun here, so
     * while a query is set the recent section shows matchedRecentUsers from the last setQuery.
     */
    public int replaceUsers(List<CircleUserBean> newUsers) {
        int count = users.size();
        users.clear();
        users.addAll(newUsers);
        notifyDataSetChanged();
        return count;
    }

    @Override
    public int getItemCount() {
        int count = getVisibleCount();
        // Zero whenever the lettered section is empty, even with recent users: 3 recent and 10
        // visible give 13, but 3 recent and 0 visible give 0.
        return (count == 0) ? count : (count + getCurrentCount());
    }

    /** 搜索结果 */
    public List<CircleUserBean> getMatchedUsers() {
        return matchedUsers;
    }

    /** 列表展示数据 */
    public List<CircleUserBean> getVisibleUsers() {
        return (TextUtils.isEmpty(query)) ? super.getItems() : getMatchedUsers();
    }

    /** 最近联系人 */
    public List<CircleUserBean> getCurrentUsers(){
        return TextUtils.isEmpty(query) ? users : matchedRecentUsers;
    }

    public int getVisibleCount() {
        return getVisibleUsers().size();
    }

    public int getCurrentCount(){
        return getCurrentUsers().size();
    }

    protected CircleUserBean getUserAt(int position) {
        int currentCount = getCurrentCount();
        // With 2 recent users, position 1 is the second recent user and position 5 is index 3 of
        // the visible list.
        if(position < currentCount){
            return getCurrentUsers().get(position);
        } else {
            return getVisibleUsers().get(position - currentCount);
        }

    }

    @Override
    public long getHeaderId(int position) {
        long headerId;
        int currentCount = getCurrentCount();
        if(position < currentCount){
            // One shared id puts every recent row under a single header; Integer.MAX_VALUE cannot
            // equal any char code.
            headerId = Integer.MAX_VALUE;
        } else {
            // The char code of the first letter, so 'A' gives 65 and neighbouring rows with the
            // same letter share a header; getFirstLetter must return a non-empty string or charAt
            // throws.
            headerId = getUserAt(position).getFirstLetter().charAt(0);
        }
        return headerId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_header, viewGroup, false);
        return new HeaderViewHolder(this, view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView textView = (TextView) viewholder.itemView;
        if(position < getCurrentCount()){
            // The recent section's header label.
            textView.setText("最近联系人");
        } else {
            textView.setText(getUserAt(position).getFirstLetter());
        }
    }
}
