/*
 * Binds BeanExchangeNoRecordFragment's btn_buy and tv_title from the fragment's inflated view into
 * mBtnBuy and mTvTitle. Each lookup throws if the view is missing or has a different type. unbind
 * sets both fields to null.
 */
package com.zensalio.drug.ui.bean_exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class BeanExchangeNoRecordFragment_ViewBinding implements Unbinder {
  private BeanExchangeNoRecordFragment target;

  @UiThread
  public BeanExchangeNoRecordFragment_ViewBinding(BeanExchangeNoRecordFragment target,
      View source) {
    this.target = target;

    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanExchangeNoRecordFragment target = this.target;
    // unbind is one-shot: once target has been set to null, calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBuy = null;
    target.mTvTitle = null;
  }
}
