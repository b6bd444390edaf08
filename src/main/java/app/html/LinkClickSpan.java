/*
 * Clickable span that MemberTagHandler places over the text of a links element. It draws in the
 * handler's linkColor with no underline. A tap opens YDNewsDetailActivity for the url, but only
 * when YouzanActivity.ensureYouZan returns true for it.
 */
package app.html;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.newsdetail.YDNewsDetailActivity;

class LinkClickSpan extends ClickableSpan {

    final MemberTagHandler owner;
    final MemberTagHandler.LinkBean link;

    LinkClickSpan(MemberTagHandler owner, MemberTagHandler.LinkBean link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public void onClick(View widget) {

        Context context = widget.getContext();
        // The url is never empty here, because closeLink skips links that have none.
        if(YouzanActivity.ensureYouZan(context, link.url)){
            context.startActivity(YDNewsDetailActivity.getIntent(context, link.url));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(owner.linkColor);
        ds.setUnderlineText(false);

    }
}
