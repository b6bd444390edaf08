/*
 * Click listener that reports the clicked view and a position to the expand-more row. The position
 * is captured at creation, so it reflects the list as it was when the listener was built.
 */
package com.zensalio.drug.ui.newsdetail;

import android.view.View;

final class ExpandMoreClickListener implements View.OnClickListener {
  private final ExpandMoreItem item;
  private final int position;

  private ExpandMoreClickListener(ExpandMoreItem item, int position) {
    this.item = item;
    this.position = position;
  }

  public static View.OnClickListener create(ExpandMoreItem item, int position) {
    return new ExpandMoreClickListener(item, position);
  }

  @Override
  public void onClick(View view) {
    item.onExpandClick(position, view);
  }
}
