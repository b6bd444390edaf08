/*
 * Click handler that passes each click to FilterFragment.onClick, so filter view handling stays in
 * the fragment. It is built only via create.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {

  private final FilterFragment fragment;

  private FilterClickListener(FilterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(FilterFragment fragment) {
    return new FilterClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.onClick(view);
  }
}
