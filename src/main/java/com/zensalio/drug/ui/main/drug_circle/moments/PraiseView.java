/*
 * Renders the users who praised an item as one line of text: a praise icon, then comma-separated
 * names, each a clickable span that reports its position in the list. setPraisers stores the list
 * and rebuilds the text, and updateText can be called again after the list changes. Touch handling
 * comes from ClickableSpanMovementMethod, which highlights a pressed name and fires its span on
 * release.
 */
package com.zensalio.drug.ui.main.drug_circle.moments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.android.common.util.ScreenUtil;
import com.zensalio.api.model.FavoriteUserBean;
import com.zensalio.drug.R;
import com.zensalio.drug.util.CenteredImageSpan2;

import java.util.List;

public class PraiseView extends AppCompatTextView {

    private List<FavoriteUserBean> praisers;
    OnPraiseClickListener clickListener;

    public interface OnPraiseClickListener {
        void onPraiseClick(View view,int position);
    }
    public OnPraiseClickListener getClickListener() {
        return clickListener;
    }
    public void setClickListener(OnPraiseClickListener clickListener){
        this.clickListener = clickListener;
    }

    public PraiseView(Context context) {
        super(context);
    }

    public PraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<FavoriteUserBean> getPraisers() {
        return praisers;
    }

    /**
     * 设置点赞列表
     */
    public void setPraisers(List<FavoriteUserBean> praisers) {
        // The list is kept by reference, so changes to it show only after updateText runs again.
        this.praisers = praisers;
        updateText();
    }

    public void updateText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        // A null or empty list yields empty text, which is still set so that earlier names are
        // cleared.
        if (null != praisers && praisers.size() > 0) {
            // 首先是点赞的符号
            sb.append(createPraiseIcon());

            // 点赞人列表
            for (int i = 0; i < praisers.size(); i++) {
                FavoriteUserBean p = praisers.get(i);
                // Null entries are skipped, but the loop index still counts them, so each span's
                // position matches the entry's index in the list.
                if (null != p) {
                    sb.append(createNameSpan(p.getName(), i));
                    // There is no separator after the last index. For names A and B the text is
                    // the icon, "A", ", ", then "B".
                    if (i != praisers.size() - 1) {
                        sb.append(", ");
                    }
                }
            }
        }

        setText(sb);
        // A fresh movement method is installed on each rebuild, so touch state starts clean.
        setMovementMethod(new ClickableSpanMovementMethod());
    }

    /**
     * 生成点赞标识
     */
    private SpannableString createPraiseIcon() {
        // Two spaces: the image replaces only the first, and the second leaves a gap before the
        // first name.
        SpannableString spanString = new SpannableString("  ");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_praise);
        // The icon is 14 dp square, converted to pixels for its bounds.
        int size = ScreenUtil.dpToPx(14.0F);
        drawable.setBounds(0, 0, size, size);
        CenteredImageSpan2 span = new CenteredImageSpan2(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 生成人名点击span
     */
    @NonNull
    private SpannableString createNameSpan(String name, final int position) {
        SpannableString spanString = new SpannableString(name);
        ClickableSpan span = new PraiseClickSpan(this, position);
        // The span covers the whole name, so any character of it is tappable.
        spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
