/*
 * Clickable span that ColoredMemberTagHandler places over the text of a member element. A tap
 * opens the member's personal center with the stored id. It does so only when the view's context
 * is a BaseActivity, so a view inflated with another context ignores the tap.
 */
package app.html;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.base.BaseActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;

class ColoredMemberClickSpan extends ClickableSpan {

    final ColoredMemberTagHandler owner;
    final ColoredMemberTagHandler.MemberBean member;

    ColoredMemberClickSpan(ColoredMemberTagHandler owner, ColoredMemberTagHandler.MemberBean member) {
        this.owner = owner;
        this.member = member;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        if (context instanceof BaseActivity) {
            YDCirclePersonalCenterActivity.start((BaseActivity) context, member.mId);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Uses a fixed color resource instead of owner.linkColor, so the handler's color affects
        // only links; clearing the shadow layer removes any text shadow from the member name.
        ds.setColor(UiThreadUtils.getColor(R.color.color_8290AF));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
