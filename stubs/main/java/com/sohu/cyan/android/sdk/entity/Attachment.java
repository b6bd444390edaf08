// Stand-in for the Sohu Cyan comment SDK (not served): an image attached to a comment.
package com.sohu.cyan.android.sdk.entity;

public class Attachment {
    public String url;
}
