/*
 * Data holder for a paged list of recommended users: the reply code and message, the page numbers
 * and one Data entry per user. The fields are public and also read through getters;
 * SuggestUserBean extends this class and SearchUserResult reuses its Data type.
 */
package com.zensalio.api.model;

import java.util.List;

/**
 * Reply of appRecommend and appAuthRecommend: one page of recommended users.
 */
public class AppRecommendJson {

    public int code;
    public String message;
    public Page page;
    public List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Page getPage() {
        return page;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Page {
        /**
         * Only pageNo and totalPage have getters; pageSize and totalCount are reachable only as
         * fields.
         */
        public int pageNo;
        public int pageSize;
        public int totalCount;
        public int totalPage;

        public int getPageNo() {
            return pageNo;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }

    /**
     * One recommended user, with the same fields as CircleUserBean.
     */
    public static class Data {
        public String member_id;
        public String name;
        public String avatar;
        public String introduce;
        public String is_active;
        public String status;
        public String background;
        public String fanstotal;
        public String followtotal;
        public int authentication;
        public boolean ismainfollow;

        public String getMember_id() {
            return member_id;
        }

        public String getName() {
            // Not the raw field: name and member_id both go to CircleUserBean.getName, and its
            // result is returned.
            return CircleUserBean.getName(name, member_id);
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getStatus() {
            return status;
        }

        public String getBackground() {
            return background;
        }

        public String getFanstotal() {
            return fanstotal;
        }

        public String getFollowtotal() {
            return followtotal;
        }

        /**
         * Backed by ismainfollow; setFollow changes only this object's flag.
         */
        public boolean isFollowed() {
            return ismainfollow;
        }

        public void setFollow(boolean follow) {
            this.ismainfollow = follow;
        }

        /**
         * Any positive authentication counts: 0 gives false, 1 or 2 gives true, and a negative
         * value also gives false.
         */
        public boolean isVipUser() {
            return authentication > 0;
        }
    }
}
