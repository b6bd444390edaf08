/*
 * Payload-free event. Subscribers can tell it apart only by its class.
 */
package com.zensalio.drug.event;

public class EmptyEventTwo {
}
