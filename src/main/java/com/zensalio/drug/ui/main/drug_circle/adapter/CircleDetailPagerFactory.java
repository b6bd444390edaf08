/*
 * Builds the three-page fragment pager for one circle. CommentListFragment, ForwardListFragment
 * and FavoriteListFragment sit at positions 0, 1 and 2, and each is created for the same circle id
 * with the same optional IndexAction. The factory method only forwards its arguments to the
 * adapter constructor.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.fragment.CommentListFragment;
import com.zensalio.drug.ui.main.drug_circle.fragment.FavoriteListFragment;
import com.zensalio.drug.ui.main.drug_circle.fragment.ForwardListFragment;

public class CircleDetailPagerFactory {

  public static CircleDetailPagerAdapter create(
      FragmentManager fm, CircleBean circle, YDCircleDetailActivity.IndexAction action) {
    return new CircleDetailPagerAdapter(fm, circle, action);
  }

  public static class CircleDetailPagerAdapter extends FragmentPagerAdapter {

    /**
     * Only the id is kept from the CircleBean, so a null circle fails in the constructor.
     */
    private final String circleId;
    @Nullable private final YDCircleDetailActivity.IndexAction action;

    public CircleDetailPagerAdapter(FragmentManager fm, CircleBean circle,
        @Nullable YDCircleDetailActivity.IndexAction action) {
      super(fm);
      this.circleId = circle.mId;
      this.action = action;
    }

    /**
     * FragmentPagerAdapter asks for a fragment only when it has none cached for the position.
     * Positions outside 0 to 2 get a plain empty Fragment, and getCount keeps them from being
     * requested.
     */
    @Override public Fragment getItem(int position) {
      Fragment fragment;
      switch (position) {
        case 0:
          fragment = CommentListFragment.newInstance(circleId, action);
          break;
        case 1:
          fragment = ForwardListFragment.newInstance(circleId, action);
          break;
        case 2:
          fragment = FavoriteListFragment.newInstance(circleId, action);
          break;
        default:
          fragment = new Fragment();
          break;
      }
      return fragment;
    }

    /**
     * This count must stay in step with the cases in getItem.
     */
    @Override public int getCount() {
      return 3;
    }
  }
}
