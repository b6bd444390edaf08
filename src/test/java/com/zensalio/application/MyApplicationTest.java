/*
 * Checks that the application Robolectric builds from the manifest is MyApplication and that
 * starting it set up its shared state: the static instance and context, the contexts holder, a
 * handler on the main looper, a CrashHandler on the test thread, a positive screen density and a
 * DAO session for a named database.
 */
package com.zensalio.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.android.common.util.ScreenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void manifestApplicationStartsAndSetsUpItsState() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

        assertSame(app, MyApplication.getInstance());
        assertSame(app, MyApplication.appContext);
        assertNotNull(MyApplication.contexts);
        assertSame(Looper.getMainLooper(), MyApplication.getHandler().getLooper());
        assertTrue(Thread.currentThread().getUncaughtExceptionHandler() instanceof CrashHandler);
        assertTrue(ScreenUtil.density > 0);
        assertNotNull(MyApplication.getDaoSession(app, "test.db").getDrugRedDotDao());
    }
}
