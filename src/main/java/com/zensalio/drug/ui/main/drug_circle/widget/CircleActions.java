/*
 * Routes the actions on a single circle. showActions splits on ownership: for the viewer's own
 * circle, a login check guards a confirmation dialog whose yes button runs deleteCircle through
 * DeleteClickListener, while any other circle opens the report screen. deleteCircle logs to
 * analytics and tracking before firing the delete request, whose result DeleteCircleSubscriber
 * handles. approveCircle sends the approve request only for a logged-in user and otherwise opens
 * the detail screen with the APPROVE action.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.DroidAlert;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.CircleToReportActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.TrackingEvents;

import app.html.CircleRequests;

public class CircleActions {

    public static void showActions(Context context, CircleBean bean) {
        // Ownership is checked before login, so someone else's circle goes straight to reporting
        // with no login prompt. bean must not be null, since mMemberId is read first.
        if (UserManager.getInstance().isMySelf(bean.mMemberId)) {
            if (UserManager.getInstance().ensureLogin(context)) {
                DroidAlert.DialogData dialogData =
                        new DroidAlert.Builder().setMessage(UiThreadUtils.getString(R.string.delete_circle))
                                .setPositiveButton(UiThreadUtils.getString(R.string.yes), DeleteClickListener.create(context, bean))
                                .setNegativeButton(UiThreadUtils.getString(R.string.cancel), null).build();
                // The dialog is shown only with an AppCompatActivity context; with any other
                // context nothing appears and no delete can start.
                if (context instanceof AppCompatActivity) {
                    DroidAlert.show((AppCompatActivity) context, dialogData);
                }

            }
        } else {
            Intent intent = CircleToReportActivity.getIntent(context, bean);
            context.startActivity(intent);
        }
    }

    static void deleteCircle(Context context, CircleBean bean) {
        AnalyticsUtil.logCircleDelete(context, bean.mId);
        TrackingEvents.trackCircleDelete(bean.mId);
        CircleRequests.deleteCircle(ZensalioService.INSTANCE.getZensalioApi(), bean).subscribe(new DeleteCircleSubscriber(context));

    }

    static void approveCircle(Context context, CircleBean bean) {
        if (UserManager.getInstance().isUserLogin()) {
            // A logged-in user with a null bean gets no request and no navigation.
            if (bean != null) {
                CircleRequests.approveCircle(ZensalioService.INSTANCE.getZensalioApi(), bean).subscribe(new ApproveCircleSubscriber(context));
            }
        } else {
            YDCircleDetailActivity.start(context, bean, YDCircleDetailActivity.DetailAction.APPROVE);
        }
    }
}
