/*
 * Represents a user both as a LiteOrm row in the friends table and as a Parcelable passed between
 * Android components. Constructors copy user fields out of CircleBean, FavoriteUserBean,
 * recommendation data, CommentBean and ForwardBean. Getters supply display fallbacks: a stable
 * generated name, a first letter for index grouping, placeholder intro text and zero counts.
 * Through ProfilePagerAdapter it also renders itself as an @-mention, as plain text and as member
 * markup. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.zensalio.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zensalio.api.interfaces.ProfilePagerAdapter;
import app.text.TextFormatter;

import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.pelroza.android.http.R;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.util.Random;

@Table("friends")
public class CircleUserBean implements Parcelable, ProfilePagerAdapter {

    @Ignore
    public static final String COL_LAST_CONTACT_TIME = "lastContactTime";
    @Ignore
    private static final String DOTS = "\u2026";

	public String name;
	public String id;
	public String avatar;
	public String namePinyin;
	public String introduce;
	public String is_active;
	public String status;
	public String create_time;
	@Column(COL_LAST_CONTACT_TIME)
    public long lastContactTime;
	/**
	 * member_id is the primary key and must be set before saving, since AssignType.BY_MYSELF
	 * leaves key assignment to the app rather than LiteOrm.
	 */
	@PrimaryKey(AssignType.BY_MYSELF)
	public String member_id;
	public String background;
	public String fanstotal;
	public String followtotal;
	/**
	 * ismainfollow and ismainfans are kept out of the database but are still written to the
	 * Parcel.
	 */
	@Ignore
    public boolean ismainfollow;
	@Ignore
    public boolean ismainfans;
	public int authentication;

    /**
     * Returns name unchanged unless it is empty and memberId is not; then it builds a fallback
     * from a fixed prefix plus a six-digit number. Random is seeded with memberId.hashCode(), so
     * the same id always gives the same number. nextInt(900000) yields 0..899999, and adding
     * 100000 gives 100000..999999. If both are empty, the empty or null name is returned as is.
     */
    public static String getName(String name, String memberId) {
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(memberId)) {
            name = "示例用户" + (100000 + new Random(memberId.hashCode()).nextInt(900000));
        }
        return name;
    }

    /**
     * Index letter for alphabetic grouping: the first character of getPinYin(), upper-cased, so
     * "li" gives "L". An empty source, or a first character that StringUtils.isLetter rejects such
     * as "3", gives "#".
     */
    public String getFirstLetter() {
        String character;
        if (TextUtils.isEmpty(getPinYin())) {
            character = "#";
        } else {
            character = getPinYin().substring(0, 1).toUpperCase();
            if (!StringUtils.isLetter(character)) {
                character = "#";
            }
        }
        return character;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return getName(name, member_id);
    }

    /**
     * Falls back to the raw name, not the generated one from getName, so a user with neither
     * pinyin nor name groups under "#".
     */
    public String getPinYin() {
        return TextUtils.isEmpty(namePinyin) ? name : namePinyin;
    }

    /**
     * A null or empty introduce is shown as a fixed placeholder text.
     */
    public String getIntroduce() {
        return TextUtils.isEmpty(introduce) ? "暂无简介" : introduce;
    }

    public String getBackground() {
        return background;
    }

    /**
     * Counts are kept as server strings; null or empty reads as "0".
     */
    public String getFansNumber() {
        return TextUtils.isEmpty(fanstotal) ? "0" : fanstotal;
    }

    public String getFollowNumber() {
        return TextUtils.isEmpty(followtotal) ? "0" : followtotal;
    }

    public String getUserId() {
        return member_id;
    }

    /**
     * Any positive authentication value counts as a VIP user; zero or negative does not.
     */
    public boolean isVipUser() {
        return authentication > 0;
    }

	public CircleUserBean() {
	}

	public CircleUserBean(String memberId) {
		this.member_id = memberId;
	}

	/**
	 * bean must be non-null; only name, id and avatar are copied.
	 */
	public CircleUserBean(CircleBean bean) {
		this.name = bean.mMemberName;
		this.member_id = bean.mMemberId;
		this.avatar = bean.mAvatar;
	}

	/**
	 * A null bean is tolerated and leaves every field null. The name goes through
	 * FavoriteUserBean.getName, so a missing name is stored as the generated fallback.
	 */
	public CircleUserBean(FavoriteUserBean bean) {
		if (bean != null) {
			this.name = bean.getName();
			this.member_id = bean.member_id;
			this.avatar = bean.avatar;
		}
	}

	/**
	 * Copies the profile fields the recommendation data offers. id, namePinyin and create_time
	 * stay null, and lastContactTime and authentication stay 0.
	 */
	public CircleUserBean(AppRecommendJson.Data data) {
		this.name = data.getName();
		this.member_id = data.getMember_id();
		this.avatar = data.getAvatar();
		this.introduce = data.getIntroduce();
		this.is_active = data.getIs_active();
		this.status = data.getStatus();
		this.background = data.getBackground();
		this.fanstotal = data.getFanstotal();
		this.followtotal = data.getFollowtotal();
	}

	/**
	 * Copies status as well as name, id and avatar; bean must be non-null.
	 */
	public CircleUserBean(CommentBean bean) {
		this.name = bean.memberName;
		this.member_id = bean.memberId;
		this.avatar = bean.avatar;
		this.status = bean.status;
	}

	public CircleUserBean(ForwardBean bean) {
		this.name = bean.memberName;
		this.member_id = bean.member_id;
		this.avatar = bean.avatar;
		this.status = bean.status;
	}

    /**
     * Plain mention text with a leading and a trailing space, so it stays apart from neighbouring
     * text.
     */
    @Override
    public CharSequence charSequence() {
        return " @" + getName() + " ";
    }

    @Override
    public TextFormatter.Formatter formatData() {
        return new UserConvert(this);
    }

    @Override
    public int color() {
        return UiThreadUtils.getColor(R.color.main_color);
    }

    /**
     * Renders the mention as markup carrying the member id and display name, wrapped in
     * non-breaking spaces.
     */
    private class UserConvert implements TextFormatter.Formatter {

        private final CircleUserBean user;

        public static final String USER_FORMART = "&nbsp;<member id=%s>@%s</member>&nbsp;";

        public UserConvert(CircleUserBean user) {
            this.user = user;
        }

        @Override
        public CharSequence formatCharSequence() {
            // Uses getName, so an unnamed user still renders with the generated fallback name.
            return String.format(USER_FORMART, user.getUserId(), user.getName());
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; a new field must go at the same
     * position in both. Booleans are written as single bytes, 1 for true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.namePinyin);
        dest.writeString(this.introduce);
        dest.writeString(this.is_active);
        dest.writeString(this.status);
        dest.writeString(this.create_time);
        dest.writeLong(this.lastContactTime);
        dest.writeString(this.member_id);
        dest.writeString(this.background);
        dest.writeString(this.fanstotal);
        dest.writeString(this.followtotal);
        dest.writeInt(this.authentication);
        dest.writeByte(ismainfollow ? (byte)1 : 0);
        dest.writeByte(ismainfans ? (byte)1 : 0);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; any byte other than 0 reads as
     * true.
     */
    protected CircleUserBean(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.avatar = in.readString();
        this.namePinyin = in.readString();
        this.introduce = in.readString();
        this.is_active = in.readString();
        this.status = in.readString();
        this.create_time = in.readString();
        this.lastContactTime = in.readLong();
        this.member_id = in.readString();
        this.background = in.readString();
        this.fanstotal = in.readString();
        this.followtotal = in.readString();
        this.authentication = in.readInt();
        this.ismainfollow = in.readByte() != 0;
        this.ismainfans = in.readByte() != 0;
    }

    public static final Creator<CircleUserBean> CREATOR = new Creator<CircleUserBean>() {
        @Override
        public CircleUserBean createFromParcel(Parcel source) {
            return new CircleUserBean(source);
        }

        @Override
        public CircleUserBean[] newArray(int size) {
            return new CircleUserBean[size];
        }
    };
}
