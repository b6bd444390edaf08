/*
 * Records where a book's zip file and its unzipped copy are stored. It is a database row keyed by
 * BOOKNAME and can also be passed between Android components as a Parcelable.
 */
package com.zensalio.drug.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * zip路径model
 */
@Table(name = "TryReadPath")
public class TryReadPath implements Parcelable {
    @Column(column = "zipPath")
    public String zipPath;

    @Column(column = "unZipPath")
    public String unZipPath;

    @Id(column = "BOOKNAME")
    public String BOOKNAME;

    public TryReadPath() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: BOOKNAME, unZipPath, zipPath.
     * Changing one order without the other would swap the two paths when the object is read back.
     */
    protected TryReadPath(Parcel in) {
        BOOKNAME = in.readString();
        unZipPath = in.readString();
        zipPath = in.readString();
    }

    public static final Creator<TryReadPath> CREATOR = new Creator<TryReadPath>() {
        @Override
        public TryReadPath createFromParcel(Parcel in) {
            return new TryReadPath(in);
        }

        @Override
        public TryReadPath[] newArray(int size) {
            return new TryReadPath[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BOOKNAME);
        dest.writeString(unZipPath);
        dest.writeString(zipPath);
    }
}
