// Stand-in for DanmakuFlameMaster's bullet comment clock (milliseconds since start).
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
