/*
 * Opens the circle search screen on each emission, using the context given at construction.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.app.Activity;
import android.content.Context;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.main.drug_circle.search.CircleSearchActivity;

class SearchOpenSubscriber extends SimpleSubscriber<Void> {
  final CircleSearchItem owner;
  final Context context;

  SearchOpenSubscriber(CircleSearchItem owner, Context context) {
    this.owner = owner;
    this.context = context;
  }

  @Override
  public void onNext(Void aVoid) {
    openSearch(aVoid);
  }

  public void openSearch(Void aVoid) {
    // The context must be an Activity. Any other Context type makes this cast throw
    // ClassCastException on click.
    CircleSearchActivity.start((Activity) context);
  }
}
