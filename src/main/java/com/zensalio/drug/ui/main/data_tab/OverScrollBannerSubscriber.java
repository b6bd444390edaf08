/*
 * Forwards banner data to the fragment's showBanners; on error it calls showBanners with null, so
 * the fragment must treat a null model as the no-banner case.
 */
package com.zensalio.drug.ui.main.data_tab;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.MBannerModel;

class OverScrollBannerSubscriber extends SimpleSubscriber<MBannerModel> {
    final OverScrollMainSearchFragment fragment;

    OverScrollBannerSubscriber(OverScrollMainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(MBannerModel bannerModel) {
        handleBanner(bannerModel);
    }

    public void handleBanner(MBannerModel bannerModel) {
        fragment.showBanners(bannerModel);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.showBanners(null);
    }
}
