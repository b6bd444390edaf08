package com.zensalio.drug.event;

/**
 * A tap on the clear button of the circle search history; received as EmptyEventThree.
 */
public class ClearSearchHistoryEvent extends EmptyEventThree {
}
