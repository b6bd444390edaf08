/*
 * Carries a WeChat payment response between Android components as a Parcelable. It holds a success
 * flag, a status code and a nested User with the payment parameters. Each level writes and reads
 * its fields in one fixed order, and User travels inside WeixinPayInfo's parcel as a nested
 * parcelable.
 */
package com.zensalio.drug.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WeixinPayInfo implements Parcelable {
    public boolean success;

    public int status;

    public User user;

    public WeixinPayInfo() {
    }

    /**
     * Reads success as a byte, then status, then user.
     */
    protected WeixinPayInfo(Parcel in) {
        // Any nonzero byte reads back as true, which matches the 1 or 0 that writeToParcel writes.
        success = in.readByte() != 0;
        status = in.readInt();
        // User's class loader is passed so the parcel can find User.CREATOR; a null user written
        // by writeParcelable reads back as null.
        user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<WeixinPayInfo> CREATOR = new Creator<WeixinPayInfo>() {
        @Override
        public WeixinPayInfo createFromParcel(Parcel in) {
            return new WeixinPayInfo(in);
        }

        @Override
        public WeixinPayInfo[] newArray(int size) {
            return new WeixinPayInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order success, status, user, which must match the order the
        // constructor reads them.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(status);
        dest.writeParcelable(user, flags);
    }

    /**
     * All eight strings are written and read in the order they are declared, so a new field must
     * take the same position in both the parcel constructor and writeToParcel.
     */
    public static class User implements Parcelable {
        //微信分配的公众账号ID
        public String appId;

        //微信支付分配的商户号
        public String mchId;

        //微信返回的支付交易会话ID
        public String prepayId;

        //时间戳
        public String timeStamp;

        //支付密钥
        public String apiKey;

        //签名
        public String sign;

        //随机数
        public String nonceStr;

        //微信公众号密钥
        public String appSecret;

        /**
         * This is User's only constructor; it is protected, so code outside the package or a
         * subclass gets instances through CREATOR.
         */
        protected User(Parcel in) {
            appId = in.readString();
            mchId = in.readString();
            prepayId = in.readString();
            timeStamp = in.readString();
            apiKey = in.readString();
            sign = in.readString();
            nonceStr = in.readString();
            appSecret = in.readString();
        }

        /**
         * The Parcel API looks up this static CREATOR field to rebuild a User from a parcel.
         */
        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel in) {
                return new User(in);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(appId);
            dest.writeString(mchId);
            dest.writeString(prepayId);
            dest.writeString(timeStamp);
            dest.writeString(apiKey);
            dest.writeString(sign);
            dest.writeString(nonceStr);
            dest.writeString(appSecret);
        }
    }
}
