package com.zensalio.drug.event;

/**
 * A tap on the news text inside a post; received as EmptyEventSix.
 */
public class PostNewsSpanClickEvent extends EmptyEventSix {
}
