/*
 * Subscribes to a stream of parsed JSON results for the article list, casting each emitted value
 * to ParseJson and then ignoring it.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;

class ArticleJsonSubscriber extends SimpleSubscriber {
    final ArticleListFragment fragment;

    ArticleJsonSubscriber(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        onJsonParsed((ParseJson) object);
    }

    public void onJsonParsed(ParseJson object) {
        // 解析结果不做处理
    }
}
