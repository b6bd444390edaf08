/*
 * Backs the news list RecyclerView with rows built around the base item list. Row 0 is always the
 * search bar, then a banner row when bannerInfo holds a banner, then a top row when topInfo is
 * set, then the news items. getItemCount, getItemAt2, getItemViewType and isTopPosition all derive
 * positions from getBannerCount and hasTopInfo, so they must change together. News rows take their
 * view type straight from each item's imgType, and createViewHolder turns a type into its item
 * view.
 */
package com.zensalio.drug.ui.newslist;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.AdapterItem;
import com.base.BaseViewHolder;
import com.bean.database.NewsList;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.drug.ui.adapteritem.NewsListBannerItem;
import com.zensalio.drug.ui.adapteritem.NewsListEmptyItem;
import com.zensalio.drug.ui.adapteritem.NewsListItem;
import com.zensalio.drug.ui.adapteritem.NewsListMultiplePicItem;
import com.zensalio.drug.ui.adapteritem.NewsListNoPicItem;
import com.zensalio.drug.ui.adapteritem.NewsListSearchItem;
import com.zensalio.drug.ui.adapteritem.NewsListTopItem;
import com.zensalio.drug.ui.adapteritem.NewsListTopicItem;

import java.util.List;
import java.util.Set;

public class NewsListAdapter extends BaseRecyclerAdapter.ItemAdapter {

  /**
   * Search, top and topic rows use negative codes. News rows use their imgType values, which
   * createViewHolder matches against the non-negative codes below.
   */
  private static final int TYPE_TOP = -256;
  private static final int TYPE_SEARCH = -2;
  private static final int TYPE_TOPIC = -1;

  private static final int TYPE_BANNER = 0;
  private static final int TYPE_NO_PIC = 1;
  private static final int TYPE_ITEM = 2;
  private static final int TYPE_MULTI_PIC = 3;
  private RecyclerView recyclerView;
  private NewsListModel.BookMarkInformation topInfo;
  /**
   * Matched by building a NewsList from an id; it stays null until setBookMarks is called, so
   * isBookMarked must not run before that.
   */
  private Set<NewsList> bookMarks;
  private NewsListFragment fragment;
  private NewsListModel.BookMarkInformation bannerInfo;

  NewsListAdapter(NewsListFragment fragment, RecyclerView recyclerView) {
    this.fragment = fragment;
    this.recyclerView = recyclerView;
  }


  void setBookMarks(Set<NewsList> bookMarks) {
    this.bookMarks = bookMarks;
  }

  /**
   * Any code not listed falls to an empty item, so an unrecognised imgType gives a blank row
   * instead of failing.
   */
  @NonNull
  @Override
  public AdapterItem<NewsListModel.BookMarkInformation> createViewHolder(int type) {
    BaseViewHolder<NewsListModel.BookMarkInformation> holder;
    switch (type) {
      case NewsListAdapter.TYPE_BANNER:
        holder = new NewsListBannerItem();
        break;
      case TYPE_ITEM:
        holder = new NewsListItem(fragment, this);
        break;
      case TYPE_NO_PIC:
        holder = new NewsListNoPicItem(fragment, this);
        break;
      case TYPE_SEARCH:
        holder = new NewsListSearchItem(fragment);
        break;
      case TYPE_MULTI_PIC:
        holder = new NewsListMultiplePicItem(fragment, this);
        break;
      case TYPE_TOP:
        holder = new NewsListTopItem(fragment, this);
        break;
      case TYPE_TOPIC:
        holder = new NewsListTopicItem(fragment, this);
        break;
      default:
        holder = new NewsListEmptyItem<>();
        break;
    }
    return holder;
  }

  public boolean isBookMarked(String newsId) {
    return bookMarks.contains(new NewsList(newsId));
  }

  /**
   * Classifies a bare model with no position, so only the imgType rule applies here, never the
   * search, banner or top types.
   */
  @Override
  public int getViewType(Object model) {
    NewsListModel.BookMarkInformation news = (NewsListModel.BookMarkInformation) model;

    return getImageType(news);
  }

