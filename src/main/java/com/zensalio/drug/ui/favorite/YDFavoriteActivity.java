/*
 * Screen that hosts the favorites pager. onCreate inflates the layout, binds the views and the
 * favorite_titles array with ButterKnife, sets the app bar title, and then gives the view pager a
 * FavoritePagerAdapter. Binding has to come before setupViewPager, because the pager field is null
 * until then.
 */
package com.zensalio.drug.ui.favorite;

import android.os.Bundle;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.zensalio.drug.R;

public class YDFavoriteActivity extends BaseActivity {


    private static final String TAG = "YDFavoriteActivity";
    @BindView(R.id.app_navbar) AppBar mAppBar;

    @BindView(R.id.new_msg_viewpager)
    ViewPagerFixed mNewMsgViewpager;

    @BindArray(R.array.favorite_titles) String[] mFavoriteTitles;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_with_viewpager);
        ButterKnife.bind(this);
        mAppBar.setCenterText(UiThreadUtils.getString(R.string.news_collection));
        setupViewPager();
    }

    private void setupViewPager() {
        mNewMsgViewpager.setAdapter(new FavoritePagerAdapter(getSupportFragmentManager(), mFavoriteTitles));
    }


    @Override
    public String getFriendlyPageName() {
        return "收藏页面";
    }
}
