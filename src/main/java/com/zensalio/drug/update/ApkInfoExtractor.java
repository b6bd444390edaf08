/*
 * Rx map step that unwraps the ApkInfo from the wrapper's user field; one stateless shared
 * instance serves every call.
 */
package com.zensalio.drug.update;

import com.zensalio.api.model.ApkInfo;
import com.zensalio.api.model.ApkInfoWrapper;

import rx.functions.Func1;

final class ApkInfoExtractor implements Func1<ApkInfoWrapper, ApkInfo> {
    private static final ApkInfoExtractor INSTANCE = new ApkInfoExtractor();

    private ApkInfoExtractor() {
    }

    public static Func1<ApkInfoWrapper, ApkInfo> getInstance() {
        return INSTANCE;
    }

    @Override
    public ApkInfo call(final ApkInfoWrapper user) {
        return user.user;
    }
}
