/*
 * Receives the result of a follow request for a recommended user and shows it on the
 * RecommendItemView. The Context used for toasts and dialogs is held apart from the view.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.manager.UserManager;

class RecommendItemFollowResultSubscriber extends SimpleSubscriber<FollowResultBean> {
    final Context context;
    final RecommendItemView itemView;

    RecommendItemFollowResultSubscriber(RecommendItemView recommendItemView, Context context) {
        this.itemView = recommendItemView;
        this.context = context;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(FollowResultBean followResultBean) {
        handleFollowResult(followResultBean);
    }

    public void handleFollowResult(FollowResultBean followResultBean) {
        if (followResultBean.isSuccess()) {
            // On success the view is updated through updateFollowButton with false; on failure the server
            // message is shown as a toast.
            RecommendItemView.updateFollowButton(this.itemView, false);
        } else {
            ToastUtil.show(this.context, followResultBean.message);
        }
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onError(Throwable e) {
        // super.onError runs first, so the base class's error handling always applies before the
        // extra dialog.
        super.onError(e);
        // Only OtherDeviceLoginException gets special handling, and only when the context is an
        // AppCompatActivity, the type the dialog call takes. All other errors and contexts get
        // only the base handling.
        if ((e instanceof OtherDeviceLoginException) && (this.context instanceof AppCompatActivity)) {
            UserManager.getInstance().otherDeviceLoginDialog((AppCompatActivity) this.context);
        }
    }
}
