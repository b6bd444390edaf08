// Stand-in for the live-video SDK's base chat message: a role-tagged, serializable message.
package com.zalrerex.sdk.module;

import java.io.Serializable;

public class HtBaseMessageEntity implements Serializable {
    private String role;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /** Drops what the message holds once the chat list has trimmed it. */
    public void release() {
        role = null;
    }
}
