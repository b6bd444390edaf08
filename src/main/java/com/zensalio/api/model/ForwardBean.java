/*
 * Holds one forward record as string fields with value-based equality. equals compares every field
 * pair null-safely, and hashCode combines the same fields, so two records are equal only when all
 * fields match, and equal records hash alike in sets and maps. getName hands display-name
 * resolution to CircleUserBean, and isShow reads a string flag.
 */
package com.zensalio.api.model;

public class ForwardBean {

    /**
     * Every field is a String, including counts, sizes, ids and flags, so callers must parse
     * numeric ones before doing arithmetic.
     */
    public String id;
    public String create_time;
    public String member_id;
    public String type;
    public String content;
    public String favor;
    public String status;
    public String is_fllow;
    public String forwardid;
    public String forwardidtwo;
    public String user_ids;
    /**
     * This field shares its name with the isShow() method, which reads it as a "1" flag.
     */
    public String isShow;
    public String isFavor;
    public String forwardCount;
    public String isFans;
    public String commentCount;
    public String memberName;
    public String avatar;
    public String infojson;
    public String imgPath;
    public String imgWidth;
    public String imgHeight;
    public String weiBoSolrEntity;
    public String myCommented;
    public String myForwd;

    public String imgPathArr;

    /**
     * Passes memberName and member_id to CircleUserBean.getName, which decides the name to show;
     * neither value is checked here.
     */
    public String getName() {
        return CircleUserBean.getName(memberName, member_id);
    }

    /**
     * True only for the exact string "1"; null, "0", "true" and " 1" all give false.
     */
    public boolean isShow() {
        return "1".equals(isShow);
    }


    /**
     * Requires exactly the same class, so a subclass instance never equals a ForwardBean. Each
     * field check treats two nulls as equal and null against non-null as different, then calls
     * String.equals, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForwardBean that = (ForwardBean) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (create_time != null ? !create_time.equals(that.create_time) : that.create_time != null)
            return false;
        if (member_id != null ? !member_id.equals(that.member_id) : that.member_id != null)
            return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (favor != null ? !favor.equals(that.favor) : that.favor != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (is_fllow != null ? !is_fllow.equals(that.is_fllow) : that.is_fllow != null)
            return false;
        if (forwardid != null ? !forwardid.equals(that.forwardid) : that.forwardid != null)
            return false;
        if (forwardidtwo != null ? !forwardidtwo.equals(that.forwardidtwo) : that.forwardidtwo != null)
            return false;
        if (user_ids != null ? !user_ids.equals(that.user_ids) : that.user_ids != null)
            return false;
        if (isShow != null ? !isShow.equals(that.isShow) : that.isShow != null) return false;
        if (isFavor != null ? !isFavor.equals(that.isFavor) : that.isFavor != null) return false;
        if (forwardCount != null ? !forwardCount.equals(that.forwardCount) : that.forwardCount != null)
            return false;
        if (isFans != null ? !isFans.equals(that.isFans) : that.isFans != null) return false;
        if (commentCount != null ? !commentCount.equals(that.commentCount) : that.commentCount != null)
            return false;
        if (memberName != null ? !memberName.equals(that.memberName) : that.memberName != null)
            return false;
        if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) return false;
        if (infojson != null ? !infojson.equals(that.infojson) : that.infojson != null)
            return false;
        if (imgPath != null ? !imgPath.equals(that.imgPath) : that.imgPath != null) return false;
        if (imgWidth != null ? !imgWidth.equals(that.imgWidth) : that.imgWidth != null)
            return false;
        if (imgHeight != null ? !imgHeight.equals(that.imgHeight) : that.imgHeight != null)
            return false;
        if (weiBoSolrEntity != null ? !weiBoSolrEntity.equals(that.weiBoSolrEntity) : that.weiBoSolrEntity != null)
            return false;
        if (imgPathArr != null ? !imgPathArr.equals(that.imgPathArr) : that.imgPathArr != null)
            return false;
        if (myCommented != null ? !myCommented.equals(that.myCommented) : that.myCommented != null)
            return false;
        // The final comparison returns its own result rather than true, so all 26 fields must
        // match for equality.
        return myForwd != null ? myForwd.equals(that.myForwd) : that.myForwd == null;

    }

    /**
     * Starts from id's hash, or 0 for null, then for each later field computes 31 * result + that
     * field's hash, in the same order equals checks them. With only id "a" (hash 97) and
     * create_time "b" (hash 98) set, the first two steps give 97, then 31 * 97 + 98 = 3105.
     * Overflow wraps as int arithmetic. Because the fields are public and mutable, changing one
     * after insertion into a hash-based collection leaves the entry under its old hash.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (create_time != null ? create_time.hashCode() : 0);
        result = 31 * result + (member_id != null ? member_id.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (favor != null ? favor.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (is_fllow != null ? is_fllow.hashCode() : 0);
        result = 31 * result + (forwardid != null ? forwardid.hashCode() : 0);
        result = 31 * result + (forwardidtwo != null ? forwardidtwo.hashCode() : 0);
        result = 31 * result + (user_ids != null ? user_ids.hashCode() : 0);
        result = 31 * result + (isShow != null ? isShow.hashCode() : 0);
        result = 31 * result + (isFavor != null ? isFavor.hashCode() : 0);
        result = 31 * result + (forwardCount != null ? forwardCount.hashCode() : 0);
        result = 31 * result + (isFans != null ? isFans.hashCode() : 0);
        result = 31 * result + (commentCount != null ? commentCount.hashCode() : 0);
        result = 31 * result + (memberName != null ? memberName.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (infojson != null ? infojson.hashCode() : 0);
        result = 31 * result + (imgPath != null ? imgPath.hashCode() : 0);
        result = 31 * result + (imgWidth != null ? imgWidth.hashCode() : 0);
        result = 31 * result + (imgHeight != null ? imgHeight.hashCode() : 0);
        result = 31 * result + (weiBoSolrEntity != null ? weiBoSolrEntity.hashCode() : 0);
        result = 31 * result + (imgPathArr != null ? imgPathArr.hashCode() : 0);
        result = 31 * result + (myCommented != null ? myCommented.hashCode() : 0);
        result = 31 * result + (myForwd != null ? myForwd.hashCode() : 0);
        return result;
    }
}
