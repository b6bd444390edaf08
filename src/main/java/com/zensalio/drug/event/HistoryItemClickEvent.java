package com.zensalio.drug.event;

import com.bean.database.NewsSearchHistory;

/**
 * A tap on a news search history entry. NewsSearchHistoryChangedEvent is the one posted.
 */
public interface HistoryItemClickEvent {
    NewsSearchHistory getNewsSearchHistory();
}
