/*
 * Binds one top-level comment row in the news-detail list: avatar, nickname, time, location,
 * praise state and count, content with attachment, and a stack of nested replies. For the current
 * user it shows the locally stored alias and avatar instead of the comment's passport values. Taps
 * on the praise area go to a DingSubscriber. Taps on comment text open a bubble menu through
 * showPopupWindow, whose reply and copy buttons go to ReplySubscriber and CopyTextSubscriber.
 * Holders are reused, so bindDataAt removes the old reply views before adding new ones.
 */
package com.zensalio.drug.ui.newsdetail;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.UiThreadUtils;
import com.android.imageselecter.util.ImageUtil;
import com.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.CommentActionResp;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

class NewsDetailCommentItem extends BaseViewHolder<NewsDetailItem> {
    private static final String TAG = "NewsDetailCommentItem";
    /**
     * Set again on every bind and then read by bindContent, so it must be assigned before
     * bindContent runs.
     */
    Context context;
    @BindView(R.id.nick_image)
    ImageView mNickImage;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_praise_count)
    TextView mTvPraiseCount;
    @BindView(R.id.praise)
    ImageView mPraise;
    @BindView(R.id.comment_view)
    CommentView mCommentView;
    @BindView(R.id.ll_ding)
    LinearLayout mLlDing;
    DingListener dingListener;
    NewsDetailAdapter replyListener;

    public NewsDetailCommentItem(DingListener dingListener, NewsDetailAdapter replyListener) {
        this.dingListener = dingListener;
        this.replyListener = replyListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_comment_view_in_newsdetail;
    }

    @Override
    public void bindDataAt(final NewsDetailItem item, int position) {
        context = itemView.getContext();
        final Comment itemComment = item.comment;

        String nickname;
        String imageUrl;

        // 自己的评论显示本地的昵称和头像
        if (UserManager.getInstance().isMySelf(itemComment.passport.isv_refer_id)) {
            nickname = UserManager.getInstance().getAlias();
            imageUrl = UserManager.getInstance().getAvatar();
        } else {
            nickname = itemComment.passport.nickname;
            imageUrl = itemComment.passport.img_url;
        }



        // Loads a 300 by 300 image and crops it to a circle. person_default is used as both the
        // placeholder and the error image, so a missing or failing url still shows an avatar.
        Glide.with(mNickImage.getContext()).load(imageUrl).centerCrop()
                .override(300, 300)
                .placeholder(R.drawable.person_default)
                .error(R.drawable.person_default)
                .bitmapTransform(new CropCircleTransformation(mNickImage.getContext()))
                .into(mNickImage);

        mTvNickName.setText(nickname);
        mTvTime.setText(ImageUtil.formatTime(itemComment.create_time, "yyyy-MM-dd HH:mm"));
        mTvAddress.setText(itemComment.ip_location);
        mTvPraiseCount.setText(String.valueOf(itemComment.support_count));
        // The icon and the count take the same selected state from ding, so both show as praised
        // or not together.
        mPraise.setSelected(itemComment.ding);
        mTvPraiseCount.setSelected(itemComment.ding);
        // Each bind subscribes a new DingSubscriber for the comment now in this row.
        ViewClickObservables.clicks(mLlDing).subscribe(new com.zensalio.drug.ui.newsdetail.DingSubscriber(this,itemComment));

        bindContent(itemComment);

        // Recycled holders still carry the previous comment's floors. Without this removal the new
        // replies would be added under the old ones.
        if (mCommentView.getFloorLayout().getChildCount() > 0)
            mCommentView.getFloorLayout().removeAllViews();
        List<Comment> floorComments = itemComment.comments;
        if (floorComments != null && !floorComments.isEmpty()) {
            int count = floorComments.size();
            for (int idx = 0; idx < count; idx++) {
                Comment floorComment = floorComments.get(idx);
                CommentFloorLayout commentFloorLayout = new CommentFloorLayout(itemView.getContext());
                commentFloorLayout.setAttachImage(CommentHelper.getAttachmentThumbnailUrl(floorComment));
                commentFloorLayout.setNickName(floorComment.passport.nickname);
                // Numbers count down. With three replies, idx 0, 1 and 2 get 3, 2 and 1. Because
                // addFloorLayout inserts at index 0, the screen shows floor 1 at the top and floor
                // 3 at the bottom.
                commentFloorLayout.setFloorCount(count - idx);
                commentFloorLayout.setContent(CommentHelper.getContentSpannable(context, floorComment));
                // Despite its name, this builds a plain click listener that opens the reply/copy
                // menu for this reply.
                commentFloorLayout.setContentClickListener(createLongClickListener(floorComment));
                Log.d(TAG, "mCommentView: ->" + mCommentView + ",commentFloorLayout:-->" + commentFloorLayout + ",position:-->" + position);
                mCommentView.addFloorLayout(commentFloorLayout);
            }

        }


    }

    private View.OnClickListener createLongClickListener(Comment floorComment) {
        // 点击评论时在其上方弹出回复/复制气泡菜单
        return CommentItemClickListener.create(this, floorComment);
    }

    /**
     * Measuring with UNSPECIFIED gives the bubble's natural height before it is shown. Placing it
     * at location[1] - measuredHeight puts its bottom edge at the top of the tapped view. For
     * example, a view at y 800 with a bubble 120 high shows the bubble at y 680.
     */
    final void showPopupWindow(Comment floorComment, View view) {
        // The popup is inflated and created with UiThreadUtils' context, not this row's context.
        BubbleLayout layout = (BubbleLayout) UiThreadUtils.inflateView(R.layout.popupwindow_comment);
        PopupWindow window = BubblePopupHelper.create(UiThreadUtils.getContext(), layout);
        ViewClickObservables.clicks(ButterKnife.findById(layout, R.id.reply)).subscribe(new ReplySubscriber(this, window, floorComment));
        ViewClickObservables.clicks(ButterKnife.findById(layout, R.id.copy)).subscribe(new CopyTextSubscriber(this, view, floorComment, window));
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredHeight = layout.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        window.showAtLocation(view, Gravity.TOP | Gravity.LEFT, location[0], location[1] - measuredHeight);
    }

    private void bindContent(Comment comment) {
        // Uses context, which bindDataAt sets before calling this method.
        mCommentView.setContent(CommentHelper.getContentSpannable(context, comment));
        // Tapping the main comment text opens the same reply/copy menu that the floors use.
        mCommentView.mContent.setOnClickListener(createLongClickListener(comment));
        String imageUrl = CommentHelper.getAttachmentThumbnailUrl(comment);
        mCommentView.setAttachImage(imageUrl);
    }

    /**
     * Callback that takes the id of the comment being replied to.
     */
    public interface ReplyListener {
        void reply(long comment_id);
    }

    /**
     * Receives the comment to praise and a callback for the CommentActionResp result.
     */
    public interface DingListener {
        void dingClick(Comment comment
                , CyanRequestListener<CommentActionResp> listener);
    }
}
