/*
 * CallBack whose success and error both do nothing, for calls whose result is ignored.
 */
package com.zensalio.drug.util;

import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.exception.CyanException;

final class EmptyCallBack implements CallBack {
    @Override
    public void success() {
    }

    @Override
    public void error(CyanException e) {
    }
}
