/*
 * Unchecked exception carrying the body text of a non-book download response, and it logs that
 * text as JSON when created.
 */
package com.zensalio.drug.download;

import com.orhanobut.logger.LoggerFacade;

public class GotJsonException extends RuntimeException {

    private final String mJson;

    GotJsonException(String json) {
        this.mJson = json;
        LoggerFacade.json(mJson);
    }

    public String getJson() {
        return mJson;
    }
}
