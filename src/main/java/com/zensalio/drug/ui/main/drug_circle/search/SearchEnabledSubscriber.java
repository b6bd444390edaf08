package com.zensalio.drug.ui.main.drug_circle.search;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.KeyboardHelper;

/**
 * Subscriber that reacts to a false flag by setting the fragment's focusAllowed to false and
 * hiding the keyboard. A true flag changes nothing.
 */
class SearchEnabledSubscriber extends SimpleSubscriber<Boolean> {
  final CircleSearchFragment fragment;

  SearchEnabledSubscriber(CircleSearchFragment fragmentIn) {
    fragment = fragmentIn;
  }

  @Override
  public void onNext(Boolean allowed) {
    onFocusResult(allowed);
  }

  public void onFocusResult(Boolean allowed) {
    // A null Boolean throws NullPointerException when it is unboxed here.
    if (!allowed) {
      fragment.focusAllowed = false;
      KeyboardHelper.hideKeyboard(fragment.getActivity());
    }
  }
}
