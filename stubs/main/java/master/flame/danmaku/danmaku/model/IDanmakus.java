// Stand-in for DanmakuFlameMaster's collection of bullet comments.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    void addItem(BaseDanmaku item);

    int size();
}
