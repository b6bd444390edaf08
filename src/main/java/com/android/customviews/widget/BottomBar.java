/*
 * Builds a bottom action bar by inflating weburl_bottom_bar into this FrameLayout and caching its
 * child views once, at construction. Callers then toggle the comment and collection controls,
 * change the share icon and update the comment count. The getters hand out the individual views so
 * callers can attach their own click handling. The count badge changes only through
 * updateCommentBadge, which setCommentCount forwards to.
 */
package com.android.customviews.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelroza.android.customviews.R;

public class BottomBar extends FrameLayout {

    private ImageView backButton;
    private TextView commentButton;
    private ImageView shareButton;
    private ImageView collectionButton;
    private RelativeLayout commentCountContainer;
    private TextView commentCountBadge;
    private ImageView countImage;

    private LinearLayout shareContainer;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so initView runs once per instance, after the FrameLayout itself
     * is set up.
     */
    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root and attaching adds the layout's views as children and
        // returns this, so lookups through view and through this search the same tree.
        View view = LayoutInflater.from(context).inflate(R.layout.weburl_bottom_bar, this);
        backButton = (ImageView) view.findViewById(R.id.img_news_detail_back);
        shareButton = (ImageView) view.findViewById(R.id.img_news_detail_share);
        collectionButton = (ImageView) view.findViewById(R.id.img_news_detail_collection);
        countImage = (ImageView)findViewById(R.id.count_image);
        commentCountBadge = (TextView) view.findViewById(R.id.badge_comment_count);
        commentButton = (TextView) view.findViewById(R.id.comment);
        commentCountContainer = (RelativeLayout) view.findViewById(R.id.rl_comment_count);
        shareContainer = (LinearLayout) view.findViewById(R.id.share_container);
    }

    /**
     * 设置 评论文案 的可见性
     *
     * @param visible
     */
    public void setCommentVisible(boolean visible) {
        // The count container and the comment text are shown or hidden together, and GONE also
        // frees the space they took in the layout.
        if (visible) {
            commentCountContainer.setVisibility(View.VISIBLE);
            commentButton.setVisibility(View.VISIBLE);
        } else {
            commentCountContainer.setVisibility(View.GONE);
            commentButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置 收藏 的可见性
     *
     * @param visible
     */
    public void setCollectionVisible(boolean visible) {
        if (visible) {
            collectionButton.setVisibility(View.VISIBLE);
        } else {
            collectionButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置评论数
     * @param count
     */
    public void setCommentCount(int count) {
        updateCommentBadge(count);
    }

    /**
     * 设置 评论文案 点击监听器
     *
     * @param listener
     */
    public void setCommentClickListener(OnClickListener listener) {
        // Only the comment text is forced visible, not commentCountContainer, so after
        // setCommentVisible(false) the text reappears while its count container stays gone.
        commentButton.setVisibility(View.VISIBLE);
        commentButton.setOnClickListener(listener);
    }

    public View getCommentCountContainer() {
        return commentCountContainer;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getCollectionButton() {
        return collectionButton;
    }

    public ImageView getShareButton() {
        return shareButton;
    }

    /**
     * 设置分享按钮的样式
     */
    public void setShareIcon(@DrawableRes int resId) {
        shareButton.setImageResource(resId);
    }


    public View getCommentButton() {
        return commentButton;
    }

    public LinearLayout getShareContainer() {
        return shareContainer;
    }

    public void updateCommentBadge(int commentCount) {
        // The badge is hidden for zero or negative counts but its text is still written, so 0
        // leaves a hidden badge reading "0", while 12 shows "12".
        commentCountBadge.setVisibility(commentCount > 0 ? VISIBLE : View.GONE);
        String count = String.valueOf(commentCount);
        commentCountBadge.setText(count);
    }
}
