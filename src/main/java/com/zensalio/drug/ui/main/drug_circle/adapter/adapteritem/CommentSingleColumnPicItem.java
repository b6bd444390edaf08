/*
 * Shows a circle post in the single-column layout. bindView sets up the header once per view:
 * compact enables it, and the header and detail states start off. bindDataAt fills the post,
 * comments, praise and dividers. bindData only subscribes row clicks to
 * SingleColumnDetailSubscriber with this holder, the context and the bean. onResult forwards the
 * first update payload to both child views.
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
import com.zensalio.drug.ui.main.drug_circle.widget.CircleItemSingleView;
import com.zensalio.drug.ui.main.drug_circle.widget.ItemCallback;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.List;

/**
 * @Description: 圈子单列item类
 */
public class CommentSingleColumnPicItem extends BaseViewHolder<CircleBean> implements ItemCallback {
    /**
     * Passed to setHeaderEnabled in bindView, so it fixes whether the single view shows its
     * header.
     */
    private final boolean compact;
    @BindView(R.id.moment_single_view)
    CircleItemSingleView mMomentSingleView;
    @BindView(R.id.adapter_approve_comment)
    AdapterApproveCommentView mAdapterApproveComment;


    public CommentSingleColumnPicItem(boolean compact) {
        this.compact = compact;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_view_in_circle_single;
    }

    @Override
    public void bindDataAt(CircleBean t, int position) {
        // The post view is filled first, then the comment bar, with dividers updated last.
        mMomentSingleView.bindData(t);
        //绑定点赞和评论
        mAdapterApproveComment.bindComments(t);
        mAdapterApproveComment.bindPraise(t);
        //处理评论栏下边线
        mAdapterApproveComment.updateDividers(t);
    }

    @Override
    public void bindData(CircleBean bean) {
        // The base bindData is not called here, so only the click subscription happens for this
        // item. The double-column item does call it.
        Context context = itemView.getContext();
        ViewClickObservables.clicks(itemView)
                .subscribe(new SingleColumnDetailSubscriber(this, context, bean));
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        mMomentSingleView.setHeaderEnabled(compact);
        mMomentSingleView.setHeaderState(false);
        mMomentSingleView.setDetailState(false);
    }

    @Override
    public void onResult(List payloads, Object item) {
        Log.d("wb", "updateView: -- single ");
        // Only the first payload is read, and an empty list throws. Here the comment bar is
        // updated before the post view, the opposite order to the double-column item.
        mAdapterApproveComment.bindItem(payloads.get(0), item);
        mMomentSingleView.handleEvent(payloads.get(0), item);
    }
}
