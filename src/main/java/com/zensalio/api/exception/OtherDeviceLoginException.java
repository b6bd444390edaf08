/*
 * Unchecked exception with no fields or message, told apart by its type alone.
 */
package com.zensalio.api.exception;

public class OtherDeviceLoginException extends RuntimeException {
}
