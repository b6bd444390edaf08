/*
 * Hosts the main pager and the bottom tab bar, entered through static start helpers whose intent
 * extras setupViewPager reads back to pick a page, open a lesson or follow a link. Setup runs in
 * onCreate unless an ad is shown, and again from onNewIntent once adShown is true. It also polls
 * the circle message count: a custom Observable stores a Refreshable in mCircleCountRefresher,
 * whose refresh restarts an interval that ticks the stream into loadCircleMessageCount; onResume
 * calls refresh, and the stream's unsubscribe clears it. Sticky bus events keep the discover badge
 * up to date.
 */
package com.zensalio.drug.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.DroidAlert;
import com.base.MainBaseActivity;
import com.bean.database.CircleLastUpdateTime;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.CircleMessageCountBean;
import com.zensalio.api.model.FloatMakMode;
import com.zensalio.drug.R;
import com.zensalio.drug.event.BadgeCountEvent;
import com.zensalio.drug.event.CircleUserEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.advertisement.AdWebViewImage$$DialogFragment;
import com.zensalio.drug.ui.main.data_tab.DataShowRequest;
import com.zensalio.drug.ui.main.discover_tab.LastUpdateTimeUtil;
import com.zensalio.drug.ui.main.school_tab.SchoolDetailActivity;
import com.zensalio.drug.util.Uriutil;
import com.zensalio.drug.util.Utility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 主界面：资讯、学堂、发现、个人中心四个页面，底部栏另有数据入口。
 * The pages are set up at once, or after the start-up ad closes when one is shown.
 */
public class MainActivity extends MainBaseActivity {

    /**
     * Intent extra keys read back in onCreate and setupViewPager.
     */
    private static final String EXTRA_SHOW_AD = "main_show_ad";
    private static final String EXTRA_FLOAT_MODE = "main_float_mode";
    private static final String EXTRA_URI_BEAN = "main_uri_bean";
    private static final String EXTRA_CLASS_ID = "main_class_id";
    private static final String EXTRA_TYPE_SHOW = "main_type_show";

    /**
     * Seconds between two requests of the circle message count.
     */
    private static final long CIRCLE_COUNT_PERIOD = 60L;

    /**
     * Pager positions used by setupViewPager, onClick and selectTab; the data tab has no position.
     */
    static final int PAGE_NEWS = 0;
    static final int PAGE_SCHOOL = 1;
    static final int PAGE_DISCOVER = 2;
    static final int PAGE_PERSONAL = 3;

    /**
     * Restarts the polling of the circle message count.
     */
    interface Refreshable {
        /**
         * Each call stops the running interval and starts a new one whose first tick comes at
         * once.
         */
        void refresh();
    }

    @BindView(R.id.main_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.main_bottom_bg)
    ImageView mBottomBgImage;
    @BindView(R.id.main_bottom_layout)
    LinearLayout mBottomLinearLayout;
    @BindView(R.id.tab_news)
    LinearLayout mTabNews;
    @BindView(R.id.tab_school)
    LinearLayout mTabSchool;
    @BindView(R.id.tab_data)
    LinearLayout mTabData;
    @BindView(R.id.tab_discover)
    LinearLayout mTabDiscover;
    @BindView(R.id.tab_personal)
    LinearLayout mTabPersonal;
    @BindView(R.id.tab_news_icon)
    ImageView mNewsIcon;
    @BindView(R.id.tab_school_icon)
    ImageView mSchoolIcon;
    @BindView(R.id.tab_discover_icon)
    ImageView mDiscoverIcon;
    @BindView(R.id.tab_personal_icon)
    ImageView mPersonalIcon;
    @BindView(R.id.tab_news_text)
    TextView mNewsText;
    @BindView(R.id.tab_school_text)
    TextView mSchoolText;
    @BindView(R.id.tab_discover_text)
    TextView mDiscoverText;
    @BindView(R.id.tab_personal_text)
    TextView mPersonalText;
    @BindView(R.id.tab_discover_badge)
    TextView mDiscoverBadge;

    /**
     * Assigned in onCreate before setupViewPager, which passes it as the context for the lesson
     * screen and the link.
     */
    MainActivity self;

    /**
     * True once the start-up ad has closed, or when there was none.
     */
    boolean adShown;

    /**
     * Built once; the null check in setupViewPager stops later calls from onNewIntent from making
     * a second adapter.
     */
    private MainPagerAdapter mPagerAdapter;
    /**
     * Non-null only while the polling stream is subscribed: set by startCircleCountTimer, cleared
     * by CircleCountRefresherReset.
     */
    Refreshable mCircleCountRefresher;

