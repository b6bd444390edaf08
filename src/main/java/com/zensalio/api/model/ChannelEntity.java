/*
 * Channel record stored through LiteOrm in table channel3240 and passed between Android components
 * as a Parcelable. copy() and the copy constructor duplicate all three fields. writeToParcel and
 * the Parcel constructor must handle typeId, name and isSelected in the same order.
 */
package com.zensalio.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("channel3240")
public class ChannelEntity implements Parcelable {

    public boolean isSelected; //是否被选中
    /**
     * The app assigns this key rather than having it generated, so typeId must be set before the
     * entity is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String typeId;
    public String name;


    public String getCurrName() {
        return name;
    }

    public ChannelEntity() {
    }

    public ChannelEntity(@NonNull ChannelEntity entity) {
        this.isSelected = entity.isSelected;
        this.typeId = entity.typeId;
        this.name = entity.name;
    }

    public ChannelEntity copy() {
        return new ChannelEntity(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelEntity)) return false;

        ChannelEntity that = (ChannelEntity) o;

        // Equality uses typeId and name only, where a null field equals only null, so two channels
        // that differ just in isSelected are equal.
        if (typeId != null ? !typeId.equals(that.typeId) : that.typeId != null) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, with 31 as the mixing factor, so equal
        // channels always hash alike.
        int result = typeId != null ? typeId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeId);
        dest.writeString(this.name);
        // The boolean is written as byte 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected ChannelEntity(Parcel in) {
        this.typeId = in.readString();
        this.name = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChannelEntity> CREATOR = new Parcelable.Creator<ChannelEntity>() {
        @Override
        public ChannelEntity createFromParcel(Parcel source) {
            return new ChannelEntity(source);
        }

        @Override
        public ChannelEntity[] newArray(int size) {
            return new ChannelEntity[size];
        }
    };
}
