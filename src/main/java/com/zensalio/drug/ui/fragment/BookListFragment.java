/*
 * Hosts the library tab. It adopts the optional CommonNavBarView as the activity's action bar,
 * hides the default title and places a MainbookListFragment in its container through the child
 * fragment manager. When the nav bar is present, it gets no left click listener, the library title
 * in the centre and a search icon handled by SearchClickListener.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensalio.drug.R;
import com.zensalio.drug.widget.CommonNavBarView;

import com.android.common.util.ResourceUtil;

/**
 * 文 件 名: BookListFragment
 * 描    述: 书库
 *
 */
public class BookListFragment extends BaseFragment {

    public CommonNavBarView navBar;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.booklist_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View navBarView = view.findViewById(R.id.id_mytoolbar);
        if (navBarView != null) {
            navBar = (CommonNavBarView) navBarView;
            // The toolbar becomes the action bar, and its built-in title is turned off so only the
            // nav bar's centre text shows.
            activity.setSupportActionBar(navBar.getToolbar());
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Built with no arguments; replace keeps a single list fragment in the container.
        MainbookListFragment mainbookListFragment = (MainbookListFragment) instantiate(activity, MainbookListFragment.class.getName(), null);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, mainbookListFragment);
        transaction.commitAllowingStateLoss();
        if(navBar != null){
            navBar.setLeftClickListener((View.OnClickListener) null);
        }
        if(navBar != null){
            navBar.setCenterText(ResourceUtil.getString(R.string.main_library));
        }
        if(navBar != null){
            navBar.setRightImage(R.mipmap.book_search_icon, new SearchClickListener(this));
        }
    }
}
