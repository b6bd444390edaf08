package com.renrovel.exceptions;

/**
 * this class is a exception for AppTrack function..
 */
public class SZ_AppTrackException extends Exception {
    private static final long serialVersionUID = 546846845465489L;

    public SZ_AppTrackException() {
    }

    public SZ_AppTrackException(String msg) {
        super(msg);
    }
}
