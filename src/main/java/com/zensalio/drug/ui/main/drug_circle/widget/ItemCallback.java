/*
 * Callback that receives a list of payloads together with a single item object.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import java.util.List;

public interface ItemCallback {
    void onResult(List payloads, Object item);
}
