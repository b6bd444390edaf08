/*
 * Rx subscriber bound to a news list fragment. It casts each emitted item to ParseJson and passes
 * it to handleParseJson, so an item of another type fails the cast.
 */
package com.zensalio.drug.ui.newslist;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;

class ParseJsonSubscriber extends SimpleSubscriber {
  final NewsListFragment fragment;

  ParseJsonSubscriber(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object object) {
    handleParseJson((ParseJson) object);
  }

  public void handleParseJson(ParseJson json) {
  }
}
