/*
 * Maps a type label to its drug fragment by comparing it with the DRUG_MAKE_ARRAY strings. Entry 0
 * gives the detail fragment, entry 1 the make fragment, and any other label falls through to the
 * ZaZhi fragment.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.R;

public class DrugFragmentFactory {

  private static String[] types;

  public static Fragment createFragment(Context context, DrugModel drugModel, String type) {
    // Reloaded on every call, so the static field only holds the latest lookup, and the array
    // needs at least two entries.
    types = context.getResources().getStringArray(
        R.array.DRUG_MAKE_ARRAY);
    return type.equals(types[0]) ? DrugDetailFragment.newInstance(drugModel)
        : (type.equals(types[1]) ? DrugMakeFragment.newInstance(drugModel)
            : DrugZaZhiFragment.newInstance(drugModel));
  }
}
