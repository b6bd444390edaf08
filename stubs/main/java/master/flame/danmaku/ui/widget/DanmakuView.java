// Stand-in for DanmakuFlameMaster's view: draws each added bullet comment once, right to left, from its time on.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanmakuView extends View {
    /** How long one comment takes to cross the view. */
    private static final long CROSS_MILLIS = 4000L;

    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final List<BaseDanmaku> shown = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long startedAt;
    private long pausedTime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        setDrawingCacheEnabled(enable);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        // The parsed items are fetched but never drawn, and the context is ignored; the library
        // puts the parser's comments on screen with the context's settings.
        parser.getDanmakus();
        prepared = true;
        if (callback != null) {
            callback.prepared();
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        started = true;
        paused = false;
        startedAt = SystemClock.uptimeMillis();
        pausedTime = 0;
        invalidate();
    }

    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? pausedTime : SystemClock.uptimeMillis() - startedAt;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        danmakus.add(danmaku);
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            pausedTime = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            startedAt = SystemClock.uptimeMillis() - pausedTime;
            paused = false;
            invalidate();
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    /**
     * Only the state is reset here; the library also stops and tears down its drawing thread.
     */
    public void release() {
        danmakus.clear();
        prepared = false;
        started = false;
        callback = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        int row = 0;
        Iterator<BaseDanmaku> it = danmakus.iterator();
        while (it.hasNext()) {
            BaseDanmaku danmaku = it.next();
            long elapsed = now - danmaku.getTime();
            if (elapsed < 0) {
                continue;
            }
            if (elapsed > CROSS_MILLIS) {
                it.remove();
                continue;
            }
            if (!shown.contains(danmaku)) {
                shown.add(danmaku);
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
            String text = String.valueOf(danmaku.text);
            paint.setTextSize(danmaku.textSize);
            paint.setColor(danmaku.textColor);
            float textWidth = paint.measureText(text);
            float x = getWidth() - (getWidth() + textWidth) * elapsed / CROSS_MILLIS;
            float y = danmaku.padding + (row % 5 + 1) * (danmaku.textSize + danmaku.padding);
            canvas.drawText(text, x, y, paint);
            row++;
        }
        shown.retainAll(danmakus);
        if (danmakus.isEmpty()) {
            if (callback != null) {
                callback.drawingFinished();
            }
        } else if (!paused) {
            postInvalidateOnAnimation();
        }
    }
}
