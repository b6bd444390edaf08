/*
 * Payload-free event that is also a HistoryClearEvent, so it can be handled through that
 * interface.
 */
package com.zensalio.drug.event;

public class EmptyEventEight implements HistoryClearEvent {
}
