/*
 * Defines source codes 100 to 106, with no 103. The ImageEvent IntDef lets lint flag any other int
 * where that annotation is applied.
 */
package com.zensalio.drug.event;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ImageEventFrom {
    @IntDef({SOURCE_100, SOURCE_101, SOURCE_102, SOURCE_104, SOURCE_105, SOURCE_106})
    @Retention(RetentionPolicy.SOURCE)
    @interface ImageEvent {
    }

    int SOURCE_100 = 100;
    int SOURCE_101 = 101;
    int SOURCE_102 = 102;
    int SOURCE_104 = 104;
    int SOURCE_105 = 105;
    int SOURCE_106 = 106;
}
