/*
 * Callback contract reporting start, pause and stop of recorded-video playback.
 */
package callback;

/**
 * 录播视频播放状态监听器
 */
public interface PlaybackCallback {
  void onStart();
  void onPause();
  void onStop();
}
