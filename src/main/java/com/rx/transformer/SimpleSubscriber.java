/*
 * Base subscriber that leaves onNext to subclasses and handles user feedback on completion and
 * error. An optional Data, built with Builder, holds resource ids and message strings for success
 * and error toasts, where -1 means no resource. onError also shows a fixed toast for
 * UnknownHostException or SocketTimeoutException and prints the stack trace, whether or not Data
 * was given. Data is Parcelable, with DataCreator as its CREATOR.
 */
package com.rx.transformer;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    private Data mData;
    private AppCompatActivity mAppCompatActivity;

    /**
     * With neither activity nor Data, completion shows nothing, and errors only trigger the
     * network toasts and the stack trace.
     */
    public SimpleSubscriber() {
        super();
    }

    /**
     *
     * @param data 为null时不弹出提示
     */
    public SimpleSubscriber(AppCompatActivity appCompatActivity, Data data) {
        mAppCompatActivity=appCompatActivity;
        mData=data;
    }

    @Override
    public void onCompleted() {
        if (mAppCompatActivity != null && mData != null) {
            // -1 is the Builder default meaning unset; when both an id and a text are set, both
            // toasts are shown, for example successResId and successMessage together give two
            // messages.
            if (-1 != mData.successResId) {
                AppToast.INSTANCE.showMessage(mAppCompatActivity, mData.successResId);
            }
            if (!TextUtils.isEmpty(mData.successMessage)) {
                AppToast.INSTANCE.showLoginMessage(mAppCompatActivity, mData.successMessage);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mAppCompatActivity != null && mData != null) {
            // The same rule as in onCompleted: -1 skips the resource toast, and a null or empty
            // errorMessage skips the text toast.
            if (-1 != mData.errorResId) {
                AppToast.INSTANCE.showMessage(mAppCompatActivity, mData.errorResId);
            }
            if (!TextUtils.isEmpty(mData.errorMessage)) {
                AppToast.INSTANCE.showLoginMessage(mAppCompatActivity, mData.errorMessage);
            }
        }
        //讲网络请求链接失败，请求超时的toast出来
        if (e instanceof UnknownHostException) {
            // The network checks sit outside the activity and Data check, so they run for every
            // SimpleSubscriber.
            UiThreadUtils.showToast("网络链接失败");
        } else if (e instanceof SocketTimeoutException) {
            UiThreadUtils.showToast("网络请求超时");
        }
        e.printStackTrace();
    }

    /**
     * Redeclared abstract so that each subclass must handle the items.
     */
    @Override
    public abstract void onNext(T t);

    /**
     * Collects optional feedback settings; unset ids stay -1 and unset messages stay null, and
     * build copies them into a new Data.
     */
    public static class Builder {
        private int successResId = -1;
        private int errorResId = -1;
        private String successMessage;
        private String errorMessage;

        public Builder setSuccessMessage(String successMessage) {
            this.successMessage = successMessage;
            return this;
        }

        public Builder setSuccessResId(int successResId) {
            this.successResId = successResId;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public Data build() {
            return new Data(successResId,errorResId,successMessage,errorMessage);
        }
    }

    /**
     * Immutable feedback settings read by onCompleted and onError.
     */
    public static class Data implements Parcelable {
        private int successResId = -1;
        private int errorResId = -1;
        private String successMessage;
        private String errorMessage;

        public Data(int mSuccessResId, int mErrorResId, String mSuccessMessage, String mErrorMessage) {
            successResId = mSuccessResId;
            errorResId=mErrorResId;
            successMessage=mSuccessMessage;
            errorMessage=mErrorMessage;
        }

        /**
         * Fields are read in the exact order writeToParcel writes them, two strings then two ints;
         * changing either method without the other mixes up the fields.
         */
        protected Data(Parcel in) {
            successMessage = in.readString();
            errorMessage = in.readString();
            successResId = in.readInt();
            errorResId = in.readInt();
        }

        /**
         * Parcelable requires a public static CREATOR; DataCreator uses the constructor above.
         */
        public static final Creator<Data> CREATOR = new DataCreator();

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(successMessage);
            parcel.writeString(errorMessage);
            parcel.writeInt(successResId);
            parcel.writeInt(errorResId);
        }
    }
}
