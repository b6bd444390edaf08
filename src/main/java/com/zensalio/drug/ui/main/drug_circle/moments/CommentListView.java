/*
 * Shows comments as child rows of a LinearLayout, rebuilt from scratch whenever setComments or
 * populate runs. Each row's text is a member-tag prefix built from a format string, followed by
 * the comment content with phone numbers linked. Plain comments name only the author, while
 * relayed ones name the author and the person replied to. Taps and long presses go through per-row
 * listener objects that read this view's listener fields when the event fires, so listeners may be
 * set before or after the rows are built.
 */
package com.zensalio.drug.ui.main.drug_circle.moments;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.util.UiThreadUtils;
import com.zensalio.api.model.CommentBean;
import com.zensalio.drug.R;
import com.zensalio.drug.util.LinkTextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommentListView extends LinearLayout{

    /**
     * Arguments in order are member id, then member name. With id 12 and name abc the result is
     * "&nbsp;<member id=12>abc</member>&nbsp;:".
     */
    private static final String commentFormat =
            "&nbsp;<member id=%s>%s</member>&nbsp;:";
    /**
     * Relay variant taking four arguments in order: author id and name, then the other person's id
     * and name, with the relay word from resources between them. The word is read once, when the
     * class is loaded.
     */
    private static final String relayCommentFormat =
            "&nbsp;<member id=%s>%s</member>&nbsp;" + UiThreadUtils.getString(R.string.relay)
                    + "&nbsp;<member id=%s>%s</member>&nbsp;:";


    /**
     * Never null after setComments, which swaps null for an empty list. The list passed in is
     * stored by reference.
     */
    private List<CommentBean> comments;
    private LayoutInflater inflater;

    /**
     * Package-private so the per-row listener classes can read them when an event arrives.
     */
    CommentListView.OnCommentClickListener clickListener;
    CommentListView.OnCommentLongClickListener longClickListener;

    public interface OnCommentClickListener {
        void onCommentClick(TextView tv, int pos);
    }

    public interface OnCommentLongClickListener {
        boolean onCommentLongClick(TextView tv, int pos);
    }

    public CommentListView.OnCommentClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(CommentListView.OnCommentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public CommentListView.OnCommentLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public void setLongClickListener(CommentListView.OnCommentLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments == null ? new ArrayList<>():comments;
        populate();
    }

    public List<CommentBean> getComments() {
        return comments;
    }
    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void populate() {
        // Old rows are removed first, so a null or empty list leaves the view empty.
        this.removeAllViews();

        if (null == comments || comments.size() == 0) {
            return;
        }

        // Full width with wrapped height; this one params object is shared by every row.
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < comments.size(); i++) {
            View view = createItemView(i);
            if (view == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            // Each row is added at its list index, keeping display order equal to list order.
            this.addView(view, i, params);
        }
    }

    /**
     * 生成子view
     */
    private View createItemView(final int position) {
        // The inflater is created lazily on first use and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        // Inflated with no parent; populate attaches it with its own layout params.
        View view = inflater.inflate(R.layout.item_comment, null, false);
        TextView tv = (TextView) view.findViewById(R.id.commentTv);

        // 构造评论内容
        CommentBean comment = comments.get(position);
        // For a relay with memberId 7, memberName Li, commentId 9 and commentname Wu, the prefix
        // is "&nbsp;<member id=7>Li</member>&nbsp;", then the relay word, then "&nbsp;<member
        // id=9>Wu</member>&nbsp;:".
        String text = !comment.isRelay() ? buildText(comment) : buildRelayText(comment);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The prefix is appended as plain text; its markup is not parsed here.
        sb.append(text);
        // The content gets its phone numbers turned into links by LinkTextUtil and goes after the
        // prefix.
        sb.append(LinkTextUtil.linkifyPhoneNumbers(comment.content));
        tv.setText(sb);

        // Each row gets its own listener objects holding its position, which look up this view's
        // current listeners when the event fires.
        tv.setOnClickListener(new CommentClickListener(this, position));
        tv.setOnLongClickListener(new CommentLongClickListener(this, position));

        // 返回构造出来的view
        return view;
    }

    private String buildRelayText(CommentBean comment) {
        String commentId = comment.commentId;
        String commentName = comment.commentname;
        String memberId = comment.memberId;
        String memberName = comment.memberName;
        // The author (memberId, memberName) fills the first tag and the replied-to person
        // (commentId, commentname) fills the second.
        return String.format(Locale.CHINA, relayCommentFormat, memberId, memberName,
                commentId, commentName);
    }

    private String buildText(CommentBean comment) {
        String id = comment.memberId;
        String name = comment.memberName;
        // Uses only the author fields; commentId and commentname are ignored for non-relay
        // comments.
        return String.format(Locale.CHINA, commentFormat, id, name);
    }
}
