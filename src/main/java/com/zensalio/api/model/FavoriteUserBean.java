/*
 * Plain bean for a favourited user entry, which CircleUserBean can be built from. getName shares
 * CircleUserBean's generated fallback name. equals and hashCode cover all nine fields.
 */
package com.zensalio.api.model;

public class FavoriteUserBean {
    public String id;
    public String create_time;
    public String update_time;
    public String member_id;
    public String memberName;
    public String obj_id;
    public String status;
    public String type;
    public String avatar;

    /**
     * Only member id and name are set; the rest stay null, so such a bean equals another only if
     * those fields are null there too.
     */
    public FavoriteUserBean(String memberId, String memberName) {
        this.member_id = memberId;
        this.memberName = memberName;
    }

    public FavoriteUserBean() {

    }

    /**
     * An empty memberName with a member_id gives the stable generated name from
     * CircleUserBean.getName.
     */
    public String getName() {
        return CircleUserBean.getName(memberName, member_id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FavoriteUserBean that = (FavoriteUserBean) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (create_time != null ? !create_time.equals(that.create_time) : that.create_time != null)
            return false;
        if (update_time != null ? !update_time.equals(that.update_time) : that.update_time != null)
            return false;
        if (member_id != null ? !member_id.equals(that.member_id) : that.member_id != null)
            return false;
        if (obj_id != null ? !obj_id.equals(that.obj_id) : that.obj_id != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (memberName != null ? !memberName.equals(that.memberName) : that.memberName != null)
            return false;
        return avatar != null ? avatar.equals(that.avatar) : that.avatar == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (create_time != null ? create_time.hashCode() : 0);
        result = 31 * result + (update_time != null ? update_time.hashCode() : 0);
        result = 31 * result + (member_id != null ? member_id.hashCode() : 0);
        result = 31 * result + (obj_id != null ? obj_id.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (memberName != null ? memberName.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        return result;
    }
}
