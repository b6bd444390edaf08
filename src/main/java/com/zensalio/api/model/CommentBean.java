/*
 * Gson-mapped comment that is also Parcelable. isRelay is true when commentname is set, and
 * getName supplies the same generated fallback as CircleUserBean. equals and hashCode cover every
 * mapped field, so two beans are equal only if all ten fields match, with null matching null.
 */
package com.zensalio.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CommentBean implements Parcelable {
	
	@SerializedName("id")
	public String id;
	@SerializedName("create_time")
	public String createTime;
	@SerializedName("member_id")
	public String memberId;
	@SerializedName("comment_id")
	public String commentId;
	@SerializedName("content")
	public String content;
	@SerializedName("status")
	public String status;
	@SerializedName("memberName")
	public String memberName;
	@SerializedName("commentname")
	public String commentname;
	@SerializedName("avatar")
	public String avatar;
	@SerializedName("weiboId")
	public String weiboId;


    /**
     * Delegates to CircleUserBean.getName, so an empty memberName with a memberId yields the
     * stable generated name.
     */
    public String getName() {
        return CircleUserBean.getName(memberName, memberId);
    }

    /**
     * True when commentname is non-null and non-empty.
     */
    public boolean isRelay() {
        return !TextUtils.isEmpty(commentname);
    }

	/**
	 * Builds a comment locally; id, createTime, status and avatar stay null until filled in.
	 */
	public CommentBean(String memberId, String commentId, String content,
			String memberName, String commentname, String weiboId) {
		this.memberId = memberId;
		this.commentId = commentId;
		this.content = content;
		this.memberName = memberName;
		this.commentname = commentname;
		this.weiboId = weiboId;
	}

	public CommentBean() {
		super();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CommentBean that = (CommentBean) o;

		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		if (createTime != null ? !createTime.equals(that.createTime) : that.createTime != null)
			return false;
		if (memberId != null ? !memberId.equals(that.memberId) : that.memberId != null)
			return false;
		if (commentId != null ? !commentId.equals(that.commentId) : that.commentId != null)
			return false;
		if (content != null ? !content.equals(that.content) : that.content != null) return false;
		if (status != null ? !status.equals(that.status) : that.status != null) return false;
		if (memberName != null ? !memberName.equals(that.memberName) : that.memberName != null)
			return false;
		if (commentname != null ? !commentname.equals(that.commentname) : that.commentname != null)
			return false;
		if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) return false;
		return weiboId != null ? weiboId.equals(that.weiboId) : that.weiboId == null;

	}

	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
		result = 31 * result + (memberId != null ? memberId.hashCode() : 0);
		result = 31 * result + (commentId != null ? commentId.hashCode() : 0);
		result = 31 * result + (content != null ? content.hashCode() : 0);
		result = 31 * result + (status != null ? status.hashCode() : 0);
		result = 31 * result + (memberName != null ? memberName.hashCode() : 0);
		result = 31 * result + (commentname != null ? commentname.hashCode() : 0);
		result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
		result = 31 * result + (weiboId != null ? weiboId.hashCode() : 0);
		return result;
	}

	@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.createTime);
        dest.writeString(this.memberId);
        dest.writeString(this.commentId);
        dest.writeString(this.content);
        dest.writeString(this.status);
        dest.writeString(this.memberName);
        dest.writeString(this.commentname);
        dest.writeString(this.avatar);
        dest.writeString(this.weiboId);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected CommentBean(Parcel in) {
        this.id = in.readString();
        this.createTime = in.readString();
        this.memberId = in.readString();
        this.commentId = in.readString();
        this.content = in.readString();
        this.status = in.readString();
        this.memberName = in.readString();
        this.commentname = in.readString();
        this.avatar = in.readString();
        this.weiboId = in.readString();
    }

    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
