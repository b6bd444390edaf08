/*
 * Click listener that forwards the clicked view, with the PhoneEvaluationAnalysisView it was
 * created for, to that class's static onPatentAnalysisClick handler. It keeps no other state.
 */
package com.zensalio.drug.widget.app;

import android.view.View;

final class PhoneEvaluationActionClickListener implements View.OnClickListener {
  private final PhoneEvaluationAnalysisView view;

  private PhoneEvaluationActionClickListener(PhoneEvaluationAnalysisView view) {
    this.view = view;
  }

  public static View.OnClickListener create(PhoneEvaluationAnalysisView view) {
    return new PhoneEvaluationActionClickListener(view);
  }

  @Override
  public void onClick(View v) {
    PhoneEvaluationAnalysisView.onPatentAnalysisClick(view, v);
  }
}
