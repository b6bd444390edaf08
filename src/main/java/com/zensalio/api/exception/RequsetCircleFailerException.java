/*
 * Unchecked exception with no fields or message, told apart by type alone.
 */
package com.zensalio.api.exception;

public class RequsetCircleFailerException extends RuntimeException {
}
