/*
 * Unchecked exception that only passes its message up to RuntimeException.
 */
package com.zensalio.api;

public class ErrorcodeException extends RuntimeException {
    public ErrorcodeException(String msg){
        super(msg);
    }
}
