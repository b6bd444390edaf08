/*
 * Shows a title-less dialog with a transparent window around a fixed layout, added once through
 * the support fragment manager under one tag.
 */
package com.zensalio.drug.ui.drug_library;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.android.customviews.alert.LDialogFragment;
import com.zensalio.drug.R;

public class GlobalDialogFragment extends LDialogFragment {

    private static final String TAG = "GlobalDialogFragment";


    public static GlobalDialogFragment newInstance() {
        Bundle args = new Bundle();
        GlobalDialogFragment fragment = new GlobalDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is changed before the layout is inflated, and the transparent background
        // leaves only the layout's own drawing visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.popup_detail_gloabal, container, false);
    }

    /**
     * Reuses the fragment already registered under TAG or makes a new one, and adds it only when
     * the activity is not finishing and it is not yet added, so repeated calls don't stack
     * dialogs. commitAllowingStateLoss lets the add go through after state is saved. The instance
     * is returned whether or not it was added.
     */
    public static GlobalDialogFragment show(AppCompatActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        GlobalDialogFragment dialogFragment = (GlobalDialogFragment) fm.findFragmentByTag(TAG);
        if (null == dialogFragment) {
            dialogFragment = GlobalDialogFragment.newInstance();
        }
        if (!activity.isFinishing() && null != dialogFragment && !dialogFragment.isAdded()) {
            fm.beginTransaction().add(dialogFragment, TAG).commitAllowingStateLoss();
        }
        return dialogFragment;
    }

}
