/*
 * Serializable description of an app update: download address, edition number, upgrade notes, a
 * force flag kept as text, and an int isssp. Values come from the constructor or the setters and
 * are read back through plain getters, with isAdUseful turning isssp into a boolean.
 */
package com.zensalio.api.model;

import java.io.Serializable;

public class ApkInfo implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * The string fields start as empty strings, but the constructor overwrites them with whatever
     * it receives, including null.
     */
    private String downloadAddress = "";
    private String editionNo = "";
    private String upgradeInstructions = "";
    private String whetherForce = "";

    public ApkInfo(String downloadAddress, String editionNo, String isban, String upgradeInstructions,
                   String whetherForce) {
        this.downloadAddress = downloadAddress;
        this.editionNo = editionNo;
        this.upgradeInstructions = upgradeInstructions;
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

    public void setWhetherForce(String whetherForce) {
        this.whetherForce = whetherForce;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ApkInfo{");
        sb.append("downloadAddress='").append(downloadAddress).append('\'');
        sb.append(", editionNo='").append(editionNo).append('\'');
        sb.append(", upgradeInstructions='").append(upgradeInstructions).append('\'');
        sb.append(", whetherForce='").append(whetherForce).append('\'');
        sb.append(", isssp='").append(isssp).append('\'');
        sb.append('}');
        return sb.toString();
    }


    /**
     * The constructor never sets this field, so it stays 0 until setIsssp is called, and
     * isAdUseful returns false in the meantime.
     */
    private int isssp;

    /**
     * 1表示看广告
     */
    public int getIsssp() {
        return isssp;
    }

    /**
     * 返回true表示是广告
     */
    public boolean isAdUseful(){
         // Only an exact 1 counts: an isssp of 1 gives true, and 0 or 2 give false.
         return 1 == getIsssp();
    }

    public void setIsssp(int isssp) {
        this.isssp = isssp;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
