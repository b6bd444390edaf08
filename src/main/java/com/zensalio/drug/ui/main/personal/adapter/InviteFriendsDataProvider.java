/*
 * Builds the RecyclerView adapter for the invite-friends list. The adapter picks a row holder from
 * each InviteFriendsModel's type field. InviteFriendsModel lists supply rows in a fixed order: an
 * optional grid header, a divider showing seeds earned, friend rows, and possibly a no-friends
 * row. Each holder type names its layout and fills its views in bindDataAt, or in bindData for the
 * no-friends row. The holders build their highlighted text through InviteSpanUtils.
 */
package com.zensalio.drug.ui.main.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.widget.TextView;

import butterknife.BindView;

import com.base.AdapterItem;
import com.base.BaseViewHolder;
import com.base.ItemAdapter;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.widget.app.InviteFriendsShareGridViewHeaderView;

import java.util.List;

import com.zensalio.drug.util.ShareListenerBase;

public class InviteFriendsDataProvider {

    /**
     * The list may be null; it goes straight to setItems on the new adapter.
     */
    public static InviteFriendsAdapter createAdapter(Context context, List<InviteFriendsModel> list) {
        return new InviteFriendsAdapter(context, list);
    }

    /**
     * Maps each row's type to a holder. getItemType returns the model's type, and createItem turns
     * that value back into the matching holder.
     */
    public static class InviteFriendsAdapter extends ItemAdapter<InviteFriendsModel> {

        private final Context context;

        /**
         * Items are set before the context field is assigned, so the context is not yet available
         * while setItems runs.
         */
        InviteFriendsAdapter(Context context, @Nullable List<InviteFriendsModel> list) {
            setItems(list);
            this.context = context;
        }

        @NonNull
        @Override
        public AdapterItem<InviteFriendsModel> createItem(int viewType) {
            BaseViewHolder<InviteFriendsModel> viewHolder;
            // The literals 2 and 3 are the values of TYPE_FRIEND and TYPE_NO_FRIENDS. Any other
            // type, such as 4 or -1, falls to EmptyItem rather than failing.
            switch (viewType) {
                case InviteFriendsModel.TYPE_GRID_HEADER:
                    viewHolder = new HeaderAdapterGridViewItem();
                    break;
                case InviteFriendsModel.TYPE_DIVIDER:
                    viewHolder = new HeaderAdapterDividerItem(context);
                    break;
                case 2:
                    viewHolder = new InviteFriendsAdapterItem(context);
                    break;
                case 3:
                    viewHolder = new NoFriendsItem(context);
                    break;
                default:
                    viewHolder = new EmptyItem();
            }
            return viewHolder;
        }

        @Override
        public int getItemType(InviteFriendsModel inviteFriendsModel) {
            return inviteFriendsModel.type;
        }
    }

    /**
     * Row for one invited contact. It shows a masked phone number, whether the contact registered,
     * and whether seeds were earned.
     */
    static class InviteFriendsAdapterItem extends BaseViewHolder<InviteFriendsModel> {

        private final Context context;

        public InviteFriendsAdapterItem(Context context) {
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.invite_friends_item_layout;
        }

        @BindView(R.id.phone_number)
        TextView mPhoneNumber;

        @BindView(R.id.register_or_not)
        TextView mRegisterOrNot;

        @BindView(R.id.get_seeds_or_not)
        TextView mGetSeedsOrNot;

        @Override
        public void bindDataAt(InviteFriendsModel item, int position) {
            // maskPhone receives recommendNo unchanged, as copied from the JSON node.
            mPhoneNumber.setText(InviteSpanUtils.maskPhone(item.recommendNo));
            // Only the exact status "1" counts as registered; any other value shows the
            // not-registered text. A null status throws NullPointerException here, so status must
            // be set for friend rows.
            mRegisterOrNot.setText(item.status.equals("1") ?
                    context.getString(R.string.already_register) : context.getString(R.string.not_register));
            // The same status test decides the seeds text, so the two labels always agree. For
            // example, "1" gives the registered label and the earned-seeds label, while "0" gives
            // both negative labels.
            String getSeeds = item.status.equals("1") ?
                    context.getString(R.string.have_get_2000_seeds) : context.getString(R.string.not_get_seeds);
            SpannableString spanCount = InviteSpanUtils.countHighlightText(context, getSeeds);
            mGetSeedsOrNot.setText(spanCount);
        }
    }

    /**
     * Divider row between the header and the friend list. It shows the total seeds earned, taken
     * from the model's seeds string.
     */
    protected static class HeaderAdapterDividerItem extends BaseViewHolder<InviteFriendsModel> {

        private final Context context;

        public HeaderAdapterDividerItem(Context context) {
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_invite_friends_header_divider_layout;
        }

        @BindView(R.id.have_get_seeds_id)
        TextView mHaveGetSeedsId;

        @Override
        public void bindDataAt(InviteFriendsModel item, int position) {
            // The seeds string is parsed leniently with Utility.parseIntOrDefault before
            // highlighting. A model left at its default holds "0".
            SpannableString haveGetSeeds = InviteSpanUtils.inviteHighlightText(context, Utility.parseIntOrDefault(item.seeds));
            mHaveGetSeedsId.setText(haveGetSeeds);
        }
    }

    /**
     * Grid header row holding the share grid. It needs no per-item data.
     */
    protected static class HeaderAdapterGridViewItem extends BaseViewHolder<InviteFriendsModel> {

        @Override
        public int getLayoutId() {
            return R.layout.layout_header_invite_friends_gridview_layout;
        }

        @BindView(R.id.invite_friends_grid_header)
        InviteFriendsShareGridViewHeaderView mInviteFriendsGridHeader;

        @Override
        public void bindDataAt(InviteFriendsModel item, int position) {
            // A fresh ShareListenerBase is attached on every bind, replacing whatever listener the
            // header had before.
            mInviteFriendsGridHeader.setShareListener(new ShareListenerBase());
        }
    }

    /**
     * Shown when the user has no invited friends. Its tip text does not depend on the row's data.
     */
    protected static class NoFriendsItem extends BaseViewHolder<InviteFriendsModel> {

        private final Context context;

        public NoFriendsItem(Context context) {
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.invite_friends_nofriends_item;
        }

        @BindView(R.id.textView3)
        TextView mTextView3;

        /**
         * This holder overrides bindData instead of bindDataAt, and calls super first so the base
         * binding still happens. The tip is then set from InviteSpanUtils.seedsHighlightText.
         */
        @Override
        public void bindData(InviteFriendsModel item) {
            super.bindData(item);
            SpannableString inviteFriendsTip = InviteSpanUtils.seedsHighlightText(context);
            mTextView3.setText(inviteFriendsTip);
        }

        /**
         * Left empty because bindData already sets the tip.
         */
        @Override
        public void bindDataAt(InviteFriendsModel item, int position) {

        }
    }

    /**
     * Fallback holder for unknown row types. It inflates the empty-list layout and binds nothing.
     */
    protected static class EmptyItem extends BaseViewHolder<InviteFriendsModel> {

        @Override
        public int getLayoutId() {
            return R.layout.item_news_list_empty;
        }

        @Override
        public void bindDataAt(InviteFriendsModel item, int position) {

        }
    }
}
