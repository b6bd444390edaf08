/*
 * Carries one smart-search bean typed as a SmartSearchTipClickEvent. It is stored final, as
 * passed, with no null check.
 */
package com.zensalio.drug.event;

import com.zensalio.api.model.NewsSmartSearchModel;

public class SmartSearchBeanEvent implements SmartSearchTipClickEvent {
    private final NewsSmartSearchModel.SmartSearchBean smartSearchBean;

    public SmartSearchBeanEvent(NewsSmartSearchModel.SmartSearchBean smartSearchBean) {
        this.smartSearchBean = smartSearchBean;
    }

    public NewsSmartSearchModel.SmartSearchBean getSmartSearchBean() {
        return smartSearchBean;
    }
}
