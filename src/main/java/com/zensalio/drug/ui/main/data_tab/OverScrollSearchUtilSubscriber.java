package com.zensalio.drug.ui.main.data_tab;

import com.android.common.util.ListUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.SearchUtil;

class OverScrollSearchUtilSubscriber extends SimpleSubscriber<Void> {
    final OverScrollMainSearchFragment fragment;

    OverScrollSearchUtilSubscriber(OverScrollMainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Void aVoid) {
        handleResult(aVoid);
    }

    public void handleResult(Void response) {
        // Starts a search of type 2 with index -1 over the fragment's newDrugIds, which ListUtil
        // joins into one id string.
        SearchUtil.startSearch(new SearchUtil.Builder(fragment.activity)
                .setSearchType(2)
                .setIndex(-1)
                .setIds(ListUtil.join(fragment.newDrugIds))
                .build());
    }
}
