/*
 * Maps one recent search in the _UserSearchHistory table, storing the search text as the
 * caller-assigned primary key and the save time in milliseconds under single-letter columns.
 * Equality and hashing use only the text, so the same query saved twice gives equal objects
 * whatever their times.
 */
package com.bean.database;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.util.Date;

/**
 * 最近搜索记录
 */
@Table("_UserSearchHistory")
public class UserSearchHistory {
    public static final String COL_SEARCH_CONTENT = "c";
    public static final String COL_SAVED_TIME = "t";
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column(COL_SEARCH_CONTENT)
    public String searchContent;
    @Column(COL_SAVED_TIME)
    public long savedTime;

    public UserSearchHistory() {

    }

    /**
     * 最近搜索记录
     */
    public UserSearchHistory(String searchContent) {
        this.searchContent = searchContent;
        // Records epoch milliseconds at construction; the no-argument constructor leaves it 0.
        this.savedTime = new Date().getTime();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof UserSearchHistory)) {
            return false;
        } else {
            UserSearchHistory searchHistory = (UserSearchHistory) obj;
            if (this.searchContent != null) {
                return this.searchContent.equals(searchHistory.searchContent);
            } else {
                return searchHistory.searchContent == null;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.searchContent != null ? this.searchContent.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The string form omits savedTime.
        StringBuilder sb = new StringBuilder("NewsSearchHistory{");
        sb.append("searchContent='").append(searchContent).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
