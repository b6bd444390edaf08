/*
 * Selects which relation list is shown. getValue is the type string sent with the relation list
 * request, and the ordinal is what the launching intent carries.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

public enum FollowingListLabel {

    FOLLOW_LIST_LABEL("follow"), // 关注列表
    FANS_LIST_LABEL("fans");     // 粉丝列表

    private final String value;

    FollowingListLabel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
