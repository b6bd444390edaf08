/*
 * Public subclass that exposes CodedEvent's package-private constructor and carries only a code.
 */
package com.zensalio.drug.event;

public class CodeOnlyEvent extends CodedEvent {
  public CodeOnlyEvent(int code) {
    super(code);
  }
}
