/*
 * Holds a user object, a last-time string and seven integer counters behind plain getters and
 * setters, with no calculation between them; totalCount is stored on its own and is not summed
 * from the other counts.
 */
package com.zensalio.api.model;

public class CircleMessageCountBean {
    /**
     * This class has a getter but no setter for this field, so it stays null unless it is filled
     * without going through the setters.
     */
    private CircleUserBean userInfo;
    /**
     * Every int counter reads 0 until it is set.
     */
    private int totalCount;
    private String lastTime;
    private int newactionCount;
    private int actionTotalCount;
    private int authNewsTotal;
    private int pmTotal;
    private int articleAuthMsgTotal;
    private int sysTotalCount;

    public CircleUserBean getUserInfo() {
        return userInfo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getNewactionCount() {
        return newactionCount;
    }

    public void setNewactionCount(int newactionCount) {
        this.newactionCount = newactionCount;
    }

    public int getActionTotalCount() {
        return actionTotalCount;
    }

    public void setActionTotalCount(int actionTotalCount) {
        this.actionTotalCount = actionTotalCount;
    }

    public int getAuthNewsTotal() {
        return authNewsTotal;
    }

    public void setAuthNewsTotal(int authNewsTotal) {
        this.authNewsTotal = authNewsTotal;
    }

    public int getPmTotal() {
        return pmTotal;
    }

    public void setPmTotal(int pmTotal) {
        this.pmTotal = pmTotal;
    }

    public int getArticleAuthMsgTotal() {
        return articleAuthMsgTotal;
    }

    public void setArticleAuthMsgTotal(int articleAuthMsgTotal) {
        this.articleAuthMsgTotal = articleAuthMsgTotal;
    }

    public int getSysTotalCount() {
        return sysTotalCount;
    }

    public void setSysTotalCount(int sysTotalCount) {
        this.sysTotalCount = sysTotalCount;
    }
}
