/*
 * Coded event with no payload, whose code is always -1.
 */
package com.zensalio.drug.event;

public class DefaultCodedEvent extends CodedEvent {
  public DefaultCodedEvent() {
    super(-1);
  }
}
