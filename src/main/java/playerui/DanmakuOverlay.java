/*
 * Wraps a DanmakuView that shows danmaku items over the player. The constructor prepares the view
 * with an empty parser and a default DanmakuContext, DanmakuListener starts it when preparation
 * ends, and addDanmaku then builds items from that same context. pause and resume only hide or
 * show the view, while pauseIfPlaying and resumeIfPaused stop or restart its drawing.
 */
package playerui;

import android.graphics.Color;
import android.text.SpannableString;

import java.util.Random;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuOverlay{
    private DanmakuContext danmakuContext;
    /**
     * Field initializers run before the constructor body, so this parser already exists when init
     * passes it to prepare.
     */
    private BaseDanmakuParser parserFactory = new DanmakuParserFactory(this);
    private Random random;
    DanmakuView view;

    public DanmakuOverlay(DanmakuView view) {
        this.view = view;
        init();
    }

    private void init(){
        random = new Random();
        //开启弹幕功能
        view.enableDanmakuDrawingCache(true);
        view.setCallback(new DanmakuListener(this));
        //获取弹幕显示配置
        danmakuContext = DanmakuContext.create();
        //设置弹幕(初始化)
        view.prepare(parserFactory, danmakuContext);
    }

    public void addDanmaku(SpannableString content, boolean isMine){
        //创建弹幕(get实例)
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        //内容
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.textSize = DensityUtil.sp2px(view.getContext(), 16.0F);
        //弹幕的颜色
        danmaku.textColor = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        // Scheduled 1200 ms past the view's current time, so the item shows about 1.2 seconds
        // after it is added.
        danmaku.setTime(view.getCurrentTime() + 1200L);
        if (isMine){
            danmaku.borderColor = Color.GREEN;
        }
        view.addDanmaku(danmaku);

    }


    public void pause(){
        view.hide();
    }

    public void resume(){
        view.show();
    }

    public boolean isShown(){
        return view.isShown();
    }


    /**
     * Does nothing after release() or while view.isPrepared() returns false.
     */
    public void pauseIfPlaying(){
        if (view != null && view.isPrepared()){
            view.pause();
        }
    }

    public void resumeIfPaused(){
        if (view != null && view.isPrepared() && view.isPaused()){
            view.resume();
        }
    }

    public void release(){
        // Clearing view makes a second release a no-op and turns resumeIfPaused into a no-op as
        // well.
        if (view != null){
            view.release();
            view = null;
        }
    }
}
