/*
 * Unchecked exception whose four constructors pass message and cause straight to RuntimeException,
 * adding no state of its own.
 */
package com.zensalio.api.exception;

public class RequestFailException extends RuntimeException {
    public RequestFailException() {
        super();
    }

    public RequestFailException(String message) {
        super(message);
    }

    public RequestFailException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestFailException(Throwable cause) {
        super(cause);
    }
}
