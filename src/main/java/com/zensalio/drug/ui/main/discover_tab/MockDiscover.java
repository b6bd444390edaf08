/*
 * Builds an in-memory Discover with code "1" and two categories, sorted 1 and 2, each holding one
 * entry. Each entry takes its title from a string resource and uses a drawable id as its icon.
 * create is the only public entry point; category and entry just assemble the beans.
 */
package com.zensalio.drug.ui.main.discover_tab;

import com.android.common.util.UiThreadUtils;
import com.zensalio.api.model.Discover;
import com.zensalio.drug.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover content built into the app, shown until the server's arrives or when it fails: the
 * circle and the book store, with drawable ids as icons.
 */
public final class MockDiscover {

    private MockDiscover() {
    }

    public static Discover create() {
        Discover discover = new Discover();
        discover.code = "1";
        discover.discover = new ArrayList<>();
        discover.discover.add(category(1, entry(R.string.zensalio_circcle, R.drawable.start_discover_circle)));
        discover.discover.add(category(2, entry(R.string.book_store, R.drawable.start_discover_book_store)));
        return discover;
    }

    private static Discover.DiscoverBean category(int sort, Discover.DiscoverBean.DatalistBean... entries) {
        Discover.DiscoverBean category = new Discover.DiscoverBean();
        category.sort = sort;
        List<Discover.DiscoverBean.DatalistBean> list = new ArrayList<>();
        // Copies the varargs into a fresh list, so the category's datalist is a mutable ArrayList.
        for (Discover.DiscoverBean.DatalistBean entry : entries) {
            list.add(entry);
        }
        category.datalist = list;
        return category;
    }

    private static Discover.DiscoverBean.DatalistBean entry(int title, int icon) {
        Discover.DiscoverBean.DatalistBean entry = new Discover.DiscoverBean.DatalistBean();
        entry.title = UiThreadUtils.getString(title);
        // The icon holds the drawable id as decimal text, not a URL, and mock is set on every
        // entry built here.
        entry.icon = String.valueOf(icon);
        entry.mock = true;
        return entry;
    }
}
