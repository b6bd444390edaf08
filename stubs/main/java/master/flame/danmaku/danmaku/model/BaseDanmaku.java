// Stand-in for DanmakuFlameMaster's bullet comment item: text, style and the time it appears.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public CharSequence text;
    public int padding;
    public float textSize;
    public int textColor;
    public int borderColor;
    public final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
