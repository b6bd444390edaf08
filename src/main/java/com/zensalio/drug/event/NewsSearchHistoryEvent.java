/*
 * Carries one news search history entry typed as a HistoryDeleteEvent. The entry is stored final,
 * as passed.
 */
package com.zensalio.drug.event;

import com.bean.database.NewsSearchHistory;

public class NewsSearchHistoryEvent implements HistoryDeleteEvent {
    private final NewsSearchHistory newsSearchHistory;

    public NewsSearchHistoryEvent(NewsSearchHistory newsSearchHistory) {
        this.newsSearchHistory = newsSearchHistory;
    }

    public NewsSearchHistory getNewsSearchHistory() {
        return newsSearchHistory;
    }
}
