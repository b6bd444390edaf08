/*
 * Checks the listener list of the HttpNetUtil singleton: a registered listener hears the changes
 * in a sequence, a repeated state is not reported again, and a removed listener hears nothing.
 * setConnected fakes the network by setting the shadow ConnectivityManager's active network and
 * broadcasting the connectivity action. It then idles the main looper so the receiver runs.
 */
package com.android.http.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens hear when the connection drops or comes back (a dropped one makes the top screen
 * show the no-network dialog), once for each change.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpNetUtilTest {

    /**
     * Records each value passed to onConnected, in order.
     */
    private final List<Boolean> heard = new ArrayList<>();
    private final HttpNetUtil.OnNetChangeListener listener = new HttpNetUtil.OnNetChangeListener() {
        @Override
        public void onConnected(boolean connected) {
            heard.add(connected);
        }
    };

    @After
    public void tearDown() {
        // The singleton outlives each test, so the listener is removed to keep it from hearing
        // later tests.
        HttpNetUtil.INSTANCE.removeNetChangeListener(listener);
    }

    private void setConnected(boolean connected) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info means disconnected; connected uses a Wi-Fi network in the
        // connected state.
        NetworkInfo info = connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null;
        shadowOf(manager).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachChangeOfConnectionIsToldOnce() {
        // The state is set to connected before registering, so this starting state is not
        // reported.
        setConnected(true);
        HttpNetUtil.INSTANCE.addNetChangeListener(listener);

        setConnected(false);
        // The second false repeats the state, so heard gets false once before the final true.
        setConnected(false);
        setConnected(true);

        assertEquals(Arrays.asList(false, true), heard);
    }

    @Test
    public void aRemovedScreenHearsNothing() {
        setConnected(true);
        HttpNetUtil.INSTANCE.addNetChangeListener(listener);
        // The listener is removed straight after adding, before any change happens.
        HttpNetUtil.INSTANCE.removeNetChangeListener(listener);

        setConnected(false);

        assertEquals(0, heard.size());
    }
}
