/*
 * Answers the Youzan SDK's share event by opening the activity's share dialog with the browser's
 * page title plus the description, link and image URL from the GoodsShareModel.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.view.View;

import com.youzan.sdk.event.AbsShareEvent;
import com.youzan.sdk.model.goods.GoodsShareModel;

class YouzanShareEvent extends AbsShareEvent {
    final YouzanActivity activity;

    YouzanShareEvent(YouzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View view, GoodsShareModel goodsShareModel) {
        activity.showShareDialog(activity.browser.getTitle(), goodsShareModel.getDesc(), goodsShareModel.getLink(), goodsShareModel.getImgUrl());
    }
}
