/*
 * View holder for the user-search tip row that inflates item_user_search_tip and binds no
 * per-position data.
 */
package com.zensalio.drug.ui.adapteritem;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;

public class UserSearchTipItem extends BaseViewHolder {

    @Override
    public void bindDataAt(Object t, int i) {
        
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_search_tip;
    }
}
