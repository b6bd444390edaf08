/*
 * Maps a pager position to a newly created tab fragment, in the order news, school, discover and
 * personal center. MainPagerAdapter calls it for positions 0 to 3.
 */
package com.zensalio.drug.ui.main;

import android.support.v4.app.Fragment;

import com.zensalio.drug.ui.main.discover_tab.DiscoverFragment;
import com.zensalio.drug.ui.main.personal.PersonalCenterFragment;
import com.zensalio.drug.ui.main.school_tab.SchoolFragment;
import com.zensalio.drug.ui.newslist.NewsFragment;

class MainPageFactory {

    /**
     * 创建对应位置的 Fragment。
     *
     * @param position 页面位置（页面下标）
     * @return Fragment 实例
     */
    static Fragment createPage(int position) {
        final Fragment result;
        // Each call builds a new instance. A position outside 0..3 does not throw: position 4, for
        // example, yields an empty plain Fragment and therefore a blank page.
        switch (position) {
            case 0: // 资讯
                result = NewsFragment.newInstance();
                break;
            case 1: // 学堂
                result = SchoolFragment.newInstance();
                break;
            case 2: // 发现
                result = DiscoverFragment.newInstance();
                break;
            case 3: // 个人中心
                result = PersonalCenterFragment.newInstance();
                break;
            default:
                result = new Fragment();
                break;
        }

        return result;
    }
}
