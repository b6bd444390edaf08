/*
 * Declares one boolean test, check, for implementers to answer.
 */
package com.android.common.util;

public interface Checker {
    boolean check();
}
