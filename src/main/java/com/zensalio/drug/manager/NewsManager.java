package com.zensalio.drug.manager;

public class NewsManager {
    private String mCnUrl = "";
    private String mEnUrl = "";

    private NewsManager() {

    }

    /**
     * Builds a separate instance and stores both values unchanged; only getInstance returns the
     * shared one.
     */
    public NewsManager(String mCnUrl, String mEnUrl) {
        this.mCnUrl = mCnUrl;
        this.mEnUrl = mEnUrl;
    }

    public static NewsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NewsManager INSTANCE = new NewsManager();
    }


    public String getEnUrl() {
        return mEnUrl;
    }

    public String getCnUrl() {
        return mCnUrl;
    }

    public void setCnUrl(String mCnUrl) {
        if(!mCnUrl.startsWith("http://") && !mCnUrl.startsWith("https://")){
            this.mCnUrl = "http://"+mCnUrl;
        }else{
            this.mCnUrl = mCnUrl;
        }
    }

    public void setEnUrl(String mEnUrl) {
        if(!mEnUrl.startsWith("http://") && !mEnUrl.startsWith("https://")){
            this.mEnUrl = "http://"+mEnUrl;
        }else{
            this.mEnUrl = mEnUrl;
        }
    }
}
