// Stand-in for the live-video SDK's vote option statistic (option, count, percent).
package com.zalrerex.sdk.module;

import java.io.Serializable;

public class BriefVoteEntity implements Serializable {
    private String op;
    private int opNum;
    private int percent;

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public int getOpNum() {
        return opNum;
    }

    public void setOpNum(int opNum) {
        this.opNum = opNum;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
