/*
 * Holds one recharge record as four public strings, set through the four-argument constructor or
 * directly after the empty one.
 */
package com.bean;

public class RechargeModel {
    public String time;
    public String platform;
    public String money;
    public String count;

    public RechargeModel(String time, String platform, String money, String count) {
        this.time = time;
        this.platform = platform;
        this.money = money;
        this.count = count;
    }

    public RechargeModel() {

    }
}
