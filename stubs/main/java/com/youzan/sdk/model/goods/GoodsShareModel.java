// Stand-in for the Youzan shop SDK (not served on Maven Central): what a shared shop page is made of.
package com.youzan.sdk.model.goods;

public class GoodsShareModel {
    private final String desc;
    private final String link;
    private final String imgUrl;

    public GoodsShareModel(String desc, String link, String imgUrl) {
        this.desc = desc;
        this.link = link;
        this.imgUrl = imgUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
