package com.zensalio.drug.event;

import com.zensalio.api.model.NewsSmartSearchModel;

/**
 * A tap on a smart search tip. SmartSearchBeanEvent is the one posted.
 */
public interface SmartSearchTipClickEvent {
    NewsSmartSearchModel.SmartSearchBean getSmartSearchBean();
}
