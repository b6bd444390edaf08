/*
 * Displays a top-level comment's text with a "more" toggle, an optional attachment thumbnail, and
 * a container that holds the nested-reply CommentFloorLayout views. init inflates, binds and wires
 * the toggle. setContent schedules a delayed refresh that decides whether the toggle shows.
 * NewsDetailCommentItem drives it: it empties getFloorLayout() and then calls addFloorLayout once
 * for each reply.
 */
package com.zensalio.drug.ui.newsdetail;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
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

public class CommentView extends LinearLayout {
    @BindView(R.id.content)
    ExpandableTextView mContent;
    @BindView(R.id.attach_image)
    ImageView mAttachImage;
    @BindView(R.id.more_)
    TextView mMore;
    @BindView(R.id.floor_layout)
    LinearLayoutCompat mFloorLayout;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public CommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.comment_floor_layout, this);
        ButterKnife.bind(this, root);

        // The toggle handler is attached once at construction and calls handleClick, which expands
        // or collapses mContent.
        mMore.setOnClickListener(CommentClickListener.create(this));
    }

    static void handleClick(CommentView view, View v) {
        view.mContent.toggle();
    }

    public void setContent(CharSequence content) {
        mContent.setText(content);
        // Hides the toggle until refresh has checked the new text, so old content cannot leave it
        // visible.
        mMore.setVisibility(GONE);
        // 等文本排版完成后再判断是否需要显示“更多”
        postDelayed(CommentRefreshTask.create(this), 500);
    }

    static void refresh(CommentView view) {
        // mMore is visible only when mContent can expand, which depends on the finished text
        // layout.
        view.mMore.setVisibility(view.mContent.isExpandable() ? VISIBLE : GONE);
        view.mContent.setOnExpandListener(new CommentViewExpandListener(view));
    }

    public void addFloorLayout(CommentFloorLayout layout) {
        // The container is made visible here when a floor is added, and this class never hides it
        // again.
        mFloorLayout.setVisibility(VISIBLE);
        // Index 0 puts each new floor on top, so floors appear in the reverse of the order they
        // were added. With replies A, B, C added in that order, C is shown first.
        mFloorLayout.addView(layout, 0);
    }

    /**
     * Exposed so the row holder can count and remove old floors before it binds a recycled row.
     */
    public LinearLayoutCompat getFloorLayout() {
        return mFloorLayout;
    }

    public void setAttachImage(String attachImage) {
        if (!TextUtils.isEmpty(attachImage)) {
            mAttachImage.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(attachImage).centerCrop().into(mAttachImage);
            // The listener keeps this url, so tapping the thumbnail previews the image that was
            // passed in.
            mAttachImage.setOnClickListener(CommentTextClickListener.create(this, attachImage));
        } else {
            mAttachImage.setVisibility(View.GONE);
        }
    }

    static void onTextClick(CommentView view, String attachImage, View v) {
        YDCommentImagePreviewActivity.start(view.getContext(), attachImage);
    }
}
