/*
 * Row for one ZaZhiModel.User entry that shows fields of its impurity: a structure image loaded
 * with Glide, the name, casNo and molecularWeight. The button is bound but left untouched here.
 */
package com.zensalio.drug.ui.adapteritem;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.ZaZhiModel;
import com.zensalio.drug.R;

public class ZaZhiItem extends BaseViewHolder<ZaZhiModel.User> {
    @BindView(R.id.image_zazhi_hhw)
    ImageView mImageZazhiHhw;
    @BindView(R.id.button)
    Button mButton;
    @BindView(R.id.hhw_zazhi_name)
    TextView mHhwZazhiName;
    @BindView(R.id.hhw_zazhi_fzl)
    TextView mHhwZazhiFzl;
    @BindView(R.id.hhw_zazhi_ccd)
    TextView mHhwZazhiCcd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zizhi_detail_item;
    }

    @Override
    public void bindDataAt(ZaZhiModel.User data, int pos) {
        // data and data.impurity must be non-null; Glide takes its context from the image view
        // itself.
        Glide.with(mImageZazhiHhw.getContext()).load(data.impurity.structure).into(mImageZazhiHhw);
        mHhwZazhiName.setText(data.impurity.impurityName);
        mHhwZazhiCcd.setText(data.impurity.casNo);
        mHhwZazhiFzl.setText(data.impurity.molecularWeight);
    }

}
