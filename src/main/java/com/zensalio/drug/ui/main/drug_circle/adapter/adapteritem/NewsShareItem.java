/*
 * Row for a circle post that shares a news link. bindDataAt fills the link view and the
 * approve/comment view from the CircleBean. bindData also replaces the row-click subscription and
 * resets the link header and detail states. onResult passes the first element of a result list and
 * the result object to the approve/comment view.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.util.Log;

import butterknife.BindView;

import com.base.BaseActivity;
import com.base.BaseViewHolder;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.widget.AdapterApproveCommentView;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleItemNewsView;
import com.zensalio.drug.ui.main.drug_circle.widget.ItemCallback;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.List;

import rx.Subscription;

public class NewsShareItem extends BaseViewHolder<CircleBean> implements ItemCallback {
  @BindView(R.id.circle_item_link)
  CircleItemNewsView mCircleItemLink;
  @BindView(R.id.adapter_approve_comment)
  AdapterApproveCommentView mAdapterApproveComment;
  final BaseActivity activity;
  /**
   * Fixed per holder and applied to the link header on every bind.
   */
  private final boolean showLink;
  /**
   * The last row-click subscription made by this holder. It is null before the first bind.
   */
  private Subscription clickSubscription;

  public NewsShareItem(BaseActivity activity, boolean showLink) {
    this.activity = activity;
    this.showLink = showLink;
  }

  @Override
  public int getLayoutId() {
    return R.layout.recycler_item_view_in_circle_url_link;
  }

  @Override
  public void bindDataAt(CircleBean item, int position) {
    mCircleItemLink.bindData(item);
    mAdapterApproveComment.bindComments(item);
    mAdapterApproveComment.bindPraise(item);
    mAdapterApproveComment.updateDividers(item);
  }

  @Override
  public void bindData(CircleBean item) {
    super.bindData(item);
    // Registered with the activity through addSubscription; the previous one from this holder is
    // unsubscribed first.
    if (clickSubscription != null) {
      clickSubscription.unsubscribe();
    }
    // The new subscriber gets this holder and the item being bound, so a recycled row reacts for
    // its current item.
    Subscription subscription = ViewClickObservables.clicks(itemView)
            .subscribe(new ShareDetailClickSubscriber(this, item));
    clickSubscription = subscription;
    activity.addSubscription(subscription);
    mCircleItemLink.setHeaderEnabled(showLink);
    // Both states are reset to false on each bind, so a recycled row never keeps the state left by
    // a previous item.
    mCircleItemLink.setHeaderState(false);
    mCircleItemLink.setDetailState(false);
  }

  @Override
  public void onResult(List datas, Object result) {
    Log.d("wb", "updateView: -- news ");
    // Uses only the first element. An empty list throws IndexOutOfBoundsException, and a null list
    // throws NullPointerException.
    mAdapterApproveComment.bindItem(datas.get(0),result);
  }
}
