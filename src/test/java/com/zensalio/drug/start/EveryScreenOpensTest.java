/*
 * Reads every activity the app's package declares and builds each through setup() for a logged-in
 * user. Failures are collected rather than stopping the run, so the final assertion lists them
 * all. Activities that need extras go through starters(), which maps a class name to a function.
 * That function runs the screen's own start code from a plain MainBaseActivity host and returns
 * the intent it fired. After each screen, settle() waits for HTTP calls and looper work to end, so
 * one screen's answers cannot reach the next.
 */
package com.zensalio.drug.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.android.http.retrofit2.Retrofit2Client;
import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageSelectConfig;
import com.base.MainBaseActivity;
import com.bean.DrugMakeData;
import com.google.gson.Gson;
import com.zensalio.api.model.ChannelEntity;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.GouMaiModle;
import com.zensalio.drug.ui.drug_library.BuySampleActivity;
import com.zensalio.drug.ui.drug_library.DrugMakeLandSpaceActivity;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;
import com.zensalio.drug.ui.main.drug_circle.activity.CircleToReportActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.ImagePostedPreviewActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.ImageSelectedPreviewActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDImageSelectActivity;
import com.zensalio.drug.ui.main.drug_circle.follower_list.FollowingListLabel;
import com.zensalio.drug.ui.main.drug_circle.follower_list.YDFollowingListActivity;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;
import com.zensalio.drug.ui.newsdetail.NewsDetailWebImageViewPagerActivity;
import com.zensalio.drug.ui.newslist.ChannelActivity;
import com.zensalio.drug.user.change.ImageActivity;
import com.zensalio.drug.util.SearchUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every activity the manifest declares opens without throwing, for a logged-in user, started by
 * its own start method (or the intent its callers build) where it has one.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EveryScreenOpensTest {
    private static final Gson GSON = new Gson();
    @ClassRule
    public static final CircleSession session = new CircleSession();

    /** The intents the screens' own start methods build, started from a host screen. */
    private static Map<String, Function<MainBaseActivity, Intent>> starters() {
        Map<String, Function<MainBaseActivity, Intent>> starters = new HashMap<>();
        // Parsed from JSON, so only id, member_id, type and content are set; every other field
        // keeps the default Gson leaves for an absent key.
        CircleBean post = GSON.fromJson("{\"id\":\"8001\",\"member_id\":\"1001\",\"type\":\"0\",\"content\":\"post\"}", CircleBean.class);
        ImageSelectConfig config = ImageSelectConfig.newBuilder().build();
        Image image = new Image("/sdcard/a.jpg", "a.jpg");
        // One image and one URL in single-element lists feed the image screens; the index 0 passed
        // with them points at that single entry.
        ArrayList<Image> images = new ArrayList<>(Arrays.asList(image));
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://127.0.0.1/a.jpg"));
        put(starters, BuySampleActivity.class, host -> BuySampleActivity.start(host, new GouMaiModle(), new DrugModel()));
        put(starters, DrugMakeLandSpaceActivity.class, host -> DrugMakeLandSpaceActivity.actionStart(host, 0, new DrugMakeData[0]));
        // The key is the filter list class but the intent comes from SearchUtil's builder, so the
        // class check in the test also proves the search opens that screen.
        put(starters, com.zensalio.drug.ui.drug_library.PtrMyFilterListActivity.class, host -> SearchUtil.startSearch(
                new SearchUtil.Builder(host).name("Imatinib").build()));
        put(starters, CircleToReportActivity.class, host -> host.startActivity(CircleToReportActivity.getIntent(host, post)));
        put(starters, ImagePostedPreviewActivity.class, host -> ImagePostedPreviewActivity.start(host, 0, urls));
        put(starters, ImageSelectedPreviewActivity.class, host -> ImageSelectedPreviewActivity.startSelect(host, images, image, images, config));
        put(starters, YDCircleDetailActivity.class, host -> YDCircleDetailActivity.start(host, post));
        put(starters, YDImageSelectActivity.class, host -> host.startActivity(YDImageSelectActivity.getIntent(host, config, 0)));
        put(starters, YDFollowingListActivity.class, host -> YDFollowingListActivity.start(host, FollowingListLabel.FOLLOW_LIST_LABEL, "1001"));
        put(starters, YDCirclePersonalCenterActivity.class, host -> YDCirclePersonalCenterActivity.start(host, "1002"));
        put(starters, NewsDetailWebImageViewPagerActivity.class, host -> NewsDetailWebImageViewPagerActivity.start(host, 0, urls));
        put(starters, ChannelActivity.class, host -> ChannelActivity.start(host,
                new ArrayList<>(Arrays.asList(new ChannelEntity())), new ArrayList<ChannelEntity>(), 0));
        put(starters, ImageActivity.class, host -> host.startActivity(ImageActivity.getIntent(host, config)));
        // ActivityNavigator.launch starts the screen itself; put then reads the started intent
        // back from the host.
        put(starters, com.zensalio.drug.activity.MJiFenDetailActivity.class, host -> {
            // what JiFenActivity's "earn points" row hands on
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("title", "Earn points");
            bundle.putString("image", "earn");
            com.zensalio.util.ActivityNavigator.launch(host, com.zensalio.drug.activity.MJiFenDetailActivity.class, bundle);
        });
        put(starters, com.zensalio.drug.ui.activity.BookDetailActivity.class, host -> host.startActivity(
                new Intent(host, com.zensalio.drug.ui.activity.BookDetailActivity.class).putExtra("book", new com.zensalio.drug.model.Book())));
        return starters;
    }

    /**
     * Gives every entry one shape: run the start action on the host, then return the intent
     * Robolectric recorded as the host's next started activity, or null if none was started.
     */
    private static void put(Map<String, Function<MainBaseActivity, Intent>> starters, Class<?> type,
                            java.util.function.Consumer<MainBaseActivity> start) {
        starters.put(type.getName(), host -> {
            start.accept(host);
            return shadowOf(host).getNextStartedActivity();
        });
    }

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        // Logs in before any screen is built, so every screen opens for a logged-in user.
        session.login("alice", "alice123");
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        Map<String, Function<MainBaseActivity, Intent>> starters = starters();
        List<String> failures = new ArrayList<>();
        // Each activity has its own try, so a throw becomes one line in failures and the loop goes
        // on.
        for (ActivityInfo info : activities) {
            try {
                // The default for screens without a starter: an explicit intent with no extras.
                Intent intent = new Intent().setClassName(app, info.name);
                if (starters.containsKey(info.name)) {
                    // A new host each time, so one starter's recorded intents never answer
                    // another's.
                    intent = starters.get(info.name).apply(Robolectric.buildActivity(MainBaseActivity.class).setup().get());
                    // A starter that opened another screen fails here, and one that opened none
                    // throws on the null intent; either way it is recorded under this activity.
                    assertEquals(info.name, intent.getComponent().getClassName());
                }
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                Robolectric.buildActivity(type, intent).setup();
                settle();
            } catch (Throwable e) {
                failures.add(info.name + ": " + e);
            }
        }
        // Joins every failure one per line, so one run shows all screens that broke.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Runs the main looper until the screen's requests are answered and handled (at most 10 s), so a
     * slow machine never lets one screen's answers land while the next one is built.
     */
    private static void settle() throws InterruptedException {
        // The dispatcher counts calls still running on OkHttp's own threads, which idling the
        // looper cannot see.
        okhttp3.Dispatcher http = Retrofit2Client.INSTANCE.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        // Ends after ten quiet passes in a row (no running call, idle looper) or at the deadline.
        // A busy pass resets the count, so if an answer lands after pass 4 and posts work, quiet
        // drops to 0 and ten more passes are needed.
        for (int quiet = 0; quiet < 10 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            quiet = http.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }
}
