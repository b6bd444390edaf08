package com.zensalio.api.model;

/**
 * Reply of getDataSwitch: code 1 shows the data tab as the H5 page at url, any other code as the
 * native screens. -1 stands for no known switch.
 */
public class DataSwitch {

    public static final int SHOW_H5 = 1;

    public int code;
    public String url;

    public DataSwitch() {
    }

    public DataSwitch(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isH5() {
        return code == SHOW_H5;
    }

    @Override
    public String toString() {
        return "DataSwitch{code=" + code + ", url='" + url + "'}";
    }
}
