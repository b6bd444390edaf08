// Stand-in for the live-video SDK's entry point: plays no video, keeps a live/playback clock and reports its states.
package com.zalrerex.sdk;

import android.os.Handler;
import android.os.Looper;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.OnGetNetworkChoicesListener;
import com.zalrerex.sdk.event.OnSwitchLiveNetListener;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;

import java.util.HashSet;
import java.util.Set;

public class HtSdk {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;

    /** Told of every state change and, while playing, of the position each second. */
    public interface PlayerListener {
        void onStateChanged(int state);

        void onProgress(long positionSeconds, long durationSeconds);
    }

    private static HtSdk instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> examinedVotes = new HashSet<>();
    private final NetWorkEntity netWorkEntity = new NetWorkEntity();
    private PlayerListener listener;
    private int state = STATE_IDLE;
    private boolean playback;
    private String accessToken;
    private long position;
    private long duration;
    private float speed = 1.0F;
    private String videoLine;
    private int netItemIndex;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_PLAYING) {
                return;
            }
            position += Math.max(1, Math.round(speed));
            if (playback && duration > 0 && position >= duration) {
                position = duration;
                setState(STATE_STOPPED);
            }
            if (listener != null) {
                listener.onProgress(position, duration);
            }
            if (state == STATE_PLAYING) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static synchronized HtSdk getInstance() {
        if (instance == null) {
            instance = new HtSdk();
        }
        return instance;
    }

    private HtSdk() {
        netWorkEntity.getCdnItems().add(new NetItem("default"));
    }

    /** Opens a live room (playback false) or a playback video (playback true) for the given token. */
    public void init(String accessToken, boolean playback, PlayerListener listener) {
        this.accessToken = accessToken;
        this.playback = playback;
        this.listener = listener;
        position = 0;
        duration = 0;
        speed = 1.0F;
        setState(STATE_LOADING);
        start();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getState() {
        return state;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public float getPlaybackSpeed() {
        return speed;
    }

    public String getPlaybackVideoLine() {
        return videoLine;
    }

    public void reload() {
        if (accessToken != null) {
            setState(STATE_LOADING);
            start();
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            start();
        }
    }

    public void release() {
        handler.removeCallbacks(ticker);
        setState(STATE_IDLE);
        listener = null;
        accessToken = null;
    }

    public void playAlbum(AlbumItemEntity item) {
        position = 0;
        duration = item != null ? item.getDuration() : 0;
        setState(STATE_LOADING);
        start();
    }

    public void playbackSeekTo(long second) {
        position = Math.max(0, duration > 0 ? Math.min(second, duration) : second);
        if (listener != null) {
            listener.onProgress(position, duration);
        }
    }

    public void setPlaybackPlaySpeed(float speed) {
        this.speed = speed;
    }

    public void switchPlaybackVideoLine(String line) {
        videoLine = line;
        reload();
    }

    public void getNetworkChoices(OnGetNetworkChoicesListener choicesListener) {
        choicesListener.onGetChoicesSuccess(netWorkEntity);
    }

    public void switchLiveNetItem(int index, NetItem netItem, OnSwitchLiveNetListener switchListener) {
        if (index >= 0 && index < netWorkEntity.getCdnItems().size()) {
            netItemIndex = index;
            reload();
            switchListener.onSwitchSuccess();
        } else {
            switchListener.onSwitchError();
        }
    }

    public int getNetItemIndex() {
        return netItemIndex;
    }

    /** Marks a vote as opened by the user. */
    public void examineVote(String vid) {
        examinedVotes.add(vid);
    }

    /** No live server stands behind this stand-in, so a vote result can't be fetched. */
    public void getVote(String vid, Callback callback) {
        callback.failed("vote " + vid + " is not available");
    }

    private void start() {
        handler.removeCallbacks(ticker);
        setState(STATE_PLAYING);
        handler.postDelayed(ticker, 1000);
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onStateChanged(newState);
            }
        }
    }
}
