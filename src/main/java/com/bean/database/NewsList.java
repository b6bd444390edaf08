package com.bean.database;

import android.support.annotation.NonNull;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 新闻列表
 */
@Table("NewsList")
public class NewsList {


    @PrimaryKey(AssignType.BY_MYSELF) //自己在id设置时，是不能自增长，必须要设置id值
    @NotNull
    public String newsId;

    public NewsList() {

    }

    public NewsList(@NonNull String newsId) {
        this.newsId = newsId;
    }

    /**
     * Equality and hash rest only on newsId, the key; two null ids count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NewsList)) {
            return false;
        } else {
            NewsList newsList = (NewsList) obj;
            if (this.newsId != null) {
                return this.newsId.equals(newsList.newsId);
            } else {
                return newsList.newsId == null;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.newsId != null ? this.newsId.hashCode() : 0;
    }
}
