/*
 * Wraps a paged list of information entries: total and pager hold counts, and informationNav holds
 * entries. Each entry's helpers read the nested InformationBean and return an empty string instead
 * of null when it or the needed field is missing.
 */
package com.zensalio.api.model;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FindListBean extends BaseModel {

    public int total;

    public PagerBean pager;

    public List<InformationNavBean> informationNav;

    public static class PagerBean implements Serializable {
        public int total;
        public int current;
    }

    public static class InformationNavBean implements Serializable {

        public InformationBean information;

        /**
         * Builds the address by appending informationId to requestPath, so "/info/" and "42" give
         * "/info/42". It returns "" unless information exists and both parts are non-empty, and it
         * logs both parts under tag dev whenever information is non-null, even if they are empty.
         */
        public String getRequestUrl() {
            if (information != null) {
                Log.d("dev", "getRequestUrl: " + information.requestPath + "   " + information.informationId);
            }
            return information != null && !TextUtils.isEmpty(information.requestPath) && !TextUtils.isEmpty(information.informationId) ? information.requestPath + information.informationId : "";
        }

        public String getInformationId() {
            return information != null && !TextUtils.isEmpty(information.informationId) ? information.informationId : "";
        }

        public String getCoverUrl() {
            return information != null && !TextUtils.isEmpty(information.informationImgPath) ? information.informationImgPath : "";
        }

        public static class InformationBean implements Serializable {
            public String informationId;
            public String requestPath;
            public String informationTitle;
            public String informationNote;
            public String informationImgPath;
            public String releaseTime;
            public String source;
            public String favorite;
            public int hitsize;
            public int favoriteSize;
            /**
             * activeTime is a Date, unlike releaseTime, which is kept as a string.
             */
            public Date activeTime;
        }
    }
}
