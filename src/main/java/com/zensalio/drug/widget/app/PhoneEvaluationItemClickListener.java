/*
 * Click listener for one phone evaluation entry. It captures the evaluation and the search keyword
 * when the entry is built, and hands them to the static onEvaluationClick handler with the owning
 * PhoneEvaluationAnalysisView and the clicked view. Each entry's listener therefore carries its
 * own data.
 */
package com.zensalio.drug.widget.app;

import android.view.View;

import com.zensalio.api.model.PhoneEvaluationAnalysis;

final class PhoneEvaluationItemClickListener implements View.OnClickListener {
  private final PhoneEvaluationAnalysisView view;
  private final PhoneEvaluationAnalysis.User.PhoneEvaluation evaluation;
  private final String keyword;

  private PhoneEvaluationItemClickListener(PhoneEvaluationAnalysisView view,
      PhoneEvaluationAnalysis.User.PhoneEvaluation evaluation, String keyword) {
    this.view = view;
    this.evaluation = evaluation;
    this.keyword = keyword;
  }

  public static View.OnClickListener create(PhoneEvaluationAnalysisView view,
      PhoneEvaluationAnalysis.User.PhoneEvaluation evaluation, String keyword) {
    return new PhoneEvaluationItemClickListener(view, evaluation, keyword);
  }

  @Override
  public void onClick(View v) {
    PhoneEvaluationAnalysisView.onEvaluationClick(view, evaluation, keyword, v);
  }
}
