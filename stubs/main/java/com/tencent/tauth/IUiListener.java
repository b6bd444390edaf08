// Stand-in for the Tencent (QQ) open SDK (not served): the listener of a QQ login or request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object value);

    void onError(UiError error);

    void onCancel();
}
