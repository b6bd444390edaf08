// Stand-in for lite-orm (com.litesuits): how a primary key gets its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The object holds its own key. */
    BY_MYSELF,
    /** SQLite numbers the row; the key field receives the number on save. */
    AUTO_INCREMENT
}
