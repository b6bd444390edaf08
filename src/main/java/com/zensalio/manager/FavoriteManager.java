/*
 * Sends a bookmark request for one drug with a flag, "1" from addFavorite and "0" from
 * removeFavorite, together with the user's uid, token and the device id, and calls
 * Utility.onFavoriteChanged once the reply arrives. The single instance holds no state of its own,
 * so calls from different screens share nothing but the service.
 */
package com.zensalio.manager;

import android.app.Activity;

import com.android.common.util.DeviceIdProvider;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ZensalioService;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.model.DrugModel;
import com.zensalio.util.Utility;

/**
 * Adds a drug to the signed-in user's favourites or takes it out, on the server's bookmark
 * action; the item's state changes once the server has answered.
 */
public class FavoriteManager {

    /**
     * Built when the class loads, so getInstance needs no locking or null check.
     */
    private static final FavoriteManager instance = new FavoriteManager();

    public static FavoriteManager getInstance() {
        return instance;
    }

    public void addFavorite(Activity activity, DrugModel item) {
        bookmark(activity, item, "1");
    }

    public void removeFavorite(Activity activity, DrugModel item) {
        bookmark(activity, item, "0");
    }

    private void bookmark(final Activity activity, final DrugModel item, String book) {
        UserManager user = UserManager.getInstance();
        // The uid and token are read at the moment of the call, and the item's nid names the drug;
        // activity and item are captured for the reply.
        ZensalioService.INSTANCE.getDrugDataApi()
                .bookmark(book, item.nid, user.getUid(), user.getToken(), DeviceIdProvider.getDeviceId())
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object result) {
                        // Runs only when onNext delivers a reply.
                        Utility.onFavoriteChanged(activity, item);
                    }
                });
    }
}
