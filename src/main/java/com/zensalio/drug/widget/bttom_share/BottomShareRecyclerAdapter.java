/*
 * Shows a flat list of share entries as grid cells, one icon and one title per cell. The adapter
 * hands its list to the base ItemAdapter, and every cell is built by the nested holder. The holder
 * binds an entry by loading its icon resource and setting its title resource.
 */
package com.zensalio.drug.widget.bttom_share;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.bumptech.glide.Glide;
import com.zensalio.drug.R;
import com.base.AdapterItem;
import com.base.BaseViewHolder;
import com.base.ItemAdapter;

import java.util.List;

public class BottomShareRecyclerAdapter extends ItemAdapter<ShareItem> {

    public BottomShareRecyclerAdapter(List<ShareItem> data) {
        setItems(data);
    }

    @Override
    @NonNull
    public AdapterItem<ShareItem> createItem(int type) {
        // Every view type gets the same cell, so the type argument is ignored.
        return new ShareViewAdapterItem();
    }

    public static class ShareViewAdapterItem extends BaseViewHolder<ShareItem> {

        @BindView(R.id.text)
        TextView mText;
        @BindView(R.id.image)
        ImageView mImage;

        @Override
        public int getLayoutId() {
            return R.layout.bottom_share_item;
        }

        @Override
        public void bindDataAt(ShareItem data, int position) {
            // The icon is loaded from a drawable resource id through Glide, which fills the image
            // view when the load completes rather than during this call.
            Glide.with(UiThreadUtils.getContext()).load(data.iconRes).into(mImage);
            mText.setText(data.titleRes);
            // The tag holds the title's string resource id, so code that has only this view can
            // tell which entry it shows.
            mText.setTag(data.titleRes);
        }
    }
}
