/*
 * Holds a link's code, url, title and image in private fields exposed only through getters. The
 * code signals success at 0 and failure at -1, and equality rests on title alone.
 */
package com.zensalio.api.model;

/**
 * 定制获取链接的json数据项
 */
public class LinkData {
    private int code;
    private String url;
    private String title;
    private String img;

    public LinkData() {
    }

    /**
     * 获取链接的URL
     */
    public String getUrl() {
        return url;
    }


    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    /**
     * 获取解析得到的结果是否有效
     *
     * @return true 该结果是有效的
     */
    public boolean isSuccess() {
        // Any code other than 0 and -1, such as 1, makes both isSuccess and isFailure false.
        return code == 0;
    }


    /**
     * @return 获取链接失败
     */
    public boolean isFailure() {
        return code == -1;
    }


    /**
     * Two instances with the same title but a different url or code are equal, and hashCode uses
     * only title as well, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LinkData linkData = (LinkData) o;

        return title != null ? title.equals(linkData.title) : linkData.title == null;
    }


    @Override
    public int hashCode() {
        return title != null ? title.hashCode() : 0;
    }
}
