/*
 * Item adapter for discover list entries. createItem ignores viewType and always returns a new
 * FindListItem built with the stored activity.
 */
package com.zensalio.drug.ui.main.find_tab;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.zensalio.api.model.FindListBean;
import com.base.AdapterItem;
import com.base.ItemAdapter;
import com.zensalio.drug.ui.adapteritem.FindListItem;

public class FindListAdapter extends ItemAdapter<FindListBean.InformationNavBean> {

    private Activity activity;
    public FindListAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public AdapterItem<FindListBean.InformationNavBean> createItem(int viewType) {
        return new FindListItem(activity);
    }
}
