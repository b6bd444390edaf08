/*
 * Shows a circle post in the two-column layout. bindView sets up the double view's header once per
 * view: compact enables the header, and both header and detail states start off. bindDataAt fills
 * the post body, then the comment list, praise and dividers of the approve/comment bar. bindData
 * runs the base binding and then sends row clicks to DoubleColumnDetailSubscriber for the bean.
 * onResult applies a partial-update payload to both child views.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.content.Context;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.widget.AdapterApproveCommentView;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleItemDoubleView;
import com.zensalio.drug.ui.main.drug_circle.widget.ItemCallback;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.List;

/**
 * @Description: 圈子双列item
 */
public class CommentDoubleColumnPicItem extends BaseViewHolder<CircleBean> implements ItemCallback {
    /**
     * Passed straight to setHeaderEnabled, so a compact item shows the header inside the double
     * view.
     */
    private final boolean compact;
    @BindView(R.id.moment_double_view)
    CircleItemDoubleView mMomentDoubleView;
    @BindView(R.id.adapter_approve_comment)
    AdapterApproveCommentView mAdapterApproveComment;


    public CommentDoubleColumnPicItem(boolean compact) {
        this.compact = compact;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_view_in_circle_double;
    }

    @Override
    public void bindDataAt(CircleBean momentListJson, int position) {
        // The post body is bound before the comment bar, and dividers are updated last, after the
        // comment and praise content is set.
        mMomentDoubleView.bindData(momentListJson);
        //绑定点赞和评论
        mAdapterApproveComment.bindComments(momentListJson);
        mAdapterApproveComment.bindPraise(momentListJson);
        //处理评论栏下边线
        mAdapterApproveComment.updateDividers(momentListJson);
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        mMomentDoubleView.setHeaderEnabled(compact);
        mMomentDoubleView.setHeaderState(false);
        mMomentDoubleView.setDetailState(false);
    }

    @Override
    public void bindData(CircleBean bean) {
        // Unlike the single-column item, this calls the base bindData before subscribing the click
        // handler.
        super.bindData(bean);
        Context context = itemView.getContext();
        ViewClickObservables.clicks(itemView)
                .subscribe(new DoubleColumnDetailSubscriber(this, context, bean));
    }

    @Override
    public void onResult(List payloads, Object item) {
        // Debug log only; it has no effect on the update.
        Log.d("wb", "updateView: -- double  ");
        // Only the first payload is used, and later ones are ignored. An empty list throws
        // IndexOutOfBoundsException. The double view handles the event before the comment bar.
        mMomentDoubleView.handleEvent(payloads.get(0), item);
        mAdapterApproveComment.bindItem(payloads.get(0), item);
    }

}
