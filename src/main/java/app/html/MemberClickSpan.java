/*
 * Clickable span that MemberTagHandler places over the text of a member element. A tap opens the
 * member's personal center with the stored id, but only when the view's context is a BaseActivity.
 * The span draws with the paint's own link color and no underline.
 */
package app.html;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.base.BaseActivity;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;

class MemberClickSpan extends ClickableSpan {

    final MemberTagHandler owner;
    final MemberTagHandler.MemberBean member;

    MemberClickSpan(MemberTagHandler owner, MemberTagHandler.MemberBean member) {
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
        // Takes the paint's default link color rather than owner.linkColor, so the color passed to
        // MemberTagHandler does not tint members.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);

    }
}
