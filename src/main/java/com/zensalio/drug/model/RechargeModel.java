/*
 * Holds one recharge record as four strings, set by the four-argument constructor or left null by
 * the empty one.
 */
package com.zensalio.drug.model;

/**
 * 充值记录model
 */
public class RechargeModel {
    public String time; //充值时间
    public String money;//金额
    public String platform;//充值方式
    public String count;//金币

    /**
     * Arguments come in the order time, platform, money, count, which differs from the order the
     * fields are declared.
     */
    public RechargeModel(String time, String platform, String money,String count) {
        this.money = money;
        this.count = count;
        this.platform = platform;
        this.time = time;
    }

    public RechargeModel() {
        super();
    }

}
