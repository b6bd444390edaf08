/*
 * Holds two int badge counts behind getters and setters. Both read as 0 until they are set.
 */
package com.zensalio.api.model;

public class PushMessageCountBean {
    private int badge;
    private int pmBadge;
    public int getBadge() {
        return this.badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public int getPmBadge() {
        return pmBadge;
    }

    public void setPmBadge(int pmBadge) {
        this.pmBadge = pmBadge;
    }
}
