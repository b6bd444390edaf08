/*
 * Enum singleton holding the current YouzanToken in memory; null until setToken is first called.
 */
package com.zensalio.drug.manager;

import com.youzan.sdk.YouzanToken;

public enum YouzanTokenManager {

    INSTANCE;

    private YouzanToken token;

    public YouzanToken getToken() {
        return token;
    }

    public void setToken(YouzanToken token) {
        this.token = token;
    }

}
