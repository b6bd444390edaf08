/*
 * Keeps one process-wide exchange configuration in an enum singleton and reads two phone numbers
 * from the first user entry of its user list.
 */
package com.zensalio.drug.manager;

import com.zensalio.api.model.BookExchangeConfig;

public enum PhoneManager {


    INSTANCE;

    private BookExchangeConfig mBookExchangeConfig;

    /**
     * Replaces the held config; passing null makes both phone getters return an empty string
     * again.
     */
    public void setBookExchangeConfig(BookExchangeConfig config) {
        mBookExchangeConfig = config;
    }


    public BookExchangeConfig getBookExchangeConfig() {
        return mBookExchangeConfig;
    }

    public String getBeanPhone() {
        // Returns "" until a config has been set.
        if (mBookExchangeConfig != null) {
            return mBookExchangeConfig.user.get(0).phoneBookBuyt.beanmobile;
        } else {
            return "";
        }
    }

    public String getBookPhone() {
        if (mBookExchangeConfig != null) {
            return mBookExchangeConfig.user.get(0).phoneBookBuyt.bookmobile;
        } else {
            return "";
        }
    }


}
