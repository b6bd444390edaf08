// Stand-in for the Tencent (QQ) open SDK (not served): the request code of a QQ share result.
package com.tencent.connect.common;

public final class Constants {
    public static final int REQUEST_QQ_SHARE = 10103;

    private Constants() {
    }
}
