/*
 * For each emitted list of suggestion strings, logs the list at debug level and then hands it to
 * the activity's showSearchSuggestions.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;

import java.util.List;

class SearchSuggestionsSubscriber extends SimpleSubscriber<List<String>>{

    final YDDrugSearchActivity activity;

    SearchSuggestionsSubscriber(final YDDrugSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onNext(final List<String> strings) {
        this.showSuggestions(strings);
    }

    public void showSuggestions(final List<String> strings) {
        // toString runs before the list is shown, so a null list throws here and
        // showSearchSuggestions is never reached.
        com.orhanobut.logger.LoggerFacade.debug(strings.toString());
        this.activity.showSearchSuggestions(strings);
    }
}
