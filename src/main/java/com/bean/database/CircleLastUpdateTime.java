/*
 * Maps, through LiteOrm annotations, a _CircleLastUpdateTime row that keeps one last-update
 * timestamp per user id. The user id is the primary key and is assigned by the caller, not
 * generated, so it must be set before saving; the single-argument constructor leaves it null.
 * Equality and hashing use both the id and the time, so two objects for one user with different
 * times are unequal.
 */
package com.bean.database;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 朋友圈上次更新时间
 */
@Table("_CircleLastUpdateTime")
public class CircleLastUpdateTime {

    public static final String COL_USER_ID = "_user_id";
    public static final String COL_UPDATE_TIME = "_last_time";
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column(COL_USER_ID)
    @Unique
    public String userId;
    @Column(COL_UPDATE_TIME)
    public long lastUpdateTime;

    public CircleLastUpdateTime() {
    }

    public CircleLastUpdateTime(String userId, long lastUpdateTime) {
        this.userId = userId;
        this.lastUpdateTime = lastUpdateTime;
    }

    public CircleLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CircleLastUpdateTime that = (CircleLastUpdateTime) o;

        if (lastUpdateTime != that.lastUpdateTime) return false;
        return userId != null ? userId.equals(that.userId) : that.userId == null;

    }

    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        // Folds the 64-bit time into 32 bits by XORing its high and low halves; for example 2^32+1
        // gives 1 XOR 1 = 0.
        result = 31 * result + (int) (lastUpdateTime ^ (lastUpdateTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "CircleLastUpdateTime{" +
                "userId='" + userId + '\'' +
                ", lastUpdateTime=" + lastUpdateTime +
                '}';
    }
}
