package com.zensalio.drug.event;

/**
 * A tap on the clear button of the news search history. EmptyEventEight is the one posted.
 */
public interface HistoryClearEvent {
}
