/*
 * Shows a settings list built from the setting_array resource and runs one action per tapped row.
 * onListItemClick first maps the row position to a code and then switches on that code. Row 0
 * opens LuangeFragment in fragment_container with a back-stack entry, row 1 runs an update check,
 * and row 2 runs DismissTask.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zensalio.drug.R;
import com.zensalio.drug.update.UpdateChecker;

import com.android.common.util.DismissTask;
import com.android.common.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingFragment extends BaseListFragment {
    /**
     * Built when the field is initialised at construction, before onCreate. It is copied into an
     * ArrayList because Arrays.asList returns a fixed-size list.
     */
    private List<String> settingItems =new ArrayList<String>(Arrays.asList(ResourceUtil.getStringArray(R.array.setting_array)));

    @Override
    public View createView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each string is placed into the setting_item_title view of a fragment_setting_item row.
        setListAdapter(new ArrayAdapter<String>(activity, R.layout.fragment_setting_item, R.id.setting_item_title, settingItems));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // -1 matches no case below, so a tap on any row past index 2 does nothing.
        int flag = -1;
        switch (position){
            case 0:
                flag= 111;
                break;
            case 1:
                flag= 112;
                break;
            case 2:
                flag= 113;
                break;
        }
        switch (flag){
            case 111:
                LuangeFragment luangeFragment = (LuangeFragment) instantiate(activity, LuangeFragment.class.getName(), null);
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, luangeFragment).addToBackStack(null).commitAllowingStateLoss();
                break;
            case 112:
                UpdateChecker settings = new UpdateChecker();
                // checkUpdate is called with the activity before requestApkInfo is made on the
                // same checker.
                settings.checkUpdate(activity, true);
                settings.requestApkInfo();
                break;
            case 113:
                DismissTask.execute(activity);
                break;
        }
    }
}
