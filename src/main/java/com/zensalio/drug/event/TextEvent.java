/*
 * Coded event with text, whose code is always -1.
 */
package com.zensalio.drug.event;

public class TextEvent extends CodedEvent {

  private final String text;

  public TextEvent(String text) {
    super(-1);
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
