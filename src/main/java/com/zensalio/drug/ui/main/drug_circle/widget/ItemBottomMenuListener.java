/*
 * Maps item taps in the bottom bar's SnsPopupWindow to actions on the item's CircleBean. It
 * reaches the bean through the ItemBottomPopupSubscriber that created the popup. The bean is read
 * on each tap, so one listener per popup follows whatever item the view shows now.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDPostShareActivity;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.widget.SnsPopupWindow;

final class ItemBottomMenuListener implements SnsPopupWindow.OnSnsItemClickListener {
    private final ItemBottomPopupSubscriber owner;

    private ItemBottomMenuListener(ItemBottomPopupSubscriber itemBottomPopupSubscriber) {
        this.owner = itemBottomPopupSubscriber;
    }

    public static SnsPopupWindow.OnSnsItemClickListener create(ItemBottomPopupSubscriber itemBottomPopupSubscriber) {
        return new ItemBottomMenuListener(itemBottomPopupSubscriber);
    }

    @Override // com.zensalio.drug.widget.SnsPopupWindow.OnSnsItemClickListener
    public void onItemClick(SnsPopupWindow.SnsItem snsItem, int i) {
        // 0: approve, 1: comment, 2: forward
        switch (i) {
            case 0:
                // Analytics are logged before approveCircle runs, and both use the same current
                // bean.
                AnalyticsUtil.logCircleApproved(this.owner.view.context, this.owner.view.circleBean.mId);
                CircleActions.approveCircle(this.owner.view.context, this.owner.view.circleBean);
                return;
            case 1:
                YDCircleDetailActivity.start(this.owner.view.context, this.owner.view.circleBean, YDCircleDetailActivity.DetailAction.COMMENT);
                return;
            case 2:
                // Forwarding stops silently when there is no bean or commentHidden is set, and no
                // analytics are logged in that case.
                if (this.owner.view.circleBean == null || this.owner.view.commentHidden) {
                    return;
                }
                // Analytics are logged before the deleted check, so a forward tap on a post whose
                // original is deleted is still counted. Only the toast then appears.
                AnalyticsUtil.logCircleForward(this.owner.view.context, this.owner.view.circleBean.mId);
                if (this.owner.view.circleBean.isOriginalDelete()) {
                    ToastUtil.show(this.owner.view.context, UiThreadUtils.getString(R.string.circle_comment_has_deleted));
                    return;
                } else {
                    YDPostShareActivity.start(this.owner.view.context, this.owner.view.circleBean);
                    return;
                }
            default:
                return;
        }
    }
}
