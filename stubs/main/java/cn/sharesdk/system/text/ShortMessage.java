// Stand-in for the ShareSDK share SDK (not served): the name of the ShortMessage share target.
package cn.sharesdk.system.text;

public class ShortMessage {
    public static final String NAME = "ShortMessage";
}