  /**
   * Header rows are tested first. Position equal to the banner count is the banner only when a
   * banner exists, because with no banner that position is 0 and already taken by search. With a
   * banner and a top item: 0 search, 1 banner, 2 top, and 3 onward are news typed by imgType.
   */
  @Override
  public int getItemViewType(int position) {
      if (position == 0) {
        return TYPE_SEARCH;
      } else if (position == getBannerCount()) {
        return NewsListAdapter.TYPE_BANNER;
      } else if (isTopPosition(position)) {
        return TYPE_TOP;
      }
      return getImageType(getItemAt2(position));
  }

  // Position 0 is the search bar, followed by the optional banner and top item before the news.
  @Nullable
  public NewsListModel.BookMarkInformation getItemAt2(int position) {
    if(position == 0){
      return null;
    }
    else if (getBannerCount() > 0 && position == getBannerCount()) {
        return getBannerInfo();
    } else {
        if (isTopPosition(position)) {
          return getTopInfo();
        }
        // Subtracts the search, banner and top rows to reach the base list index. With a banner
        // and a top item, position 3 maps to news index 0.
        return (NewsListModel.BookMarkInformation) super.getItemAt(position - getBannerCount() - hasTopInfo() - 1);
    }
  }

  /**
   * The top row sits right after the banner: position 1 with no banner, 2 with one. Without
   * topInfo, no position matches.
   */
  private boolean isTopPosition(int position) {
    return hasTopInfo() > 0 && position == getBannerCount() + hasTopInfo();
  }

  private NewsListModel.BookMarkInformation getTopInfo() {
    return topInfo;
  }

  public int getImageType(NewsListModel.BookMarkInformation news) {
    return news.information.imgType;
  }

  @Override
  public int getItemCount() {
    int count = super.getItemCount(); // 新闻数量
    // An empty news list hides every row, including search, banner and top. With 10 news, a banner
    // and a top item, the count is 1 + 1 + 10 + 1 = 13.
    if (count > 0) {
      return hasTopInfo() + getBannerCount() + count + 1;

    }
    return 0;
  }

  private int hasTopInfo(){
    return topInfo == null ? 0 : 1;
  }

  /**
   * Routes base-class lookups through getItemAt2 so they see the header rows too; position 0 gives
   * null.
   */
  @Override
  @Nullable
  public Object getItemAt(int position) {
    return getItemAt2(position);
  }

  @Override
  public void setData(@NonNull List data) {
    super.setData(data);
    // Scrolls to row 1 with no offset, so a fresh list opens with the search row just above the
    // visible area. This is skipped when there is no view or the list is empty.
    if (recyclerView != null) {
      if (getItemCount() > 0) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(1, 0);
      }
    }
  }

  @Override
  public void appendData(@NonNull List data) {
    // Read before adding, while it still counts the header rows plus the old items, so it is the
    // adapter position of the first new row. With a banner, a top item and 10 news, the new rows
    // start at 13.
    int positionStart = getItemCount();
    getData().addAll(data);
    notifyItemRangeInserted(positionStart, data.size());

  }

  void setBannerInfo(NewsListModel.BookMarkInformation bannerInfo) {
    // Compares references, not contents, so only a different object triggers a full refresh;
    // passing the same object again after changing it does not.
    boolean changed = this.bannerInfo != bannerInfo;
    this.bannerInfo = bannerInfo;
    if (changed) {
      notifyDataSetChanged();
    }
  }

  /**
   * Counts as a row only when both the info and its banner are non-null.
   */
  private int getBannerCount() {
    return bannerInfo != null && bannerInfo.banner != null ? 1 : 0;
  }

  private NewsListModel.BookMarkInformation getBannerInfo() {
    return bannerInfo;
  }

  /**
   * Sends no change notification itself. NewsListSubscriber sets it just before setData on page 0,
   * so the new top row is laid out with the new list.
   */
  public void setTopInfo(NewsListModel.BookMarkInformation topInfo) {
    this.topInfo = topInfo;
  }

}
