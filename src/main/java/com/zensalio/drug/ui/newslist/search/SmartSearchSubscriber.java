/*
 * Turns a suggestion reply into a showSmartSearch call, where null means no suggestions; errors do
 * the same after SimpleSubscriber's own onError runs.
 */
package com.zensalio.drug.ui.newslist.search;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.NewsSmartSearchModel;

class SmartSearchSubscriber extends SimpleSubscriber<NewsSmartSearchModel> {

    final NewsSearchPresenter presenter;

    SmartSearchSubscriber(NewsSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(NewsSmartSearchModel newsSmartSearchModel) {
        handleSmartSearch(newsSmartSearchModel);
    }

    public void handleSmartSearch(NewsSmartSearchModel newsSmartSearchModel) {
        // Every failed or empty reply is collapsed to null, so the view has a single empty case to
        // handle.
        if (newsSmartSearchModel == null || !newsSmartSearchModel.success || newsSmartSearchModel.nodes == null || newsSmartSearchModel.nodes.isEmpty()) {
            presenter.view.showSmartSearch((NewsSmartSearchModel) null);
        } else {
            presenter.view.showSmartSearch(newsSmartSearchModel);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Errors also clear suggestions, so the list never keeps entries for older text.
        presenter.view.showSmartSearch((NewsSmartSearchModel) null);
    }
}
