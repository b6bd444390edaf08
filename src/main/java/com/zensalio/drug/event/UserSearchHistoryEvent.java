/*
 * Carries one user search history entry, stored final as passed. Unlike the news variants, it
 * implements no history interface.
 */
package com.zensalio.drug.event;

import com.bean.database.UserSearchHistory;

public class UserSearchHistoryEvent {
    private final UserSearchHistory userSearchHistory;

    public UserSearchHistoryEvent(UserSearchHistory userSearchHistory) {
        this.userSearchHistory = userSearchHistory;
    }

    public UserSearchHistory getUserSearchHistory() {
        return userSearchHistory;
    }
}
