/*
 * Immutable single int value. StartupEventPoster posts it sticky with 0.
 */
package com.zensalio.drug.event;

public class IntValueEvent {

    private final int value;

    public IntValueEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
