/*
 * Opens a product page for one user row. When the link model arrives, it takes the download
 * address of the model's first user and appends the clicked user's generic name and catalog number
 * as query parameters. It starts WebUrlActivity only if YouzanActivity.ensureYouZan returns true
 * for that URL.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import com.android.common.util.UrlUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.GouMaiModle;
import com.zensalio.api.model.GouYangPinModel;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.webviews.WebUrlActivity;

import java.util.HashMap;

class ProductLinkSubscriber extends SimpleSubscriber {
    final GouMaiDetailAdapter adapter;
    final GouMaiModle.User user;

    ProductLinkSubscriber(GouMaiDetailAdapter adapter, GouMaiModle.User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onNext(Object model) {
        showLink((GouYangPinModel) model);
    }

    public void showLink(GouYangPinModel model) {
        HashMap<String, String> params = new HashMap<>();
        params.put("genericName", user.chemistry.casExplain);
        params.put("catalogId", user.chemistry.productNo);
        // Requires the model's user list to have at least one entry with a phoneEvaluation.
        String downloadAddress = model.user.get(0).phoneEvaluation.downloadAddressCn;
        String url = UrlUtil.appendParams(downloadAddress, params);
        if (YouzanActivity.ensureYouZan(adapter.context, url)) {
            WebUrlActivity.start(adapter.context, url);
        }
    }

}
