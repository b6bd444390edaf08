package com.zensalio.api.model;

import java.io.Serializable;

/**
 * 权益包
 */
public class Product implements Serializable {

    public String productId;//权益包id
    public String beanName;//权益包名称
    public String beanNameCn;//权益包名称
    /**
     * The price is kept as text, not a number. beanSize is a primitive, so it reads 0 when unset.
     */
    public String price;//权益包价格
    public String beanProfile;//权益包简介
    public String beanProfileCn;//权益包简介
    public String beanImg;//权益包图片，小
    public String beanIpdImg;//权益包图片，大
    public int beanSize;//权益包总次数

}
