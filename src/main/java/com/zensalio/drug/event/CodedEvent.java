/*
 * Base event holding a final int code. Its constructor is package-private, so only classes in this
 * package can call it.
 */
package com.zensalio.drug.event;

public class CodedEvent {
  private final int code;

  CodedEvent(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
