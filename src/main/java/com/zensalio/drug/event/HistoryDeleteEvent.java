package com.zensalio.drug.event;

import com.bean.database.NewsSearchHistory;

/**
 * A delete tap on a news search history entry. NewsSearchHistoryEvent is the one posted.
 */
public interface HistoryDeleteEvent {
    NewsSearchHistory getNewsSearchHistory();
}
