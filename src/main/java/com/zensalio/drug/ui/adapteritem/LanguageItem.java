/*
 * Shows one language string per row, with the mImageGo marker visible only when the owning
 * LanguageFilterAdapter reports that string as selected.
 */
package com.zensalio.drug.ui.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.adapter.LanguageFilterAdapter;

public class LanguageItem extends BaseViewHolder<String> {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.image_go)
    ImageView mImageGo;
    private final LanguageFilterAdapter adapter;

    public LanguageItem(LanguageFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_launge_item;
    }

    @Override
    public void bindDataAt(String data, int position) {
        mTvTitle.setText(data);
        // Selection is looked up by string value, not position, so two rows with equal text show
        // the same marker state; the adapter must be non-null.
        if (adapter.isSelected(data)) {
            mImageGo.setVisibility(View.VISIBLE);
        } else {
            mImageGo.setVisibility(View.GONE);
        }
    }
}
