/*
 * Shows one comment in a post's detail list: avatar, name, text, time and a delete-or-report
 * button. bindDataAt stores the comment and computes isMine. The static helpers read those fields
 * later through the click chains set up in bindView. Avatar and nickname clicks go to
 * author-opening subscribers. A row click passes a validity filter and then posts a
 * CommentClickEvent. A button click passes two filters and then either asks the callback to delete
 * the comment or opens a report. The helpers all take the holder and a Void click value.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.zensalio.drug.ui.main.drug_circle.widget.CircleTimeText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.imageview.YDUserAvatarImageView;
import com.android.imageselecter.util.ImageUtil;
import com.base.BaseActivity;
import com.base.BaseViewHolder;
import com.zensalio.api.model.CommentBean;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CommentClickEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.fragment.CommentListFragment.CommentCallback;
import com.zensalio.drug.util.ViewClickObservables;

/**
 * @Description: 评论Item
 */
public class CommentItem extends BaseViewHolder<CommentBean> {
    private static final String relayFormat = UiThreadUtils.getString(R.string.relay) + "&nbsp;<member id=%s>@%s</member>&nbsp;:";
    final BaseActivity activity;
    /**
     * The callback used for delete and report. It may be null, and then button clicks do nothing
     * past flagComment.
     */
    final CommentCallback listener;

    @BindView(R.id.nick_image)
    YDUserAvatarImageView mAvatar;
    @BindView(R.id.delete)
    TextView mDelete;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_nick_name)
    TextView mNickName;
    @BindView(R.id.content)
    TextView mContent;
    /**
     * Set only by bindDataAt, and null until the first bind. isMine is likewise taken from the
     * last bound comment.
     */
    CommentBean comment;
    boolean isMine;
    /**
     * Copied into every CommentClickEvent this holder posts.
     */
    final String key;

    public CommentItem(BaseActivity activity, CommentCallback listener, String key) {
        this.activity = activity;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_detail_comment_item_layout;
    }

    @Override
    public void bindDataAt(CommentBean commentBean, int position) {
        // Stored before anything else so the click helpers see the comment currently shown.
        comment = commentBean;
        updateDeleteButton(comment);
        ImageUtil.displayPathWithHolder(mAvatar.getContext(), commentBean.avatar, mAvatar.getAvatarView(), R.drawable.person_default);
        mNickName.setText(commentBean.getName());
        mContent.setText(buildContent(commentBean));
        mTvTime.setText(CircleTimeText.format(commentBean.createTime));

    }

    //回复类型的数据
    private String buildContent(CommentBean comment) {
        String content = comment.content;
        // Only reply comments get the relay prefix; other comments use the raw content, which may
        // be null.
        if (comment.isRelay()) {
            String relayContent = String.format(relayFormat, comment.commentId, comment.commentname);
            content = relayContent + content;
        }
        return content;
    }

    private void updateDeleteButton(CommentBean comment) {
        boolean isLogged = UserManager.getInstance().isUserLogin();
        // INVISIBLE rather than GONE keeps the button's space in the row when the user is logged
        // out.
        mDelete.setVisibility(isLogged ? View.VISIBLE : View.INVISIBLE);
        isMine = UserManager.getInstance().isMySelf(comment.memberId);
        // The same button reads "delete" for the user's own comment and "report" for anyone
        // else's. updateComment branches on the same isMine.
        mDelete.setText(isMine ? UiThreadUtils.getString(R.string.bottom_delete_item_string) : UiThreadUtils.getString(R.string.report));
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Forced visible here; updateDeleteButton may hide it again on each bind, depending on
        // login state.
        mDelete.setVisibility(View.VISIBLE);
        itemView.getContext();
        //item头像点击监听
        ViewClickObservables.clicks(mAvatar)
                .subscribe(new CommentAuthorOpenSubscriber(this));
        //item昵称点击监听
        ViewClickObservables.clicks(mNickName)
                .subscribe(new CommentAvatarOpenSubscriber(this));
        //item点击，发送评论事件
        ViewClickObservables.clicks(itemView)
                .filter(CommentValidityFunc.create(this))
                .subscribe(CommentEventAction.create(this));
        //删除自己的评论或举报他人的评论
        ViewClickObservables.clicks(mDelete)
                .filter(CommentMapFunc.create(this))
                .filter(CommentFlagFunc.create(this))
                .subscribe(CommentUpdateAction.create(this));
    }

    /**
     * The click is accepted only after a bind has set comment, so clicks on a row that was never
     * bound are dropped.
     */
    static Boolean isValid(CommentItem item, Void v) {
        return item.comment != null;
    }

    static void postEvent(CommentItem item, Void v) {
        // Posts to the default EventBus with this holder's key and the last bound comment.
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommentClickEvent(item.key, item.comment));
    }

    /**
     * True only when a callback exists, which keeps updateComment from dereferencing a null
     * listener.
     */
    static Boolean flagComment(CommentItem item, Void v) {
        return item.listener != null;
    }

    /**
     * Uses isMine from the last bind: own comments open the delete dialog, others open the report
     * screen, both with the bound comment.
     */
    static void updateComment(CommentItem item, Void v) {
        if (item.isMine) {
            item.listener.showDeleteDialog(item.comment);
        } else {
            item.listener.openReport(item.comment);
        }
    }
}
