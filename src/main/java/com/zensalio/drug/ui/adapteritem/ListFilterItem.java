/*
 * Draws one row of a filter list backed by a ListFilterAdapter. bindDataAt sets the label, then
 * asks the adapter three things. Whether the label's value is selected sets the check mark and
 * text color; where the row sits sets which dividers show; whether its index is selected sets a
 * white or transparent background. The colors arrive as resolved ints through @BindColor when the
 * holder is bound to its view.
 */
package com.zensalio.drug.ui.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.adapter.ListFilterAdapter;

public class ListFilterItem extends BaseViewHolder<String> {
    @BindView(R.id.top_devider)
    LinearLayout mTopDevider;
    @BindView(R.id.mid_top_devider)
    LinearLayout mMidTopDevider;
    @BindView(R.id.item_fragment_title)
    TextView mItemFragmentTitle;
    @BindView(R.id.right_image)
    ImageView mRightImage;
    @BindView(R.id.item_choice_image)
    ImageView mItemChoiceImage;
    @BindView(R.id.bottom_devider)
    LinearLayout mBottomDevider;
    /**
     * These are resolved color values, not resource ids, so they go straight to setTextColor and
     * setBackgroundColor.
     */
    @BindColor(R.color.search_text_color)
    int mSearchTextColor;
    @BindColor(R.color.black)
    int mBlackColor;
    @BindColor(R.color.white)
    int mWhiteColor;
    @BindColor(R.color.transparent)
    int mTransparentColor;

    /**
     * Owning adapter, queried on every bind for selection state and item count.
     */
    private ListFilterAdapter adapter;

    public ListFilterItem(ListFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_sort;
    }

    @Override
    public void bindDataAt(String data, int position) {
        mItemFragmentTitle.setText(data);
        // This check is value-based: the check mark and the search text color change together, and
        // rows with equal labels share the same state.
        if (adapter.isSelected(data)) {
            //Filter选中状态下，显示Checked
            mItemChoiceImage.setVisibility(View.VISIBLE);
            mItemFragmentTitle.setTextColor(mSearchTextColor);
        } else {
            //Filter非选中状态下，隐藏Checked
            mItemChoiceImage.setVisibility(View.GONE);
            mItemFragmentTitle.setTextColor(mBlackColor);
        }

        //设置分割线显示状态
        if (position == 0) {
            // The first row shows only the top divider. With three rows, row 0 gets the top one,
            // row 1 the middle one, and row 2 the middle and bottom ones. A one-row list matches
            // this first branch, so it gets no bottom divider.
            mTopDevider.setVisibility(View.VISIBLE);
            mMidTopDevider.setVisibility(View.GONE);
            mBottomDevider.setVisibility(View.GONE);
        } else if (position == adapter.getCount() - 1) {
            mTopDevider.setVisibility(View.GONE);
            mMidTopDevider.setVisibility(View.VISIBLE);
            mBottomDevider.setVisibility(View.VISIBLE);
        } else {
            mTopDevider.setVisibility(View.GONE);
            mMidTopDevider.setVisibility(View.VISIBLE);
            mBottomDevider.setVisibility(View.GONE);
        }

        //设置背景颜色
        if (adapter.isSelectedIndex(position)) {
            itemView.setBackgroundColor(mWhiteColor);
        } else {
            itemView.setBackgroundColor(mTransparentColor);
        }
    }
}
