// Stand-in for the ShareSDK share SDK (not served): the name of the Email share target.
package cn.sharesdk.system.email;

public class Email {
    public static final String NAME = "Email";
}
