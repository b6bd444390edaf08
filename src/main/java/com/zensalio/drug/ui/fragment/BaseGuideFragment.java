/*
 * Abstract fragment through which guide pages report their image resource ids and their page
 * count.
 */
package com.zensalio.drug.ui.fragment;

import android.support.v4.app.Fragment;

public abstract class BaseGuideFragment extends Fragment {

    public abstract int[] getImageIds();

    public abstract int getGuideCount();
}
