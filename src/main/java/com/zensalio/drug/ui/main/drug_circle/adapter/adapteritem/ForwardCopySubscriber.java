/*
 * Shows a forward's content as a toast, but only for a logged-in user. The bean is the one
 * captured when ForwardItem subscribed this instance during a bind.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ForwardBean;
import com.zensalio.drug.manager.UserManager;

class ForwardCopySubscriber extends SimpleSubscriber<Void> {
  final ForwardItem owner;
  final ForwardBean bean;

  ForwardCopySubscriber(ForwardItem owner, ForwardBean bean) {
    this.owner = owner;
    this.bean = bean;
  }

  @Override
  public void onNext(Void aVoid) {
    copyContent(aVoid);
  }

  public void copyContent(Void aVoid) {
    // When ensureLogin returns false, the method returns at once and nothing is shown.
    if(!UserManager.getInstance().ensureLogin(owner.activity)){
      return;
    }
    ToastUtil.show(owner.activity,bean.content);
  }
}
