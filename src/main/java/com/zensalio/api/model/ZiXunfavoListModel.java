/*
 * Holds a page of bookmarked information items, with a total count and a pager. Each
 * Bookmarkinformation exposes its nested Information through CoverUrlWrapper. It derives a single
 * cover image from a comma-separated image path and substitutes "unknown" for a missing tag or
 * author.
 */
package com.zensalio.api.model;

import android.text.TextUtils;

import com.zensalio.api.interfaces.CoverUrlWrapper;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯收藏列表
 */
public class ZiXunfavoListModel extends BaseModel implements Serializable {

    public int total;
    public List<Bookmarkinformation> bookmarkinformation;
    public Pager pager;

    public static class Bookmarkinformation implements CoverUrlWrapper, Serializable {
        public Information information;

        @Override
        public String getCoverUrl() {
            // A path without a comma is returned as it is. With a comma, the first part after
            // splitting wins: "a.jpg,b.jpg" gives "a.jpg".
            String coverUrl = information.informationImgPath;
            if (!TextUtils.isEmpty(coverUrl) && coverUrl.contains(",")) {
                String[] images = getImageUrl();
                if (images != null) {
                    coverUrl = images[0];
                }
            }
            return coverUrl;
        }

        @Override
        public String getInformationId() {
            return information.informationId;
        }

        @Override
        public String getTagId() {
            // Null and empty tag values both become "unknown". getAuthor applies the same rule to
            // author.
            return TextUtils.isEmpty(information.tagID) ? "unknown" : information.tagID;
        }

        @Override
        public String getAuthor() {
            return TextUtils.isEmpty(information.author) ? "unknown" : information.author;
        }

        public String[] getImageUrl() {
            // Returns null only when the path is null. An empty path gives a one-element array
            // holding "".
            return information.informationImgPath != null ? information.informationImgPath.split(",") : null;
        }

        public static class Information implements Serializable {
            public String informationImgPath;
            public String informationId;
            public String informationTitle;
            public String author;
            public String tagID;
            @Deprecated
            public String source;
            public int hitsize;
            public String releaseTime;
            public String requestPath;
            //应用来源，"1" 时 isFind() 为 true
            public String appsource;

            public boolean isFind() {
                // TextUtils.equals accepts null, so a missing appsource gives false instead of
                // throwing.
                return TextUtils.equals("1", appsource);
            }

        }
    }

    public static class Pager implements Serializable {
        public int current;
        public int total;
    }
}
