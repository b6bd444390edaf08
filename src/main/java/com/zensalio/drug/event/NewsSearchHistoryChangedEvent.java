/*
 * Carries one news search history entry as a HistoryItemClickEvent, so code typed on that
 * interface receives it. The entry is final and unchecked.
 */
package com.zensalio.drug.event;

import com.bean.database.NewsSearchHistory;

public class NewsSearchHistoryChangedEvent implements HistoryItemClickEvent {
    private final NewsSearchHistory newsSearchHistory;

    public NewsSearchHistoryChangedEvent(NewsSearchHistory newsSearchHistory) {
        this.newsSearchHistory = newsSearchHistory;
    }

    public NewsSearchHistory getNewsSearchHistory() {
        return newsSearchHistory;
    }
}
