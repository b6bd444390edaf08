package com.zensalio.drug.ui.main.drug_circle.search;

import android.text.TextUtils;

import com.rx.transformer.SimpleSubscriber;

/**
 * Subscriber that watches the search text and resets the fragment's lastKeyword to an empty string
 * when the text equals it.
 */
class LastKeywordSubscriber extends SimpleSubscriber<CharSequence> {
  final CircleSearchFragment fragment;

  LastKeywordSubscriber(CircleSearchFragment fragmentIn) {
    fragment = fragmentIn;
  }

  @Override public void onNext(CharSequence charSequence) {
    onKeywordChanged(charSequence);
  }

  public void onKeywordChanged(CharSequence charSequence) {
    // TextUtils.equals treats two nulls as equal and compares contents, not identity.
    if (TextUtils.equals(charSequence, fragment.lastKeyword)) {
      fragment.lastKeyword = "";
    }
  }
}
