package com.zensalio.drug.ui.main.drug_circle.widget;

import android.view.View;

import com.zensalio.drug.ui.main.drug_circle.moments.PraiseView;

import java.util.List;

/**
 * Adapts a praise click to AdapterApproveCommentView. It keeps the view and list captured at
 * creation and passes both along with the clicked view and position.
 */
final class PraiseClickListener implements PraiseView.OnPraiseClickListener {
  private final AdapterApproveCommentView view;
  private final List list;

  private PraiseClickListener(final AdapterApproveCommentView view, final List list) {
    this.view = view;
    this.list = list;
  }

  public static PraiseView.OnPraiseClickListener create(final AdapterApproveCommentView view, final List list) {
    return new PraiseClickListener(view, list);
  }

  @Override
  public void onPraiseClick(final View v, final int position) {
    view.openPraiser(list, v, position);
  }
}
