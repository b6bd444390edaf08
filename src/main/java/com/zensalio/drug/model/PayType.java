/*
 * Describes one payment option as an icon resource id, a label read from resources and a position
 * index.
 */
package com.zensalio.drug.model;

import com.android.common.util.ResourceUtil;

import com.zensalio.drug.R;

/**
 * 付款方式Model
 */
public class PayType {
    public int payicon;
    public String payType;
    public int position;

    public PayType() {
    }

    public PayType(int payicon, String payType,int position) {
        this.payicon = payicon;
        this.payType = payType;
        this.position = position;
    }

    /**
     * Builds a new array on each call, with Alipay at position 0 and WeChat at position 1; both
     * labels are read through ResourceUtil from string resources.
     */
    public static PayType[] getPayTyps() {
        return new PayType[]{
                new PayType(R.mipmap.alipay_zhifubao, ResourceUtil.getString(R.string.bookshelf_alipay),0),
                new PayType(R.mipmap.alipay_weixin, ResourceUtil.getString(R.string.bookshelf_wechat),1)
        };
    }
}
