/*
 * Hosts HTML ad content inside the ad dialog. It restores the FloatMakMode stored by newInstance
 * and inflates a container layout. Once the view exists, it puts an AdWebViewFragment built from
 * the mode's floatingHtmls into that container as a child fragment.
 */
package com.zensalio.drug.ui.main.advertisement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseFragment;
import com.zensalio.api.model.FloatMakMode;
import com.zensalio.drug.R;
import com.zensalio.drug.webviews.AdWebViewFragment;

public class AdWebViewContentFragment extends BaseFragment {

    private static String modeKey = "FLOATMAKE";


    private FloatMakMode mode;

    public static AdWebViewContentFragment newInstance(FloatMakMode fm) {
        AdWebViewContentFragment fragment = new AdWebViewContentFragment();
        Bundle args = new Bundle();
        args.putSerializable(modeKey, fm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments or no key, mode stays null, onViewCreated adds no web fragment, and
        // the container stays empty.
        if (args != null && args.containsKey(modeKey)) {
            mode = (FloatMakMode) args.getSerializable(modeKey);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mode != null) {
            AdWebViewFragment adWebViewFragment =
                    AdWebViewFragment.newInstance(mode.user.floatingHtmls);
            // replace keeps a single web fragment in the container even if the view is created
            // again. commitAllowingStateLoss lets the commit go ahead after state has been saved.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, adWebViewFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.content_layout, container, false);
    }

}
