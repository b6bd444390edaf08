/*
 * Interface exposing a cover address, an item id, a tag id and an author.
 */
package com.zensalio.api.interfaces;

public interface CoverUrlWrapper {
    /**
     * 封面
     */
    String getCoverUrl();

    String getInformationId();

    /**
     * 资讯的标签
     */
    String getTagId();

    String getAuthor();
}
