/*
 * Plain data holder for one push message. It is filled either from the server's JSON in
 * KeepSocketThread or from notification intent extras in NotificationService.
 */
package com.renrovel.pushmsg;

public class PushMessage {
    public String largeIcon = null;
    public String smallIcon = null;
    public String ticker = null;
    public String title = null;
    public String message = null;
    public String extMsg = null;
    public boolean isProdRecommend = false;
    public String pushInfo = null;
    /**
     * Boxed, so it stays null when the empty constructor is used.
     */
    public Long taskId;

    public PushMessage() {

    }

    public PushMessage(Long taskId, String largeIcon, String smallIcon,
                       String ticker, String title, String message, String extMsg,
                       String isProdRecommend, String pushInfo) {
        this.taskId = taskId;
        this.largeIcon = largeIcon;
        this.smallIcon = smallIcon;
        this.ticker = ticker;
        this.title = title;
        this.message = message;
        this.extMsg = extMsg;
        this.pushInfo = pushInfo;
        // isProdRecommend must not be null. Only the exact string "1" gives true, so "true" or ""
        // give false.
        if (isProdRecommend.equals("1")) {
            this.isProdRecommend = true;
        } else {
            this.isProdRecommend = false;
        }
    }

    /**
     * One "name = value" line per field; null fields print as "null".
     */
    @Override
    public String toString() {
        StringBuffer strbf = new StringBuffer("");
        strbf.append("id = " + taskId).append("\n");
        strbf.append("ticker = " + ticker).append("\n");
        strbf.append("title = " + title).append("\n");
        strbf.append("message = " + message).append("\n");
        strbf.append("extMsg = " + extMsg).append("\n");
        strbf.append("largeicon = " + largeIcon).append("\n");
        strbf.append("smallicon = " + smallIcon).append("\n");
        strbf.append("isProdRecommend = " + isProdRecommend).append("\n");
        strbf.append("pushInfo = " + pushInfo).append("\n");
        return strbf.toString();
    }
}
