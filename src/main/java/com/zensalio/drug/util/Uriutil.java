/*
 * Parses a URI string into a UriBean and routes it. parseUri copies scheme, host and path and
 * reads the nid and url query parameters, plus classId and typeShow from inside url. isAppJump and
 * isSystemJump classify the bean, and jump or jumpFromActivity open the in-app school, web or drug
 * screen, or, in jump only, hand a mailto, geo or tel URI to the system.
 */
package com.zensalio.drug.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;
import com.zensalio.drug.ui.main.school_tab.SchoolDetailActivity;
import com.zensalio.drug.webviews.WebUrlActivity;

import java.net.URLDecoder;

//
// 0. 先匹配APP内跳转
//    校验 Nid 还是 Url
//
// 1. 系统跳转
//    mailto、geo地址、tel电话

public enum
/**
 * @desc URI 解析
 */
Uriutil {
    INSTANCE;

    /**
     * Value object filled by parseUri; any field can be null when the URI lacks that part. As a
     * Parcelable it can be written into an Intent or Bundle.
     */
    static public class UriBean implements Parcelable {
        public String scheme;
        public String host;
        public String path;
        public String url;
        public String nid;
        public String classId;
        public String typeShow;
        public Uri uri;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in a fixed order that the Parcel constructor reads back identically; a
         * new field must be added to both in the same place, or every later field reads shifted
         * data.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.scheme);
            dest.writeString(this.host);
            dest.writeString(this.path);
            dest.writeString(this.url);
            dest.writeString(this.nid);
            dest.writeString(this.classId);
            dest.writeString(this.typeShow);
            dest.writeParcelable(this.uri, flags);
        }

        public UriBean() {
        }

        protected UriBean(Parcel in) {
            this.scheme = in.readString();
            this.host = in.readString();
            this.path = in.readString();
            this.url = in.readString();
            this.nid = in.readString();
            this.classId = in.readString();
            this.typeShow = in.readString();
            this.uri = in.readParcelable(Uri.class.getClassLoader());
        }

        public static final Parcelable.Creator<UriBean> CREATOR = new UriBeanCreator();
    }

    //appHost
    public static final String SCHOOL_HOST = "SchoolJumper";    //学堂
    /**
     * Both hosts are matched against uri.getHost() with exact, case-sensitive equals.
     */
    public static final String DRUG_HOST = "DrugJumper";    //药品

    public UriBean parseUri(String text) {
        return parseUri(Uri.parse(text));
    }

    public UriBean parseUri(Uri uri) {
        UriBean uriBean = new UriBean();
        // A null Uri yields an empty bean whose fields, uri included, are all null.
        if (uri == null) return uriBean;
        uriBean.scheme = uri.getScheme();
        uriBean.host = uri.getHost();
        uriBean.path = uri.getPath();
        // getQueryParameter throws UnsupportedOperationException for opaque URIs such as mailto:
        // or tel:, so for those nid, url, classId and typeShow stay null while scheme and uri are
        // still set.
        try {
            uriBean.nid = uri.getQueryParameter("nid");
            uriBean.url = uri.getQueryParameter("url");

            //url 不为空时,还需获取学堂跳转所需参数
            if (!TextUtils.isEmpty(uriBean.url)) {
                // The url parameter is parsed as its own URI; classId and typeShow come from its
                // query, not from the outer one.
                Uri schoolUri = Uri.parse(uriBean.url);
                uriBean.classId = schoolUri.getQueryParameter("classId");
                uriBean.typeShow = schoolUri.getQueryParameter("typeShow");
            }
        } catch (UnsupportedOperationException ignored) {
        }
        uriBean.uri = uri;
        return uriBean;
    }

    /**
     * Requires the scheme to equal the literal compared below and a non-empty decoded url or nid;
     * a null bean returns false.
     */
    public boolean isAppJump(UriBean uriBean) {
        boolean result = false;
        if (uriBean != null) {
            //1. scheme 为 pharmacodia
            //2. url 或 nid Field 不为空
            String url = getUrl(uriBean);
            String nid = getNid(uriBean);
            result = !TextUtils.isEmpty(url) || !TextUtils.isEmpty(nid);
            result = "pharmacodia".equals(uriBean.scheme) && result;
        }
        return result;
    }

    /**
     * True only for the mailto, geo and tel schemes; a null bean gives false.
     */
    public boolean isSystemJump(UriBean uriBean) {
        boolean res = false;
        if (uriBean != null) {
            if ("mailto".equals(uriBean.scheme)) {
                res = true;
            } else if ("geo".equals(uriBean.scheme)) {
                res = true;
            } else if ("tel".equals(uriBean.scheme)) {
                res = true;
            }
        }
        return res;
    }

    /**
     * Returns null for an empty url, otherwise the value run through URLDecoder.decode. The bean
     * must not be null, here and in the getters below.
     */
    public String getUrl(UriBean uriBean) {
        String url = null;
        if (!TextUtils.isEmpty(uriBean.url))
            url = URLDecoder.decode(uriBean.url);
        return url;
    }

    public String getNid(UriBean uriBean) {
        return uriBean.nid;
    }

    public String getHost(UriBean uriBean) {
        return uriBean.host;
    }

    public String getTypeShow(UriBean uriBean) {
        return uriBean.typeShow;
    }

    public String getClassId(UriBean uriBean) {
        return uriBean.classId;
    }

    /**
     * 通过stringUri跳转
     */
    public void jumpFromActivity(Activity activity, UriBean uriBean) {
        // Same routing as the app branch of jump, with no system fallback, so a mailto, geo or tel
        // bean does nothing here.
        if (isAppJump(uriBean)) {
            if (SCHOOL_HOST.equals(getHost(uriBean))) {
                String classId = getClassId(uriBean);
                String typeShow = getTypeShow(uriBean);
                // parseIntOrDefault turns a null or non-numeric typeShow into -1, which the check
                // below rejects, so typeShow "2" opens type 2 but "x" or "-1" opens nothing.
                int type = Utility.parseIntOrDefault(typeShow);

                if (!TextUtils.isEmpty(classId) & !TextUtils.isEmpty(typeShow) & -1 != type) {
                    SchoolDetailActivity.start(activity, classId, type);
                }
            } else if (DRUG_HOST.equals(getHost(uriBean))) {
                String url = getUrl(uriBean);
                String nid = getNid(uriBean);
                // A url wins over nid: when both are present the web page opens and the drug
                // detail screen does not.
                if (!TextUtils.isEmpty(url)) {
                    WebUrlActivity.start(activity, url);
                } else if (!TextUtils.isEmpty(nid)) {
                    DrugDetailsActivity.start(activity, nid);
                }
            }
        }
    }

    public void jump(Context context, UriBean uriBean) {
        // An app-scheme bean whose host matches neither constant does nothing and is not tried as
        // a system jump.
        if (isAppJump(uriBean)) {
            if (SCHOOL_HOST.equals(getHost(uriBean))) {
                String classId = getClassId(uriBean);
                String typeShow = getTypeShow(uriBean);
                int type = Utility.parseIntOrDefault(typeShow);

                if (!TextUtils.isEmpty(classId) & !TextUtils.isEmpty(typeShow) & -1 != type) {
                    SchoolDetailActivity.start(context, classId, type);
                }
            } else if (DRUG_HOST.equals(getHost(uriBean))) {
                String url = getUrl(uriBean);
                String nid = getNid(uriBean);
                if (!TextUtils.isEmpty(url)) {
                    WebUrlActivity.start(context, url);
                } else if (!TextUtils.isEmpty(nid)) {
                    DrugDetailsActivity.start(context, nid);
                }
            }
        } else if (isSystemJump(uriBean)) {
            //use system action view
            Intent systemIntent = new Intent(Intent.ACTION_VIEW, uriBean.uri);
            // The Uri sent with ACTION_VIEW is the original one parseUri stored, so the handler
            // for its scheme gets it unchanged.
            context.startActivity(systemIntent);
        }
    }
}
