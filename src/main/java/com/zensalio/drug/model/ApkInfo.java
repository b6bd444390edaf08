/*
 * Carries update details for the app package as strings: download address, version number, upgrade
 * notes and a force flag. It has getters and setters for each, plus a toString for logging.
 */
package com.zensalio.drug.model;

import java.io.Serializable;

public class ApkInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String downloadAddress="";
    private String editionNo="";
    private String upgradeInstructions="";
    private String whetherForce="";

    /**
     * 构造函数
     * @param downloadAddress 下载地址
     * @param editionNo 版本号
     * @param remark 未使用
     * @param upgradeInstructions 升级说明
     * @param whetherForce 是否强制升级
     */
    public ApkInfo(String downloadAddress, String editionNo, String remark, String upgradeInstructions, String whetherForce){
        // remark is accepted but never stored. The empty-string defaults are replaced by the
        // arguments, so a null argument leaves that field null.
        this.downloadAddress = downloadAddress;
        this.editionNo = editionNo;
        this.upgradeInstructions = upgradeInstructions  ;
        this.whetherForce = whetherForce;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public String getEditionNo() {
        return editionNo;
    }

    public void setEditionNo(String editionNo) {
        this.editionNo = editionNo;
    }

    public String getUpgradeInstructions() {
        return upgradeInstructions;
    }

    public void setUpgradeInstructions(String upgradeInstructions) {
        this.upgradeInstructions = upgradeInstructions;
    }

    public String getWhetherForce() {
        return whetherForce;
    }

    /**
     * whetherForce is kept as text; callers decide which values mean a forced upgrade.
     */
    public void setWhetherForce(String whetherForce) {
        this.whetherForce = whetherForce;
    }

    /**
     * Static accessor for the fixed serialization version; keeping it at 1L lets instances
     * serialized earlier still be read back.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        // Lists every stored field; remark is absent because the class never keeps it.
        return "ApkInfo [downloadAddress=" + downloadAddress + ", editionNo=" + editionNo + ", upgradeInstructions="
                + upgradeInstructions + ", whetherForce=" + whetherForce + "]";
    }
    
    
}
