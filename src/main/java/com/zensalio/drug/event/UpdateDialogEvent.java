/*
 * Immutable status holder. The UpdateDialogStatus IntDef names STATUS_FIRST and STATUS_SECOND, but
 * the constructor parameter does not carry it, so any int is accepted.
 */
package com.zensalio.drug.event;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:更新
 */
public class UpdateDialogEvent {

    public static final int STATUS_FIRST = 1;
    public static final int STATUS_SECOND = 2;

    private final int status;
    public int getStatus() {
        return status;
    }
    public UpdateDialogEvent(int status) {
        this.status = status;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            STATUS_FIRST,
            STATUS_SECOND
    })
    public  @interface UpdateDialogStatus{}
}
