package com.util;

/**
 * The signed-in user as the chat screens show them: set on login, cleared (nulls) on logout.
 */
public enum ChatUserCache {
    INSTANCE;

    private String uid;
    private String name;
    private String avatar;

    public synchronized void update(String uid, String name, String avatar) {
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
    }
}
