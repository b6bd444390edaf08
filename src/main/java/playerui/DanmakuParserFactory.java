package playerui;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * parse() builds a new object on every call; nothing is cached.
 */
class DanmakuParserFactory extends BaseDanmakuParser {
    final DanmakuOverlay owner;

    DanmakuParserFactory(DanmakuOverlay danmaku) {
        owner = danmaku;
    }
    @Override
    protected IDanmakus parse() {
        return new Danmakus();
    }
}
