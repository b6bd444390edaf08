/*
 * Displays one nested reply (a "floor") inside a comment: nickname, floor number, collapsible text
 * with a "more" toggle, and an optional attachment thumbnail. Every constructor ends in init,
 * which inflates the layout and binds the fields, so all setters need a fully constructed view.
 * Clicks go through small listener classes that call back into the static onMoreClick and
 * onAttachImageClick. setContent hides the toggle and schedules refresh, which then decides from
 * the laid-out text whether the toggle is shown.
 */
package com.zensalio.drug.ui.newsdetail;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.customviews.textview.ExpandableTextView;
import com.bumptech.glide.Glide;
import com.zensalio.drug.R;

public class CommentFloorLayout extends LinearLayout {
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.floor_count)
    TextView mFloorCount;
    @BindView(R.id.comment_content)
    ExpandableTextView mCommentContent;
    @BindView(R.id.attach_image)
    ImageView mAttachImage;
    @BindView(R.id.more_)
    TextView mMore;

    public CommentFloorLayout(Context context) {
        this(context, null);
    }

    public CommentFloorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentFloorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public CommentFloorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as the parent attaches the layout's children to it and returns
        // the parent, so root is this view and ButterKnife searches it for the ids.
        View root = inflater.inflate(R.layout.comment_floor_item_layout_with_name, this);
        ButterKnife.bind(this, root);

        // The toggle listener is set once here, so calling setContent again never adds another
        // click handler.
        mMore.setOnClickListener(CommentFloorClickListener.create(this));
    }

    /**
     * Only flips the expanded state of the text; whether mMore is visible at all is decided in
     * refresh.
     */
    static void onMoreClick(CommentFloorLayout layout, View v) {
        layout.mCommentContent.toggle();
    }

    public void setNickName(String name){
        mTvNickName.setText(name);
    }

    /**
     * The number is whatever the caller passes; NewsDetailCommentItem passes count - idx, so the
     * first reply in its list gets the highest number.
     */
    public void setFloorCount(int count){
        mFloorCount.setText(String.valueOf(count));
    }

    public void setContent(CharSequence content) {
        mCommentContent.setText(content);
        // Hiding the toggle first keeps it from showing for new text during the 500 ms before
        // refresh runs.
        mMore.setVisibility(GONE);
        // 等文本排版完成后再判断是否需要显示“更多”
        postDelayed(CommentFloorRefreshTask.create(this), 500);
    }

    final void refresh() {
        // mMore appears only when the text view reports that it can expand, which needs the
        // finished layout from the delayed call.
        mMore.setVisibility(mCommentContent.isExpandable() ? VISIBLE : GONE);
        // A new expand listener is built on every refresh, bound to this layout.
        mCommentContent.setOnExpandListener(new CommentFloorExpandListener(this));
    }

    public void setContentClickListener(OnClickListener listener) {
        mCommentContent.setOnClickListener(listener);
    }

    public void setAttachImage(String attachImage) {
        // A null or empty url hides the image view, so this view never shows a thumbnail for a
        // reply that has none.
        if (!TextUtils.isEmpty(attachImage)) {
            mAttachImage.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(attachImage).centerCrop().into(mAttachImage);
            // The listener keeps this url, so a tap opens the preview for the image that was bound
            // here.
            mAttachImage.setOnClickListener(CommentFloorImageClickListener.create(this, attachImage));
        } else {
            mAttachImage.setVisibility(View.GONE);
        }

    }

    static void onAttachImageClick(CommentFloorLayout layout, String attachImage, View v) {
        YDCommentImagePreviewActivity.start(layout.getContext(), attachImage);
    }
}
