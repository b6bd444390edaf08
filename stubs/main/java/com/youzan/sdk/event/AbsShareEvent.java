// Stand-in for the Youzan shop SDK (not served on Maven Central): the shop page asks to share a goods page.
package com.youzan.sdk.event;

import android.view.View;

import com.youzan.sdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent implements Event {
    public abstract void call(View view, GoodsShareModel goodsShareModel);
}
