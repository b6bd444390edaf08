// Stand-in for the live-video SDK's entry point: plays no video, keeps a live/playback clock and reports its states;
// a playback's album (its parts and their durations) comes from the SDK's server, which the zensalio.server setting
// points at the replacement server, into PlaybackDataManage.
package com.zalrerex.sdk;

import android.os.Handler;
import android.os.Looper;

import com.android.http.retrofit2.ServerInterceptor;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.OnGetNetworkChoicesListener;
import com.zalrerex.sdk.event.OnSwitchLiveNetListener;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.PlaybackInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import okhttp3.HttpUrl;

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

    /** The SDK server's playback album query. */
    private static final String ALBUM_URL = "https://live.example/live/playbackAlbum?token=";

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
        if (playback) {
            loadAlbum(accessToken);
        }
    }

    /** Fills PlaybackDataManage with the playback's album; the current part's duration becomes the clock's. */
    private void loadAlbum(final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<AlbumItemEntity> album = new ArrayList<>();
                try {
                    HttpUrl url = ServerInterceptor.redirect(HttpUrl.parse(ALBUM_URL + URLEncoder.encode(token, "UTF-8")));
                    HttpURLConnection connection = (HttpURLConnection) url.url().openConnection();
                    try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                        JSONArray items = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray("data");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            AlbumItemEntity entity = new AlbumItemEntity();
                            entity.setTitle(item.optString("title"));
                            entity.setLiveName(item.optString("liveName"));
                            entity.setDuration(item.optLong("duration"));
                            entity.setThumbSrc(item.optString("thumbSrc"));
                            album.add(entity);
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!token.equals(accessToken)) {
                            return;
                        }
                        List<AlbumItemEntity> albumList = PlaybackDataManage.getInstance().getAlbumList();
                        albumList.clear();
                        albumList.addAll(album);
                        int index = PlaybackInfo.getInstance().getCurrentAlbumIndex();
                        duration = album.isEmpty() ? 0 : album.get(index < album.size() ? index : 0).getDuration();
                        if (listener != null) {
                            listener.onProgress(position, duration);
                        }
                    }
                });
            }
        }).start();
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
