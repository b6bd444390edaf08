/*
 * Forwards a click on the view it is attached to into the search fragment's onCancelClick handler.
 * The fragment comes in through create.
 */
package com.zensalio.drug.ui.main.drug_circle.search;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

  private final CircleSearchFragment fragment;

  private CancelClickListener(CircleSearchFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(CircleSearchFragment fragment) {
    return new CancelClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onCancelClick(view);
  }
}
