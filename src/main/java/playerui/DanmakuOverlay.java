package playerui;

import android.graphics.Color;
import android.text.SpannableString;

import java.util.Random;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuOverlay{
    private DanmakuContext danmakuContext;
    /**
     * Built in the field initializer with this, before the constructor body runs; it only stores
     * the reference.
     */
    private ea.a_2 parserFactory = new DanmakuParserFactory(this);
    private Random random;
    DanmakuView view;

    /**
     * init() runs here, so view must be non-null at construction.
     */
    public DanmakuOverlay(DanmakuView view) {
        this.view = view;
        init();
    }

    private void init(){
        random = new Random();
        //开启弹幕功能
        view.a(true);
        view.a(new DanmakuListener(this));
        //获取弹幕显示配置
        danmakuContext = DanmakuContext.a();
        //设置弹幕(初始化)
        view.a(parserFactory, danmakuContext);
    }

    /**
     * Creates a new item on every call, with a fresh random colour each time, even for repeated
     * text.
     */
    public void addDanmaku(SpannableString content, boolean isMine){
        //创建弹幕(get实例)
        dy.d_2 danmaku = danmakuContext.u.a(1);
        //内容
        danmaku.m = content;
        danmaku.x = 5;
        danmaku.v = DensityUtil.sp2px(view.getContext(), 16.0F);
        //弹幕的颜色
        danmaku.q = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        danmaku.d(view.f() + 1200L);
        // Own messages also get Color.GREEN in w; other messages leave w unset.
        if (isMine){
            danmaku.w = Color.GREEN;
        }
        view.a(danmaku);

    }


    public void pause(){
        view.p();
    }

    public void resume(){
        view.o();
    }

    public boolean isShown(){
        return view.isShown();
    }


    /**
     * Does nothing after release() or while view.a() returns false.
     */
    public void pauseIfPlaying(){
        if (view != null && view.a()){
            view.k();
        }
    }

    public void resumeIfPaused(){
        if (view != null && view.a() && view.b()){
            view.l();
        }
    }

    /**
     * A second call finds view null and does nothing; pause(), resume() and isShown() need view,
     * so they must not follow release().
     */
    public void release(){
        if (view != null){
            view.m();
            view = null;
        }
    }
}
