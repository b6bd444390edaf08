/*
 * Shows a drug as a grid cell with its title and the image loaded from its smiles value. bindData
 * fills the text and the image. bindDataAt attaches a click listener created by
 * DrugItemClickListener for this holder and record. handleDrugClick opens DrugDetailsActivity for
 * a record using the row view's context. Both bind methods ignore a null record.
 */
package com.zensalio.drug.ui.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;

public class MainGridViewItem extends BaseViewHolder<DrugModel> {
    @BindView(R.id.drug_icons)
    ImageView mDrugIcons;
    @BindView(R.id.drug_text)
    TextView mDrugText;

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_gridview_show;
    }

    @Override
    public void bindData(DrugModel data) {
        if (data != null) {
            // An entry with empty smiles shows its title with the placeholder image.
            mDrugText.setText(data.title);
            if (StringUtils.isEmpty(data.smiles)) {
                // Clearing cancels any Glide load still pending for this image view, so an image
                // requested for an earlier record cannot arrive after the placeholder is set.
                Glide.clear(mDrugIcons);
                mDrugIcons.setImageResource(R.drawable.news_list_holder);
                return;
            }
            // Loads at high priority with the context from UiThreadUtils; the holder drawable
            // shows while loading and on failure.
            Glide.with(UiThreadUtils.getContext())
                    .load(data.smiles)
                    .placeholder(R.drawable.news_list_holder)
                    .error(R.drawable.news_list_holder)
                    .priority(Priority.HIGH)
                    .into(mDrugIcons);
        }
    }

    @Override
    public void bindDataAt(DrugModel data, int position) {
        if (data != null) {
            // Replaces the listener from an earlier bind; with null data the earlier listener
            // stays attached.
            itemView.setOnClickListener(DrugItemClickListener.create(this, data));
        }
    }

    /**
     * Starts DrugDetailsActivity for data from the context of the holder's row view, whichever
     * view was clicked.
     */
    static void handleDrugClick(MainGridViewItem item, DrugModel data, View view) {
        DrugDetailsActivity.start(item.itemView.getContext(), data);
    }
}
