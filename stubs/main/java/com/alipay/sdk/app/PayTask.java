// Stand-in for the Alipay SDK (not served): no Alipay client here, so every payment answers not paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers in the SDK's result form; the status is never "9000" (paid) or "8000" (being
     * confirmed), so callers treat the order as not paid.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={not paid: no Alipay client};result={}";
    }
}
