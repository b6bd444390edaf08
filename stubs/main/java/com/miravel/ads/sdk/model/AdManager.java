// Stand-in for the ad SDK's manager (not served): the ad events, and an in-memory store and
// tracker in place of the SDK's database and its reporting server.
package com.miravel.ads.sdk.model;

import com.miravel.ads.sdk.adcore.AdData;
import com.miravel.ads.sdk.interfaces.AdEvent;
import com.miravel.ads.sdk.res.TrackType;

import java.util.ArrayList;
import java.util.List;

public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public final List<AdEvent> adEvents = new ArrayList<>();
    private final Database database = new Database();
    private final Tracker tracker = new Tracker();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public Database getDatabase() {
        return database;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public static final class Database {
        private final List<AdData> stored = new ArrayList<>();

        public synchronized void update(AdData data) {
            if (!stored.contains(data)) {
                stored.add(data);
            }
        }
    }

    public static final class Tracker {
        private final List<TrackType> tracked = new ArrayList<>();

        public synchronized void track(AdData data, TrackType type) {
            tracked.add(type);
        }
    }
}
