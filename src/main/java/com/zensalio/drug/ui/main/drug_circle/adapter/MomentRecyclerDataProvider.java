/*
 * Feeds a mixed moment list made of circle posts, search and to-square entries, and one recommend
 * block. Posts and other entries live in the item list, but the recommend data does not. It is
 * spliced in at a computed adapter position, so getItem, getItemCount and the notify calls convert
 * between data indices and adapter positions. An item's class and its CircleBean flags pick a view
 * type, and createItem turns that type into a holder. Follow, comment, approve and forward changes
 * update the stored beans and then send a partial change notification.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.base.ItemAdapter;

import com.base.BaseActivity;
import com.base.BaseViewHolder;
import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.api.model.ApproveJson;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.CommentBean;
import com.zensalio.api.model.FavoriteUserBean;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.adapteritem.NewsListEmptyItem;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.CircleRecommendItem;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.CircleSearchItem;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.CircleToSquareItem;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.CommentDoubleColumnPicItem;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.CommentSingleColumnPicItem;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.NewsShareItem;
import com.zensalio.drug.ui.main.drug_circle.widget.ItemCallback;

import java.util.ArrayList;
import java.util.List;

import com.base.AdapterItem;

public class MomentRecyclerDataProvider {

  private static final int TYPE_SINGLE_PIC = 1;
  private static final int TYPE_DOUBLE_PIC = 2;

  // 推荐列表
  private static final int TYPE_RECOMMEND = 7;
  // 搜索
  private static final int TYPE_SEARCH = 8;
  // 跳转分享广场
  private static final int TYPE_TO_SQUARE = 9;
  // 新闻转发
  private static final int TYPE_NEWS_SHARE = 10;
  private static final String TAG = "DrugMomentRecyclerDataP";

  public static MomentRecyclerAdapter create(BaseActivity activity, boolean showImages) {
    return new MomentRecyclerAdapter(activity, showImages);
  }

  public static class MomentRecyclerAdapter extends ItemAdapter<Object> {

    private final BaseActivity activity;
    private final boolean showImages;
    private AppRecommendJson recommendData;
    /**
     * Adapter position of the recommend row, or -1 when the row is hidden. updateRecommendPosition
     * recomputes it from items.size() and recommendData.
     */
    int recommendPosition = -1;

    public MomentRecyclerAdapter(BaseActivity activity) {
      this(activity, true);
    }

    public MomentRecyclerAdapter(BaseActivity activity, boolean showImages) {
      this.activity = activity;
      this.showImages = showImages;
      // After every notify from this adapter, the observer recomputes recommendPosition, which
      // keeps the splice in step with the list.
      registerAdapterDataObserver(new MomentAdapterObserver(this));
    }

    /**
     * Appends data items. An append can move the recommend row: a list of 2 has the row at 2, but
     * after growing to 6 the row sits at 4. A range insert would then be wrong, so the whole set
     * is refreshed. When the row stays put, start already counts the row, so the new items'
     * adapter positions are correct.
     */
    @Override public void addItems(@NonNull List<Object> list) {
      int start = getItemCount();
      int oldRecommendPosition = recommendPosition;
      items.addAll(list);
      updateRecommendPosition();
      if (recommendPosition == oldRecommendPosition) {
        notifyItemRangeInserted(start, list.size());
      } else {
        notifyDataSetChanged();
      }
    }


    /**
     * Unknown types, including the 0 that getItemType returns, get the empty placeholder holder.
     * Only the picture and news-share holders receive showImages.
     */
    @NonNull @Override public AdapterItem createItem(int type) {
      BaseViewHolder item;
      switch (type) {
        case TYPE_SINGLE_PIC:
          item = new CommentSingleColumnPicItem(showImages);
          break;
        case TYPE_DOUBLE_PIC:
          item = new CommentDoubleColumnPicItem(showImages);
          break;
        case TYPE_RECOMMEND:
          item = new CircleRecommendItem();
          break;
        case TYPE_SEARCH:
          item = new CircleSearchItem();
          break;
        case TYPE_TO_SQUARE:
          item = new CircleToSquareItem();
          break;
        case TYPE_NEWS_SHARE:
          item = new NewsShareItem(activity, showImages);
          break;
        default:
          item = new NewsListEmptyItem<>();
          break;
      }
      return item;
    }

    /**
     * A null argument is ignored and keeps any earlier data. An equal object triggers no refresh.
     * The new row position is computed by the observer when notifyDataSetChanged fires.
     */
    public void setRecommendData(AppRecommendJson recommendData) {
      if (recommendData == null) return;
      if (!recommendData.equals(this.recommendData)) {
        this.recommendData = recommendData;
        notifyDataSetChanged();
      }
    }

    // The recommend row goes after the data items, but no later than position 4.
    final void updateRecommendPosition() {
      if (null != recommendData) {
        if (recommendData.data.size() > 0) {
          // With 3 items the row goes at position 3, the end. With 10 items it goes at 4, before
          // the fifth item. No items, or an empty recommend list, hide the row.
          int size = items.size();
          if (size == 0) {
            recommendPosition = -1;
          } else {
            if (size <= 4) {
              recommendPosition = size;
            } else {
              recommendPosition = 4;
            }
          }
        } else {
          recommendPosition = -1;
        }
      } else {
        recommendPosition = -1;
      }
    }

    /**
     * Positions before the row read the same data index, the row itself returns recommendData, and
     * later positions read one index back. For example, with the row at 4, position 5 returns data
     * item 4.
     */
    @Override public Object getItem(int position) {

      if (recommendData == null || -1 == recommendPosition) {
        return super.getItem(position);
      } else {
        if (position < recommendPosition) {
          return super.getItem(position);
        } else if (position == recommendPosition) {
          return recommendData;
        } else {
          return super.getItem(position - 1);
        }
      }
    }

    // Shifts a data index past the inserted recommend row to get the adapter position.
    private int toDataPosition(int position) {
      int pos;
      if (recommendData == null || -1 == recommendPosition) {
        pos = position;
      } else {
        // A data index equal to the row position also shifts, because the row takes that adapter
        // slot: with the row at 4, data index 4 is adapter position 5.
        if (position >= recommendPosition) {
          pos = position + 1;
        } else {
          pos = position;
        }
      }
      return pos;
    }

    /**
     * Adds one row for the recommend block while it is shown.
     */
    @Override public int getItemCount() {
      int count = super.getItemCount();
      if (recommendData == null || -1 == recommendPosition) {
        return count;
      } else {
        return count + 1;
      }
    }

    /**
     * The share and article flags take priority over the picture flags. A CircleBean with none of
     * these flags, or an object of an unknown class, yields 0 and gets the empty holder.
     */
    @Override public int getItemType(Object item) {
      int type = 0;
      if (item instanceof CircleBean) {
        CircleBean bean = (CircleBean) item;
        final boolean isOnePic = bean.isOnePic();
        final boolean isTwoPic = bean.isTwoPic();
        if (bean.isPostArticle()
            || bean.isForwardNews()
            || bean.isSpiderNews()
            || bean.isForwardArticle()) {
          type = TYPE_NEWS_SHARE;
        } else if (isOnePic) {
          type = TYPE_SINGLE_PIC;
        } else if (isTwoPic) {
          type = TYPE_DOUBLE_PIC;
        }

      } else if (item instanceof AppRecommendJson) {
        type = TYPE_RECOMMEND;
      } else if (item instanceof CircleSearchItem.SearchData) {
        type = TYPE_SEARCH;
      } else if (item instanceof CircleToSquareItem.ToSquareData) {
        type = TYPE_TO_SQUARE;
      }

      return type;
    }

    /**
     * Rebinds only the recommend row. Nothing happens while the row is hidden.
     */
    public void refreshRecommend() {
      if (recommendPosition != -1) {
        notifyItemChanged(recommendPosition);
      }
    }

    public void removeCircle(CircleBean circle) {
      // indexOfCircle returns a data index, which is what removeItem expects.
      int position = indexOfCircle(circle);
      if (-1 != position) {
        removeItem(position);
      }
    }

    /**
     * A bind that carries payloads, for a holder whose getData() value implements ItemCallback,
     * hands the payloads and the current item to that callback. Every other bind runs the full
     * default bind.
     */
    @Override public void onBindViewHolder(ItemAdapter.ItemHolder holder, int position, List payloads) {

      if (payloads == null || payloads.isEmpty() || !(holder instanceof ItemAdapter.ItemHolder)
          || !(holder.getData() instanceof ItemCallback)) {
        super.onBindViewHolder(holder, position, payloads);
      } else {
        ItemCallback callback = (ItemCallback) holder.getData();
        callback.onResult(payloads, getItem(position));
      }
    }

    /**
     * Takes a data index and reports the removal at its adapter position. The observer then moves
     * the recommend row if the shorter list needs it.
     */
    @Override public void removeItem(int position) {
      getItems().remove(position);
      notifyItemRemoved(toDataPosition(position));
    }

    /**
     * Linear scan that matches on mId and skips entries that are not circles. It returns the first
     * matching data index, or -1.
     */
    public int indexOfCircle(CircleBean circle) {
      List<Object> items = getItems();
      for (int i = 0; i < items.size(); i++) {
        Object item = items.get(i);

        if (item instanceof CircleBean) {
          CircleBean bean = (CircleBean) item;
          if (TextUtils.equals(bean.mId, circle.mId)) {
            return i;
          }
        }
      }
      return -1;
    }

    /**
     * Sets the follow flag on every post whose member id matches the follower and returns their
     * data indices. It sends no notification, so callers must convert these indices and notify.
     */
    public List<Integer> updateFollowState(CircleUserBean follower, boolean isFollow) {
      List<Object> items = getItems();

      List<Integer> positions = new ArrayList<>();
      for (int i = 0; i < items.size(); i++) {
        Object item = items.get(i);
        if (item instanceof CircleBean) {
          CircleBean bean = (CircleBean) item;
          if (TextUtils.equals(bean.mMemberId, follower.member_id)) {
            bean.setFuns(isFollow);
            getItems().set(i, bean);
            positions.add(i);
          }
        }
      }
      return positions;
    }

    /**
     * Updates follow state in the recommend entries only while the row is shown, and sends no
     * notification.
     */
    private void updateRecommendFollow(CircleUserBean follower, boolean isFollow) {

      if ((recommendData != null) && (recommendPosition != -1)) {

        List<AppRecommendJson.Data> data = recommendData.getData();

        for (int i = 0; i < data.size(); i++) {
          AppRecommendJson.Data bean = data.get(i);
          if (TextUtils.equals(bean.member_id, follower.member_id)) {
            bean.setFollow(isFollow);
          }
        }
      }
    }

    /**
     * Returns true when any listed post belongs to the member; only then are those rows rebound.
     * When no post matches, the recommend entries are updated instead, with no notification. When
     * a post does match, the recommend entries are left unchanged.
     */
    public boolean applyFollowChange(CircleUserBean follower, boolean isFollow) {

      List<Integer> positions = updateFollowState(follower, isFollow);
      boolean showRecom;
      if (!positions.isEmpty()) {
        for (Integer position : positions) {
          notifyItemChanged(toDataPosition(position));
        }
        showRecom = true;
      } else {
        updateRecommendFollow(follower, isFollow);
        showRecom = false;
      }
      return showRecom;
    }

    /**
     * Updates the stored bean in place. The "f" payload sends the rebind through the ItemCallback
     * branch of onBindViewHolder instead of a full bind.
     */
    public void notifyForwarded(CircleBean forward) {
      int position = indexOfCircle(forward);
      if (-1 != position) {
        Object item = getItems().get(position);
        if (item instanceof CircleBean) {
          CircleBean circle = (CircleBean) item;
          circle.notifyForward(forward);
        }
        notifyItemChanged(toDataPosition(position), "f");
      }
    }

    /**
     * Returns the circle's data index, or -1 when it is absent. The adapter position is one higher
     * if the circle sits at or after the recommend row. The "p_c" payload asks for a partial
     * rebind.
     */
    public int addComment(CircleBean circle, CommentBean comment) {
      int position = indexOfCircle(circle);
      if (-1 != position) {
        Object item = getItems().get(position);
        if (item instanceof CircleBean) {
          CircleBean target = (CircleBean) item;
          target.notifyComment(circle);
          target.addComment(comment);
        }
        notifyItemChanged(toDataPosition(position), "p_c");
      }
      return position;
    }

    /**
     * The approve or unapprove is recorded for the current user, built from UserManager's uid and
     * name. For a json that is neither, only notifyApprove runs. The "p_a" payload asks for a
     * partial rebind.
     */
    public void applyApprove(CircleBean circle, ApproveJson json) {
      int position = indexOfCircle(circle);
      if (-1 != position) {
        Object item = getItems().get(position);
        if (item instanceof CircleBean) {
          CircleBean target = (CircleBean) item;
          target.notifyApprove(circle);
          String cy_name = UserManager.getInstance().getCyName();
          String uid = UserManager.getInstance().getUid();
          FavoriteUserBean user = new FavoriteUserBean(uid, cy_name);
          if (json.isApprove()) {
            target.addFavorite(user);
          } else if (json.isUnApprove()) {
            target.removeFavorite(user);
          }
        }
        notifyItemChanged(toDataPosition(position), "p_a");
      }
    }
  }
}
