/*
 * Passes a loaded list of suggested users to the presenter's view, which shows it on the adapter's
 * history page.
 */
package com.zensalio.drug.ui.main.drug_circle.search;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.SuggestUserBean;

class SuggestUserSubscriber extends SimpleSubscriber<Object> {

    final CircleSearchPresenterImpl presenter;

    SuggestUserSubscriber(CircleSearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Any value that is not a SuggestUserBean fails the cast.
     */
    @Override
    public void onNext(Object suggestUserBean) {
        onSuggestionsLoaded((SuggestUserBean) suggestUserBean);
    }

    public void onSuggestionsLoaded(SuggestUserBean bean) {
        presenter.view.showSuggestions(bean.getData());
    }
}
