/*
 * Supplies the personal-center pages for one user id. Index 0 is always that user's
 * CircleFragment. Index 1 is that user's ArticleListFragment, and it exists only while the article
 * tab is enabled. updateArticleTab switches the tab on or off and sets the sort type used for new
 * article fragments. getCount reads the same flag, so page count and titles stay in step.
 */
package com.zensalio.drug.ui.main.drug_circle.personal_center;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zensalio.drug.ui.main.drug_circle.fragment.ArticleListFragment;
import com.zensalio.drug.ui.main.drug_circle.fragment.CircleFragment;

public class PersonalCenterPagerAdapter extends FragmentPagerAdapter {

    private final String userId;
    /**
     * Starts false, so a new adapter shows only the circle page until updateArticleTab enables
     * articles.
     */
    private boolean articleTabEnabled;
    /**
     * Sort type passed to ArticleListFragment.newInstance. It is read only when getItem builds
     * page 1.
     */
    private int articleSortType;

    public PersonalCenterPagerAdapter(FragmentManager fm, String userId) {
        super(fm);
        this.userId = userId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = null;
        switch (position) {
            case 0: {
                title = "动态";
                break;
            }
            case 1: {
                title = "文章";
                break;
            }
            default: {
                // Positions beyond the two known tabs fall back to the base class title.
                title = super.getPageTitle(position);
            }
        }
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0: {
                fragment = CircleFragment.newUserInstance(this.userId);
                break;
            }
            case 1: {
                fragment = ArticleListFragment.newInstance(userId,articleSortType);
                break;
            }
            default: {
                // getCount never goes above 2, so this empty fragment is only a fallback for an
                // index outside that range.
                fragment = new Fragment();
            }
        }
        return fragment;
    }

    public void updateArticleTab(boolean show, int articleSortType) {
        // Nothing changes unless the visibility flag flips. A call with the same flag but a new
        // sort type is ignored: show true with sort 1, then true with sort 2, keeps sort 1.
        if (this.articleTabEnabled != show) {
            this.articleSortType = articleSortType;
            this.articleTabEnabled = show;
            // Tells the pager the page count changed, between 1 and 2.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        // Two pages with the article tab, otherwise one.
        if (articleTabEnabled) {
            count += 2;
        } else {
            count++;
        }
        return count;
    }

}
