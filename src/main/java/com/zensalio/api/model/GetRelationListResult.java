/*
 * Plain holder for a page of CircleUserBean nodes with total and current counters; no checks run
 * here.
 */
package com.zensalio.api.model;

import java.util.List;

public class GetRelationListResult {

    public int total;
    public int current;
    public List<CircleUserBean> nodelist;
}
