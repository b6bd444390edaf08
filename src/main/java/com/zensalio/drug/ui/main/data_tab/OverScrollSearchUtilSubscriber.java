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
        // Starts a search of item type 2 with order -1 over the fragment's newDrugIds, which ListUtil
        // joins into one id string.
        SearchUtil.startSearch(new SearchUtil.Builder(fragment.activity)
                .itemType(2)
                .order(-1)
                .newDrugs(ListUtil.join(fragment.newDrugIds))
                .build());
    }
}
