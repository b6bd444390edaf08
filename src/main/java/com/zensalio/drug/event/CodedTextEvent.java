/*
 * Coded event with text. The text-only constructor fixes the code at -1.
 */
package com.zensalio.drug.event;

public class CodedTextEvent extends CodedEvent {

  private final String text;

  public CodedTextEvent(String text) {
    super(-1);
    this.text = text;
  }

  public CodedTextEvent(int code, String text) {
    super(code);
    this.text = text;
  }

  public String getText() {
    return text;
  }

}
