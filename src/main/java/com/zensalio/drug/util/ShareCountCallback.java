/*
 * Share listener that reports a finished share. After ShareListenerBase's onComplete runs, it
 * calls countShare with the current uid and passes the result and any error to the shared
 * singleton actions.
 */
package com.zensalio.drug.util;

import cn.sharesdk.framework.Platform;

import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioService;
import com.zensalio.drug.manager.UserManager;

import java.util.HashMap;


final class ShareCountCallback extends ShareListenerBase {

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        super.onComplete(platform, i, hashMap);
        ZensalioService.INSTANCE.getZensalioApi().countShare(UserManager.getInstance().getUid())
                .compose(ApiTransformers.applySchedulers())
                .subscribe(ShareCountSuccessAction.getInstance(), ShareCountErrorAction.getInstance());
    }
}
