package com.zensalio.drug.ui.main.drug_circle.search;

import android.view.KeyEvent;

import com.rx.transformer.SimpleSubscriber;

/**
 * Subscriber that handles each received key event by first clearing the search field's focus. It
 * then hands the field's trimmed text to the presenter's search.
 */
class EnterKeySubscriber extends SimpleSubscriber<KeyEvent> {
  final CircleSearchFragment fragment;

  EnterKeySubscriber(CircleSearchFragment fragmentIn) {
    fragment = fragmentIn;
  }

  @Override
  public void onNext(KeyEvent keyEvent) {
    handleEnter(keyEvent);
  }

  public void handleEnter(KeyEvent keyEvent) {
    fragment.clearSearchFocus();
    fragment.presenter.search(fragment.mEditText.getText().toString().trim());
  }
}
