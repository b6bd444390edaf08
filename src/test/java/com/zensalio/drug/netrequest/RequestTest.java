/*
 * Sends a DrugLoginRequestModel through Request.reQuest to Setting's login address and waits on an
 * Answer, which records the result, failure message and request code. Both a right and a wrong
 * password come back through onSuccess with the code the caller passed, and only the body tells
 * them apart. A second test checks that the login address uses https.
 */
package com.zensalio.drug.netrequest;

import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older screens' requests: a request model's fields go to the server as form fields, and the
 * answer comes back to the callback with the caller's request code.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    @ClassRule
    public static final CircleSession session = new CircleSession();

    /**
     * requestCode starts at -1, a code no test passes, so await can tell whether either callback
     * has run.
     */
    static final class Answer implements RequestCallback<String> {
        String result;
        int requestCode = -1;
        String failure;

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
            this.result = responseInfo.result;
            this.requestCode = requestCode;
        }

        @Override
        public void onFailure(HttpException error, String msg, int requestCode) {
            this.failure = String.valueOf(msg);
            this.requestCode = requestCode;
        }

        /**
         * Idles the main looper every 20 ms for up to ten seconds until a callback sets
         * requestCode; it returns on timeout too, leaving the assertions to fail.
         */
        Answer await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (requestCode == -1 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return this;
        }
    }

    @Test
    public void loginModelReachesTheServerAndTheAnswerCarriesTheRequestCode() throws Exception {
        Answer right = new Answer();
        Request.reQuest(new DrugLoginRequestModel(Setting.getLoginServiceUrl(), "alice123", "alice", "2.9"), right, 7);
        right.await();
        assertEquals(7, right.requestCode);
        assertTrue(right.result, right.result.contains("\"session_name\""));

        Answer wrong = new Answer();
        Request.reQuest(new DrugLoginRequestModel(Setting.getLoginServiceUrl(), "nope", "alice", "2.9"), wrong, 8);
        wrong.await();
        assertEquals(8, wrong.requestCode);
        // The wrong password still arrives through onSuccess: the refusal is in the body, and the
        // body is the assertion message if it fails.
        assertTrue(wrong.result, wrong.result.contains("password_error"));
    }

    /** The password goes to the server over https; the zensalio.server setting still points it at the replacement server. */
    @Test
    public void loginAddressIsHttps() {
        assertTrue(Setting.getLoginServiceUrl(), Setting.getLoginServiceUrl().startsWith("https://db.drugdata.example:8888/"));
    }
}
