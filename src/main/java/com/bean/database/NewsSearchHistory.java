/*
 * Maps one saved search in the _NewsSearchHistory table, storing the search text, a type id and
 * the save time in milliseconds under single-letter column names. The search text is the
 * caller-assigned primary key, so entries with the same text share one key whatever their type id.
 */
package com.bean.database;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.util.Date;

/**
 * 新闻综合搜索记录
 */
@Table("_NewsSearchHistory")
public class NewsSearchHistory {
    public static final String COL_TYPE_ID = "i";
    public static final String COL_SEARCH_CONTENT = "c";
    public static final String COL_SAVED_TIME = "t";
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column(COL_SEARCH_CONTENT)
    public String searchContent;
    @Column(COL_TYPE_ID)
    public String typeId;
    @Column(COL_SAVED_TIME)
    public long savedTime;

    public NewsSearchHistory() {

    }

    public NewsSearchHistory(String searchContent, String typeId) {
        this.searchContent = searchContent;
        this.typeId = typeId;
        // Stamps the current epoch milliseconds when built; the empty constructor leaves it 0.
        this.savedTime = new Date().getTime();
    }

    /**
     * Only the search text decides equality and hash, so entries with the same text but different
     * type ids or times are equal, which matches the primary key.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NewsSearchHistory)) {
            return false;
        } else {
            NewsSearchHistory searchHistory = (NewsSearchHistory) obj;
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

    /**
     * savedTime is left out of the string form.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NewsSearchHistory{");
        sb.append("searchContent='").append(searchContent).append('\'');
        sb.append(", typeId='").append(typeId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
