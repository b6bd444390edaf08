/*
 * Supplies the pages of a ViewPager. Page 0 is always the subscription list, and page n shows
 * channel n-1 as a NewsListFragment, so getCount is the channel count plus one. After setChannels
 * replaces the list and notifies, getItemPosition finds each existing news page's new slot by type
 * id, keeping, moving or dropping it. setPrimaryItem swallows any exception from the base class,
 * and destroyItem swallows index errors.
 */
package com.zensalio.drug.ui.newslist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.base.BaseFragment;
import com.renrovel.apptrack.PageTopicHolder;
import com.zensalio.api.model.ChannelEntity;
import com.zensalio.drug.ui.newsdetail.subscribe.SubscribeListFragment;

import java.util.ArrayList;
import java.util.List;

class NewsPagerAdapter extends FragmentStatePagerAdapter {
  private final List<ChannelEntity> channels;

  NewsPagerAdapter(FragmentManager manager, ArrayList<ChannelEntity> channels) {
    super(manager);
    // Copies the caller's list, so later changes to it reach the pager only through setChannels.
    this.channels = new ArrayList<>(channels);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Shifts by one past page 0, which has a fixed title; page 3 takes channel index 2.
    return position == 0 ? "订阅" : channels.get(position - 1).getCurrName();
  }

  @Override
  public Fragment getItem(int position) {
    BaseFragment result;
    if (position == 0) result = new SubscribeListFragment();
    else result = NewsListFragment.newInstance(channels.get(position - 1).typeId, channels.get(position - 1).name, position);
    return result;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    try {
      super.setPrimaryItem(container, position, object);
    } catch (Exception ignored) {
    }
  }

  @Override
  public int getCount() {
    return channels.size() + 1;
  }

  public void setChannels(List<ChannelEntity> channels) {
    // A null list is ignored and the pages stay as they were.
    if (channels != null) {
      this.channels.clear();
      this.channels.addAll(channels);
      notifyDataSetChanged();
    }
  }

  @Override
  public int getItemPosition(Object object) {
    // Starts at 0, so the subscription page always reports position 0 and stays first.
    int position = 0;
    if (!(object instanceof SubscribeListFragment)) {
      // Any other page is cast to NewsListFragment, and the string its unsubscribeSubscriptions
      // returns is taken as that page's type id.
      String typeId = ((NewsListFragment)object).unsubscribeSubscriptions();
      int i=0;
      while (true) {
        if (i >= channels.size()) {
          // -2 is PagerAdapter.POSITION_NONE, so a page whose channel is no longer in the list is
          // removed.
          position = -2;
          break;
        }
        if (TextUtils.equals(channels.get(i).typeId, typeId)) {
          // Adds one for page 0: with channels A, B and C, the page for B reports 2.
          position = i+1;
          break;
        }
        i++;
      }
    }
    return position;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    try {
      super.destroyItem(container, position, object);
    } catch (IndexOutOfBoundsException ignored) {
    }
  }

  public void setTopicHolder(PageTopicHolder holder) {
  }
}
