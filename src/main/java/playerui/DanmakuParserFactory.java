package playerui;

/**
 * a() builds a new object on every call; nothing is cached.
 */
class DanmakuParserFactory extends ea.a_2 {
    final DanmakuOverlay owner;

    DanmakuParserFactory(DanmakuOverlay danmaku) {
        owner = danmaku;
    }
    @Override
    protected dy.m_2 a() {
        return new master.flame.danmaku.danmaku.model.android.d_2();
    }
}
