/*
 * Backs the drug list, creating a DrugListItem for each row and keeping the rows in sync after
 * favourite changes. Favourite state lives in favoriteIds, a static list shared by every adapter
 * instance. removeItem and updateItem find a row by nid, change only the first match and refresh
 * the whole list.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.ui.adapteritem.DrugListItem;

import java.util.ArrayList;
import java.util.List;

import com.base.list.ItemAdapter;
import com.base.AdapterItem;

public class DrugListAdapter extends ItemAdapter<DrugModel> {

  /**
   * Static, so a favourite removed through one adapter is gone for all of them. Entries are drug
   * nids.
   */
  public static final List<String> favoriteIds = new ArrayList<>();
  private Fragment fragment;
  private final OnDrugActionListener listener;

  public DrugListAdapter(Fragment fragment, OnDrugActionListener listener) {
    this.fragment = fragment;
    this.listener = listener;
  }


  @Override @NonNull public AdapterItem<DrugModel> createItem(int type) {
    return new DrugListItem(this, fragment, listener);
  }

  /**
   * List.remove(Object) drops only the first matching nid, so an id listed twice stays a
   * favourite.
   */
  public void removeFavorite(DrugModel drug) {
    favoriteIds.remove(drug.nid);
    notifyDataSetChanged();
  }

  public boolean isFavorite(String nid) {
    return favoriteIds.contains(nid);
  }

  public void removeItem(DrugModel drugModel) {
    List<DrugModel> dataSet = getData();
    for (int i = 0; i < dataSet.size(); i++) {
      DrugModel item = dataSet.get(i);
      // TextUtils.equals treats two null nids as equal, so a row without an id matches a drug
      // without one.
      if (TextUtils.equals(item.nid, drugModel.nid)) {
        dataSet.remove(i);
        notifyDataSetChanged();
        break;
      }
    }
  }

  public void updateItem(DrugModel model) {
    List<DrugModel> dataSet = getData();
    for (int i = 0; i < dataSet.size(); i++) {
      DrugModel item = dataSet.get(i);
      if (TextUtils.equals(item.nid, model.nid)) {
        // Only favorite and flagcounter are copied; the row keeps its other fields.
        item.favorite = model.favorite;
        item.flagcounter = model.flagcounter;
        notifyDataSetChanged();
        break;
      }
    }
  }

  public interface OnDrugActionListener {

    void onFavorite(DrugModel drug);

    void onUnfavorite(DrugModel drug);
  }
}