    /**
     * Opens the main screen and closes the splash; the ad is shown first when showAd is true.
     */
    public static void startShowAdAndFinish(Activity activity, boolean showAd, FloatMakMode mode, Intent source) {
        Intent intent = new Intent(activity, MainActivity.class);
        copyExtras(intent, source);
        intent.putExtra(EXTRA_SHOW_AD, showAd);
        intent.putExtra(EXTRA_FLOAT_MODE, mode);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Opens the main screen without an ad and closes the splash.
     */
    public static void startAndFinish(Activity activity, Intent source) {
        Intent intent = new Intent(activity, MainActivity.class);
        copyExtras(intent, source);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Opens the main screen for a link from another app; the link is followed once the main
     * screen is up.
     */
    public static void startWithoutAd(Activity activity, Uriutil.UriBean uriBean, Intent source) {
        Intent intent = new Intent(activity, MainActivity.class);
        copyExtras(intent, source);
        intent.putExtra(EXTRA_URI_BEAN, uriBean);
        activity.startActivity(intent);
    }

    /**
     * Opens the school tab and on it the lesson classId (from a push message).
     */
    public static void startForSchoolDetail(Context context, String classId, String typeShow) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_TYPE_SHOW, typeShow);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP removes screens above an existing main screen in that
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    private static void copyExtras(Intent intent, Intent source) {
        // Runs before the caller's own putExtra calls, so a source extra under one of the EXTRA_
        // keys is overwritten; a null source or one without extras adds nothing.
        if (source != null && source.getExtras() != null) {
            intent.putExtras(source.getExtras());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        self = this;

        mBottomBgImage.getViewTreeObserver().addOnGlobalLayoutListener(new BottomLayoutListener(this));
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        Intent intent = getIntent();
        FloatMakMode mode = (FloatMakMode) intent.getSerializableExtra(EXTRA_FLOAT_MODE);
        // The ad needs both the flag and a non-null mode; without them adShown is set at once,
        // which lets onNewIntent run setupViewPager directly.
        if (intent.getBooleanExtra(EXTRA_SHOW_AD, false) && mode != null) {
            // AliasDialogListener sets the pages up once the ad closes.
            AdWebViewImage$$DialogFragment.show(getSupportFragmentManager(), mode)
                    .setDismissListener(new AliasDialogListener(this));
        } else {
            adShown = true;
            setupViewPager();
        }

        frame();
        update();
        checkChangeAlias();
        startCircleMessageCount();
    }

    /**
     * Sets the four pages up, then opens the page or the link the intent asks for.
     */
    void setupViewPager() {
        if (mPagerAdapter == null) {
            mPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
            // The limit equals the page count, so with four pages every created page is kept
            // instead of being destroyed when far from the current one.
            mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
            mViewPager.setAdapter(mPagerAdapter);
        }
        // Later rules override earlier ones: news by default, personal after a language switch,
        // school when both lesson extras are non-empty, so a push with a lesson opens school even
        // right after a language switch.
        int page = PAGE_NEWS;
        if (sSwitchLanguage) {
            // Back from the language setting, which is reached from the personal centre.
            sSwitchLanguage = false;
            page = PAGE_PERSONAL;
        }
        Intent intent = getIntent();
        String classId = intent.getStringExtra(EXTRA_CLASS_ID);
        String typeShow = intent.getStringExtra(EXTRA_TYPE_SHOW);
        if (!TextUtils.isEmpty(classId) && !TextUtils.isEmpty(typeShow)) {
            page = PAGE_SCHOOL;
            // The lesson screen opens on top of the main screen, with typeShow parsed to the int
            // that screen takes.
            SchoolDetailActivity.start(self, classId, Utility.parseIntOrDefault(typeShow));
        }
        Uriutil.UriBean uriBean = intent.getParcelableExtra(EXTRA_URI_BEAN);
        if (uriBean != null) {
            // The link is followed as well, but does not change the selected page.
            Uriutil.INSTANCE.jumpFromActivity(self, uriBean);
        }
        // Jumps without a scroll animation; icons are reset before one is marked, because
        // selectTab only marks its own tab and leaves the others as they were.
        mViewPager.setCurrentItem(page, false);
        resetTabIcons();
        selectTab(page);
        updateRedDot();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because setupViewPager reads getIntent; while the ad is still
        // up, the new intent is kept for the setup that follows its close.
        setIntent(intent);
        if (adShown) {
            setupViewPager();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting requests the count at once: if the last tick was 45 seconds ago, a resume
        // requests now and then every 60 seconds, instead of waiting 15 seconds. The first resume
        // replaces the interval started from onCreate.
        if (mCircleCountRefresher != null) {
            mCircleCountRefresher.refresh();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to event bus registration; the onEvent methods below receive events only while
        // registered.
        return true;
    }

    /**
     * Tabs of the bottom bar; the middle one opens the data page instead of a tab.
     */
    public void onClick(View view) {
        // Called by the debounced tab listeners; pager tabs only move the pager, while the data
        // tab leaves it in place and opens the data page.
        switch (view.getId()) {
            case R.id.tab_news:
                mViewPager.setCurrentItem(PAGE_NEWS, false);
                break;
            case R.id.tab_school:
                mViewPager.setCurrentItem(PAGE_SCHOOL, false);
                break;
            case R.id.tab_data:
                DataShowRequest.INSTANCE.openDataPage(self);
                break;
            case R.id.tab_discover:
                mViewPager.setCurrentItem(PAGE_DISCOVER, false);
                break;
            case R.id.tab_personal:
                mViewPager.setCurrentItem(PAGE_PERSONAL, false);
                break;
            default:
                break;
        }
    }

    void resetTabIcons() {
        int normal = ContextCompat.getColor(this, R.color.start_tab_text_normal);
        mNewsIcon.setImageResource(R.drawable.start_tab_news_normal);
        mSchoolIcon.setImageResource(R.drawable.start_tab_school_normal);
        mDiscoverIcon.setImageResource(R.drawable.start_tab_discover_normal);
        mPersonalIcon.setImageResource(R.drawable.start_tab_personal_normal);
        mNewsText.setTextColor(normal);
        mSchoolText.setTextColor(normal);
        mDiscoverText.setTextColor(normal);
        mPersonalText.setTextColor(normal);
    }

    /**
     * Marks the tab of the selected page.
     */
    void selectTab(int position) {
        int selected = ContextCompat.getColor(this, R.color.start_tab_text_selected);
        // Any other position, such as -1, marks no tab, so after resetTabIcons every tab looks
        // normal.
        switch (position) {
            case PAGE_NEWS:
                mNewsIcon.setImageResource(R.drawable.start_tab_news_selected);
                mNewsText.setTextColor(selected);
                break;
            case PAGE_SCHOOL:
                mSchoolIcon.setImageResource(R.drawable.start_tab_school_selected);
                mSchoolText.setTextColor(selected);
                break;
            case PAGE_DISCOVER:
                mDiscoverIcon.setImageResource(R.drawable.start_tab_discover_selected);
                mDiscoverText.setTextColor(selected);
                break;
            case PAGE_PERSONAL:
                mPersonalIcon.setImageResource(R.drawable.start_tab_personal_selected);
                mPersonalText.setTextColor(selected);
                break;
            default:
                break;
        }
    }

    /**
     * The discover tab carries the circle's unread count, or a dot for new circle actions.
     */
    void updateRedDot() {
        // Both sticky events are read whichever one arrived; a missing event counts as zero or as
        // no circle user.
        BadgeCountEvent badge = EventBus.getDefault().getStickyEvent(BadgeCountEvent.class);
        CircleUserEvent circleUser = EventBus.getDefault().getStickyEvent(CircleUserEvent.class);
        int count = badge != null ? badge.getTotalCount() : 0;
        // The count wins over the dot: 5 shows "5", 150 shows "99+", and 0 with a valid circle
        // user shows an empty visible badge.
        if (count > 0) {
            mDiscoverBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            mDiscoverBadge.setVisibility(View.VISIBLE);
        } else if (circleUser != null && circleUser.isValid()) {
            mDiscoverBadge.setText("");
            mDiscoverBadge.setVisibility(View.VISIBLE);
        } else {
            mDiscoverBadge.setVisibility(View.GONE);
        }
    }

    /**
     * sticky = true delivers the last posted event as soon as this screen registers, so a count
     * posted before it opened is still drawn.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BadgeCountEvent event) {
        updateRedDot();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CircleUserEvent event) {
        updateRedDot();
    }

    /**
     * Tells a logged-in user whose account was signed in elsewhere under the same name.
     */
    private void checkChangeAlias() {
        // Skipped for a guest; the request is kept through addSubscription.
        if (UserManager.getInstance().isUserLogin()) {
            addSubscription(mApi.checkChangeAlias(UserManager.getInstance().getUid())
                    .compose(ApiTransformers.applySchedulers())
                    .subscribe(new AliasChangeSubscriber(this)));
        }
    }

    /**
     * Polls the circle message count while the screen lives; onResume restarts the timer.
     */
    private void startCircleMessageCount() {
        // Subscribing runs CircleCountTimerOnSubscribe, which calls startCircleCountTimer; each
        // onNext triggers loadCircleMessageCount and errors go to CircleCountErrorAction.
        addSubscription(Observable.create(CircleCountTimerOnSubscribe.create(this))
                .subscribe(CircleMessageCountAction.create(this), CircleCountErrorAction.getInstance()));
    }

    /**
     * Requests the count for the logged-in user since the last visit to the circle.
     */
    @SuppressWarnings("unchecked")
    void loadCircleMessageCount() {
        // Each tick builds a new chain. A logged-out user gives false, which the filter drops, so
        // the chain completes with no request; otherwise the uid goes through LastUpdateTimeFunc
        // and CircleUpdateFunc and the result reaches CircleMessageCountSubscriber.
        addSubscription(Observable.just(UserManager.getInstance().isUserLogin())
                .filter(BooleanFilterFunc.getInstance())
                .map(CurrentUidFunc.getInstance())
                .map(LastUpdateTimeFunc.create(LastUpdateTimeUtil.INSTANCE))
                .flatMap(CircleUpdateFunc.create(this))
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new CircleMessageCountSubscriber(this)));
    }

    /**
     * Subscription of the polling stream: keeps a refresher that (re)starts the timer, and drops
     * it when the stream ends.
     */
    void startCircleCountTimer(Subscriber subscriber) {
        // Shared with the refresher so each restart can find and stop the previous interval.
        Subscription[] timer = new Subscription[1];
        Refreshable refresher = CircleCountTimerRestarter.create(subscriber, timer);
        mCircleCountRefresher = refresher;
        // Unsubscribing the polling stream clears the refresher, so a later onResume does nothing.
        subscriber.add(new CircleCountRefresherReset(this));
        refresher.refresh();
    }

    /**
     * Restarts the timer: a tick at once, then one every CIRCLE_COUNT_PERIOD seconds.
     */
    static void restartCircleCountTimer(Subscriber subscriber, Subscription[] timer) {
        // Stopping the old interval first keeps one timer per subscriber; on the first call the
        // slot is still null.
        if (timer[0] != null) {
            timer[0].unsubscribe();
        }
        // interval(0, 60, SECONDS) ticks 0, 1, 2 at 0 s, 60 s and 120 s; RxJava runs it on the
        // computation scheduler by default.
        timer[0] = Observable.interval(0L, CIRCLE_COUNT_PERIOD, TimeUnit.SECONDS)
                .subscribe(CircleCountTickAction.create(subscriber), CircleCountTimerErrorAction.getInstance());
        // Unsubscribing the polling stream therefore also stops the interval.
        subscriber.add(timer[0]);
    }

    @SuppressWarnings("unchecked")
    static void onCircleCountTick(Subscriber subscriber, Long tick) {
        // Keeps a tick that races with unsubscription from reaching the stream; null is sent
        // because CircleMessageCountAction does not read the value.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(null);
        }
    }

    Observable<CircleMessageCountBean> getCircleMessageCount(CircleLastUpdateTime time) {
        UserManager user = UserManager.getInstance();
        // time must not be null; its lastUpdateTime is sent as text along with the uid and token.
        return mApi.getCount(user.getUid(), user.getToken(), String.valueOf(time.lastUpdateTime));
    }

    /**
     * Back asks before leaving the app.
     */
    @Override
    public void onBackPressed() {
        DroidAlert.show(this, new DroidAlert.Builder()
                .setTitle(UiThreadUtils.getString(R.string.alert_tips))
                .setMessage(UiThreadUtils.getString(R.string.start_exit_message))
                .setPositiveButton(UiThreadUtils.getString(R.string.yes), MainDialogClickListener.create(this))
                .setNegativeButton(UiThreadUtils.getString(R.string.cancel), MainDialogDismissListener.getInstance())
                .build());
    }

    void onExitClick(DialogInterface dialog, int which) {
        // Dismissed before finish so the dialog is not left showing over a finishing activity.
        dialog.dismiss();
        finish();
    }

    @Override
    public String getFriendlyPageName() {
        return "首页";
    }
}
