// Stand-in for the Sohu Cyan comment SDK (not served): the answer to one comment request, on the main thread.
package com.sohu.cyan.android.sdk.http;

import com.sohu.cyan.android.sdk.exception.CyanException;

public interface CyanRequestListener<T> {
    void onRequestSucceeded(T resp);

    void onRequestFailed(CyanException e);
}
