/*
 * Pull-to-refresh handler for the bean record list. A pull is allowed only when PtrDefaultHandler
 * reports the fragment's list view can be pulled down. With a network connection a refresh clears
 * the list and loads data again; without one it posts RecordPtrDelayRunnable after 500 ms to close
 * the refresh header.
 */
package com.zensalio.drug.ui.bean_exchange;

import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.util.AppNetworkUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RecordPtrHandler implements PtrHandler {

  final BeanExchangeRecordFragment fragment;

  RecordPtrHandler(BeanExchangeRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
      View header) {
    // The fragment's listView is checked instead of the content view passed in.
    return PtrDefaultHandler.checkContentCanBePulledDown(frame,
        fragment.listView, header);
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    if (AppNetworkUtils.checkNetwork(fragment.activity)) {
      // The list is reset before loading so the fresh results replace the old rows instead of
      // being added after them.
      fragment.resetList();
      fragment.loadData();
    } else {
      //  没网的时候，  需要 loding 消失
      UiThreadUtils.postDelayed(RecordPtrDelayRunnable.create(this), 500L);
    }
  }
}
