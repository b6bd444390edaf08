/*
 * Holds listeners in a single enum instance and registers one BroadcastReceiver for connectivity
 * changes when the first listener is added. It unregisters the receiver when the last one is
 * removed. Each broadcast re-checks the active network, and notifyListeners passes on only changes
 * from the last known state.
 */
package com.android.http.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.common.util.UiThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the device's connection comes or goes. It watches the system's
 * connectivity broadcasts while at least one listener is registered.
 */
public enum HttpNetUtil {
    INSTANCE;

    public interface OnNetChangeListener {
        void onConnected(boolean connected);
    }

    private final List<OnNetChangeListener> listeners = new ArrayList<>();
    private BroadcastReceiver receiver;
    /**
     * Null until the first registration, then set to the state at that moment, so a broadcast that
     * repeats it is not passed on.
     */
    private Boolean lastConnected;

    public synchronized void addNetChangeListener(OnNetChangeListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called once per change.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (receiver == null) {
            Context context = UiThreadUtils.getContext();
            lastConnected = isConnected(context);
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    notifyListeners(isConnected(context));
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void removeNetChangeListener(OnNetChangeListener listener) {
        listeners.remove(listener);
        // Removing the last listener stops the broadcasts; adding one again re-reads the current
        // state.
        if (listeners.isEmpty() && receiver != null) {
            UiThreadUtils.getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** Only a change of state reaches the listeners, once each. */
    void notifyListeners(boolean connected) {
        List<OnNetChangeListener> copy;
        synchronized (this) {
            if (lastConnected != null && lastConnected == connected) {
                return;
            }
            lastConnected = connected;
            // Listeners are called from a copy, outside the lock, so a callback can add or remove
            // listeners without changing the list being walked.
            copy = new ArrayList<>(listeners);
        }
        for (OnNetChangeListener listener : copy) {
            listener.onConnected(connected);
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when there is no connectivity service or no active network.
        return info != null && info.isConnected();
    }
}
