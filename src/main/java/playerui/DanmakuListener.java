/*
 * Receives draw callbacks from the owning overlay's DanmakuView and starts that view once it
 * reports it is prepared; the timer, finish and shown callbacks are ignored.
 */
package playerui;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

class DanmakuListener implements DrawHandler.Callback {
    final DanmakuOverlay owner;

    DanmakuListener(DanmakuOverlay danmaku) {
        owner = danmaku;
    }
    @Override
    public void prepared() {
        owner.view.start();
    }

    @Override
    public void updateTimer(DanmakuTimer danmakuTimer) {}
    @Override
    public void drawingFinished() {}
    @Override
    public void danmakuShown(BaseDanmaku danmaku) {}
}
