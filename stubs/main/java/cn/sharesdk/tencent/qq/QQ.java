// Stand-in for the ShareSDK share SDK (not served): the name of the QQ share target.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
