package com.zensalio.drug.ui.adapter;

import android.content.Context;

import com.zensalio.drug.model.BindPlatformModel;
import com.zensalio.drug.model.MenuImageTextean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the bind-platform list: each platform's icon and name, drawn as the side menu's rows.
 */
public class BindPlatformAdapter extends SettingItemAdapter {

    public BindPlatformAdapter(Context context, int resource, List<BindPlatformModel> platforms) {
        super(context, resource, toItems(platforms));
    }

    private static List<MenuImageTextean> toItems(List<BindPlatformModel> platforms) {
        List<MenuImageTextean> items = new ArrayList<>();
        for (BindPlatformModel platform : platforms) {
            items.add(new MenuImageTextean(platform.icon, platform.platform));
        }
        return items;
    }
}
