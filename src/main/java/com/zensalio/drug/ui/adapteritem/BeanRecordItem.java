/*
 * Shows one bean exchange record with its date, price and payment platform. The platform id picks
 * both the platform icon and its label.
 */
package com.zensalio.drug.ui.adapteritem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.api.model.ExchangeBeanRecordModel.BeanRecodeMode;
import com.zensalio.drug.R;

public class BeanRecordItem extends BaseViewHolder<BeanRecodeMode> {
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.exchege_image)
    ImageView mExchegeImage;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.platform)
    TextView mPlatform;

    @Override
    public int getLayoutId() {
        return R.layout.bean_exchange_item_layout;
    }

    @Override
    public void bindDataAt(BeanRecodeMode data, int position) {
        mTime.setText(data.mBeanRecords.beanDate);
        // The ids map as follows: 1 gives ios_pay with platform_ios, 2 gives alipay_record with
        // platform_al, and 3 gives wx_pay with platform_wx.
        switch (data.mBeanRecords.platformId) {
            case 1:
                mExchegeImage.setImageResource(R.drawable.ios_pay);
                mPlatform.setText(R.string.platform_ios);
                break;
            case 2:
                mExchegeImage.setImageResource(R.drawable.alipay_record);
                mPlatform.setText(R.string.platform_al);
                break;
            case 3:
                mExchegeImage.setImageResource(R.drawable.wx_pay);
                mPlatform.setText(R.string.platform_wx);
                break;
            // Any other id sets a transparent drawable and empty text, so a reused row does not
            // keep the previous record's platform.
            default:
                mExchegeImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                mPlatform.setText("");
                break;
        }
        mPrice.setText(data.mBeanRecords.price);
    }
}
