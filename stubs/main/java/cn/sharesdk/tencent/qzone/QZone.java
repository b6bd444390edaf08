// Stand-in for the ShareSDK share SDK (not served): the name of the QZone share target.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
