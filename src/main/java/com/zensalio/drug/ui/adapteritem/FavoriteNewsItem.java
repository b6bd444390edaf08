/*
 * Fills one row of a bookmarked-news list from a ZiXunfavoListModel.Bookmarkinformation.
 * bindDataAt writes the title, the source, a release time cut down to its date part, the hit count
 * with a localized suffix, and the cover image. It then shows the favorite icon as selected and
 * attaches the record to that icon as a tag under R.id.IMAGE_TAG. bindData subscribes a
 * FavoriteNewsClickSubscriber, built around this holder, to clicks on the same icon. The listener
 * passed to the constructor is kept in a final field.
 */
package com.zensalio.drug.ui.adapteritem;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.ZiXunfavoListModel;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

public class FavoriteNewsItem extends BaseViewHolder<ZiXunfavoListModel.Bookmarkinformation> {
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.txv_zixun_favo_title)
    TextView mTxvZixunFavoTitle;
    @BindView(R.id.img_favorites_zixun)
    ImageView mImgFavoritesZixun;
    @BindView(R.id.txv_zixun_favo_laiyuan)
    TextView mTxvZixunFavoLaiyuan;
    @BindView(R.id.txv_zixun_favo_time)
    TextView mTxvZixunFavoTime;
    @BindView(R.id.txv_zixun_hint)
    TextView mTxvZixunHint;
    @BindView(R.id.img_zixun_item)
    ImageView mImgZixunItem;

    final View.OnClickListener clickListener;

    public FavoriteNewsItem(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news_list_right_pic;
    }

    @Override
    public void bindDataAt(ZiXunfavoListModel.Bookmarkinformation data, int position) {
        // The first row hides its top divider and later rows show it; both branches set visibility
        // so a reused holder does not keep another position's state.
        if (position == 0) {
            mDivider.setVisibility(View.GONE);
        } else {
            mDivider.setVisibility(View.VISIBLE);
        }
        // data.information is dereferenced here and in the next lines without a check, so it must
        // be non-null.
        mTxvZixunFavoTitle.setText(data.information.informationTitle);
        mTxvZixunFavoLaiyuan.setText(data.information.source);
        String releaseTime = data.information.releaseTime;
        // A null or empty time skips the trimming and goes straight to setText.
        if (!TextUtils.isEmpty(releaseTime)) {
            releaseTime = releaseTime.trim();
            // Only a value with a space, a dash and a colon is shortened. A "yyyy-MM-dd HH:mm"
            // shaped value becomes "yyyy-MM-dd", while a plain date or a bare time is shown
            // unchanged.
            if (releaseTime.contains(" ") && releaseTime.contains("-") && releaseTime.contains(":")) {
                // The trim above matters here: with a leading space, split would put an empty
                // string at index 0 and the row would show no time.
                releaseTime = releaseTime.split(" ")[0];
            }
        }
        mTxvZixunFavoTime.setText(releaseTime);
        // The hit count is joined directly to the R.string.hits text, with no separator added.
        mTxvZixunHint.setText(data.information.hitsize + UiThreadUtils.getString(R.string.hits));
        String cover_url = data.getCoverUrl();
        // The same holder drawable serves as the placeholder while loading and as the image on
        // failure; centerCrop fills the thumbnail bounds.
        Glide.with(mImgZixunItem.getContext()).load(cover_url).placeholder(R.drawable.news_list_holder).error(R.drawable.news_list_holder).centerCrop().into(mImgZixunItem);
        mImgFavoritesZixun.setVisibility(View.VISIBLE);
        // The icon is shown selected for each bound record. The record stored as its tag lets code
        // that reads the tag tell which bookmark the icon belongs to.
        mImgFavoritesZixun.setSelected(true);
        mImgFavoritesZixun.setTag(R.id.IMAGE_TAG, data);
    }

    @Override
    public void bindData(ZiXunfavoListModel.Bookmarkinformation data) {
        // Subscribes to click events on the favorite icon; the subscriber is given this holder
        // rather than the data argument.
        ViewClickObservables.clicks(mImgFavoritesZixun)
                .subscribe(new FavoriteNewsClickSubscriber(this));
    }
}
