/*
 * Calls AlipayUtil.pay2 with an order string, a signature and a callback, then waits on a latch
 * for the callback. With a signature, the answer arrives within five seconds, and the status
 * parsed by AliPayResult is neither of the two values the assertion excludes. With an empty
 * signature, no answer comes within half a second.
 */
package com.android.thirdloginshare.pay.util;

import android.app.Activity;

import com.android.thirdloginshare.pay.callback.AliPayCallback;
import com.zensalio.drug.model.AliPayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Paying for beans: an Alipay order is signed and handed to Alipay, whose answer the callback gets
 * and reads as not paid; an order without a signature is never started.
 */
@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {

    @Test
    public void alipayOrderComesBackUnpaid() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The latch starts at one and the callback counts it down. await returns true once an
        // answer has arrived, and the AtomicReference carries the answer across threads.
        CountDownLatch answered = new CountDownLatch(1);
        AtomicReference<String> result = new AtomicReference<>();
        AliPayCallback callback = payResult -> {
            result.set(payResult);
            answered.countDown();
        };

        AlipayUtil.pay2(activity, "out_trade_no=\"zfb1\"", "sig", callback);

        // await returns false on timeout, which fails the test if no answer comes within five
        // seconds.
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        String status = new AliPayResult(result.get()).getResultStatus();
        assertFalse("9000".equals(status) || "8000".equals(status));
    }

    @Test
    public void alipayWithoutSignatureStartsNothing() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        CountDownLatch answered = new CountDownLatch(1);

        AlipayUtil.pay2(activity, "out_trade_no=\"zfb1\"", "", payResult -> answered.countDown());

        // False means the callback did not run within 500 ms.
        assertFalse(answered.await(500, TimeUnit.MILLISECONDS));
    }
}
