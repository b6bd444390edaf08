// Stand-in for the live SDK's network speed checker: samples TrafficStats each second and reports KB/s and a state.
package com.zalrerex.utils.checkNetUtil;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

public class CheckNetSpeed {
    /** Below this many KB/s the state is POOR. */
    private static final int POOR_KBPS = 20;

    public interface OnNetSpeedChangeListener {
        void getNetSpeedAndState(int speed, String netState);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnNetSpeedChangeListener listener;
    private long lastBytes = -1;
    private boolean running;

    private final Runnable sample = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long bytes = TrafficStats.getTotalRxBytes();
            if (lastBytes >= 0 && bytes >= 0) {
                int speed = (int) ((bytes - lastBytes) / 1024);
                listener.getNetSpeedAndState(speed, speed < POOR_KBPS ? "POOR" : "GOOD");
            }
            lastBytes = bytes;
            handler.postDelayed(this, 1000);
        }
    };

    public CheckNetSpeed(OnNetSpeedChangeListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (!running) {
            running = true;
            lastBytes = -1;
            handler.post(sample);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(sample);
    }
}
