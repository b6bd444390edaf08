/*
 * Same payload as UserSearchHistoryEvent, one final user search history entry, but a separate type
 * so subscribers can tell removal apart.
 */
package com.zensalio.drug.event;

import com.bean.database.UserSearchHistory;

public class UserSearchHistoryRemovedEvent {
    private final UserSearchHistory userSearchHistory;

    public UserSearchHistoryRemovedEvent(UserSearchHistory userSearchHistory) {
        this.userSearchHistory = userSearchHistory;
    }

    public UserSearchHistory getUserSearchHistory() {
        return userSearchHistory;
    }
}
