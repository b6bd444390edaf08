/*
 * Fragment whose layout may carry a custom navigation bar; when the inflated view has one, its
 * inner toolbar becomes the host activity's action bar with the default title hidden, and
 * subclasses can reach it through the public toolbar field.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensalio.drug.R;
import com.zensalio.drug.widget.CommonNavBarView;

public class CenterTitleFragment extends BaseFragment {

    /**
     * Stays null when the layout has no id_mytoolbar view.
     */
    public CommonNavBarView toolbar;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_layout, container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View id_mytoolbar = view.findViewById(R.id.id_mytoolbar);
        if (null != id_mytoolbar) {
            toolbar = (CommonNavBarView) id_mytoolbar;
            activity.setSupportActionBar(toolbar.getToolbar());
            //设置不显示标题
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }
}
