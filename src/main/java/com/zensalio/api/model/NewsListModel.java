/*
 * News list response: informationNav holds the list entries and infomationTop a single top entry.
 * Each entry is a BookMarkInformation that wraps an Information record and exposes it through
 * CoverUrlWrapper. The cover helpers split informationImgPath on commas, because one string may
 * hold several image paths.
 */
package com.zensalio.api.model;

import android.text.TextUtils;

import com.zensalio.api.interfaces.CoverUrlWrapper;

import java.io.Serializable;
import java.util.List;

public class NewsListModel extends BaseModel implements Serializable {

    public int total;
    public String qfie;
    public String reparam;

    public Pager pager;

    public List<BookMarkInformation> informationNav;
    public BookMarkInformation infomationTop;

    public static class BookMarkInformation implements CoverUrlWrapper, Serializable {
        public static final int ITEM_TYPE_NO_PIC = 0x01;//无图
        public static final int ITEM_TYPE_RIGHT_PIC = 0x02;//右边图
        public static final int ITEM_TYPE_MULTIPLE_PIC = 0x03;//多图

        public String reparam;
        public String qfie;
        public Information information;
        public MBannerModel banner;

        @Override
        public String getInformationId() {
            // Reads information without a null check, so a missing Information throws
            // NullPointerException, whereas getAuthor and getTagId guard against that.
            return information.informationId;
        }

        @Override
        public String getCoverUrl() {
            String coverPath = information.informationImgPath;
            if (!TextUtils.isEmpty(coverPath) && coverPath.contains(",")) {
                String[] images = getImageUrl();
                if (images != null) {
                    coverPath = images[0];
                }
            }
            return coverPath;
        }

        /**
         * String.split drops trailing empty pieces, so "a.jpg,b.jpg," gives two entries. A null
         * path returns null, but information itself must be non-null.
         */
        public String[] getImageUrl() {
            return information.informationImgPath != null ? information.informationImgPath.split(",") : null;
        }

        @Override
        public String getAuthor() {
            return information != null && !TextUtils.isEmpty(information.author) ? information.author : "unknown";
        }

        @Override
        public String getTagId() {
            return information != null && !TextUtils.isEmpty(information.tagID) ? information.tagID : "unknown";
        }
    }


    public static class Information implements Serializable {
        public String informationId;//信息Id
        public String requestPath;
        public String informationTitle;
        public String informationNote;//信息内容
        public String informationImgPath;//信息图片地址
        public String releaseTime;//信息发布时间
        public String source;//信息来源
        public String favorite;
        public int hitsize;
        public int favoriteSize;
        public String author;//作者
        public int isexternal;
        public String tagID;
        public int imgType;
    }

    public static class Pager implements Serializable {
        public int total;
        public int current;
    }
}
