/*
 * Hosts the news search screen. On recreation it reuses the fragment already in the container;
 * otherwise it adds a new one built from the optional tag-name extra. Either way it then builds a
 * presenter for that fragment. Of the two start methods, one launches plainly and the other first
 * logs the tag to analytics and tracking, then passes it as the extra.
 */
package com.zensalio.drug.ui.newslist.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.android.common.util.ActivityLauncher;
import com.base.BaseActivity;
import com.jakewharton.rxbinding.internal.Preconditions;
import com.zensalio.drug.R;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.TrackingEvents;

/**
 * 资讯搜索的activity
 */
public class NewsSearchActivity extends BaseActivity {

    public static final String PAGE_NAME = "资讯搜索界面";
    private static final String TAG_NAMES = "tagNames";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        String tagNames = getIntent().getStringExtra(TAG_NAMES);
        // Looking the fragment up first prevents a second fragment from being added when the
        // restored one already exists.
        NewsSearchFragment fragment = (NewsSearchFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = NewsSearchFragment.newInstance(tagNames);
            ActivityLauncher.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        }

        // A fresh presenter is built on every onCreate, recreation included, from the fragment and
        // the tag names; the returned object is not stored here.
        new NewsSearchPresenter(fragment, tagNames);
    }

    public static void start(@NonNull Activity activity) {
        Preconditions.checkNotNull(activity, "activity == null");
        Intent intent = new Intent(activity, NewsSearchActivity.class);
        activity.startActivity(intent);
    }

    public static void start(@NonNull Activity activity,String tagName) {
        Preconditions.checkNotNull(activity, "activity == null");
        AnalyticsUtil.logArticleTag(activity, tagName);
        TrackingEvents.trackArticleTag(tagName);
        Intent intent = new Intent(activity, NewsSearchActivity.class);
        intent.putExtra(TAG_NAMES,tagName);
        activity.startActivity(intent);
    }

    @Override
    public String getFriendlyPageName() {
        return PAGE_NAME;
    }
}
