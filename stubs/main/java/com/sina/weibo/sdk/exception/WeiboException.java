// Stand-in for the Weibo SDK (not served): an error of a Weibo request or authorisation.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
