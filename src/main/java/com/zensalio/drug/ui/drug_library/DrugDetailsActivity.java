/*
 * Shows a drug's detail screen with tabbed pages and lets the user share a long screenshot of the
 * page in view. The static start methods pack either a DrugModel or a node id into the intent,
 * handleIntent copies the extras into fields, and onCreate loads the detail through
 * ZensalioService, with the node id taking priority over the model's nid. setupMakePager builds
 * the tab list from drugModel and creates the ShareHandler, which has to exist before any share
 * starts. shareCurrentPage maps the current tab and sub tab to a cache key and either queues a
 * capture message or shares the file already saved under that key; onDestroy deletes every saved
 * file.
 */
package com.zensalio.drug.ui.drug_library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.DeviceIdProvider;
import com.android.common.util.ScreenUtil;
import com.android.common.util.CommonUtil;
import com.android.customviews.indicator.IndicatorTabBar;
import com.zensalio.drug.widget.viewpager.NoFlingLazyViewPager;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.android.customviews.widget.CommonNavBarView;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.DrugDetailModel;
import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.drug_library.adapter.DrugPagerAdapter;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.drug.ui.main.data_tab.DrugRetrieveActivity;
import com.zensalio.drug.ui.setting.FeedBackActivity;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DrugDetailsActivity extends BaseActivity implements IWeiboHandler.Response {

    /**
     * Key shared by the launch intent and the saved instance state bundle, so both store the model
     * under the same name.
     */
    private static final String EXTRA_DRUG_MODEL = "mDrugModel";

    DrugModel drugModel;
    private boolean backToHome;
    private static final String EXTRA_BACK_TO_HOME = "backToHome";

    private static final String EXTRA_SHOW_CLOSE = "KEY_SHOW_CLOSE";
    private boolean showClose;

    private static final String EXTRA_NID = "nid";
    private String nodeId;

    /**
     * Does nothing when Utility.isDrugEmpty rejects the model. With clearTop, setFlags replaces
     * all flags with FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK, which also allows
     * starting from a non-Activity context.
     */
    public static void start(Context context, DrugModel drugModel, boolean clearTop, boolean backToHome) {
        if (Utility.isDrugEmpty(drugModel)) {
            return;
        }
        Intent intent = new Intent(context, DrugDetailsActivity.class);
        intent.putExtra(EXTRA_DRUG_MODEL, drugModel);
        intent.putExtra(EXTRA_BACK_TO_HOME, backToHome);
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same empty-model check as above; the back-to-home and close extras are left out, so
     * handleIntent leaves those fields false.
     */
    public static void start(Context context, DrugModel drugModel) {
        if (Utility.isDrugEmpty(drugModel)) {
            return;
        }
        Intent intent = new Intent(context, DrugDetailsActivity.class);
        intent.putExtra(EXTRA_DRUG_MODEL, drugModel);
        context.startActivity(intent);
    }

    public static void start(Context context, DrugModel drugModel, boolean showClose) {
        if (Utility.isDrugEmpty(drugModel)) {
            return;
        }
        Intent intent = new Intent(context, DrugDetailsActivity.class);
        intent.putExtra(EXTRA_DRUG_MODEL, drugModel);
        intent.putExtra(EXTRA_SHOW_CLOSE, showClose);
        context.startActivity(intent);
    }

    /**
     * The node id variants skip the empty check: any string is put in the intent, and when it is
     * empty and no model is present, onCreate loads nothing.
     */
    public static void start(Context context, String nid) {
        Intent intent = new Intent(context, DrugDetailsActivity.class);
        intent.putExtra(EXTRA_NID, nid);
        context.startActivity(intent);
    }

    /**
     * Starts the detail screen and finishes the calling activity in the same call, so the caller
     * leaves the back stack.
     */
    public static void startAndFinish(Activity activity, String nid) {
        Intent intent = new Intent(activity, DrugDetailsActivity.class);
        intent.putExtra(EXTRA_NID, nid);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void start(Context context, String nid, boolean showClose) {
        Intent intent = new Intent(context, DrugDetailsActivity.class);
        intent.putExtra(EXTRA_NID, nid);
        intent.putExtra(EXTRA_SHOW_CLOSE, showClose);
        context.startActivity(intent);
    }

    @BindView(R.id.app_navbar)
    public CommonNavBarView mBarView;

    // LazyLoadViewPager 制药信息
    private NoFlingLazyViewPager pager;
    private ViewPagerFixed makeViewPager;
    private ScrollView scrollView;
    // 制药标签页标题
    private List<String> makeTabs;
    // 各页面的分享截图文件缓存，key为标签页标题
    private HashMap<String, File> shareFiles = new HashMap<>();
    private Bitmap shareBitmap;
    // 药物详情页ScrollView
    private ScrollView detailsScrollView;
    private ImageView smilesImage;
    private LinearLayout shareCodeTips;
    private boolean shareCodeVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring after super.onCreate means a saved model replaces whatever the intent
        // supplied; nodeId is not saved, so it comes only from the intent.
        if (savedInstanceState != null) {
            drugModel = (DrugModel) savedInstanceState.getSerializable(EXTRA_DRUG_MODEL);
        }
        setContentView(R.layout.activity_detail_withtabs_layout);

        // activity points at this instance and is what the capture, share and close paths use;
        // resources supplies setupMakePager's tab titles.
        activity = this;
        resources=getResources();

        // touchDisabled is static, so this turns touch paging off for every NoFlingLazyViewPager
        // in the process, and nothing here turns it off.
        if(!NoFlingLazyViewPager.touchDisabled) {
            NoFlingLazyViewPager.touchDisabled = true;
        }

        setupNavBar();

        // A node id wins over the model: when both are present, the detail loads by nodeId and
        // drugModel.nid is ignored.
        if (!TextUtils.isEmpty(nodeId)) {
            loadDrugDetail(nodeId);
        } else if (drugModel != null) {
            loadDrugDetail(drugModel.nid);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Each extra is read only when present, so a field keeps its earlier value when the intent
        // lacks that key.
        if (intent.hasExtra(EXTRA_NID)) {
            nodeId = intent.getStringExtra(EXTRA_NID);
        }
        if (intent.hasExtra(EXTRA_DRUG_MODEL)) {
            drugModel = (DrugModel) intent.getSerializableExtra(EXTRA_DRUG_MODEL);
        }
        if (intent.hasExtra(EXTRA_BACK_TO_HOME)) {
            backToHome = intent.getBooleanExtra(EXTRA_BACK_TO_HOME, false);
        }
        if (intent.hasExtra(EXTRA_SHOW_CLOSE)) {
            showClose = intent.getBooleanExtra(EXTRA_SHOW_CLOSE, false);
        }
    }

    /**
     * Does nothing when mBarView is null. Clicks on the right icon go to a reload subscriber, and
     * the left close text appears only when the launch set showClose.
     */
    private void setupNavBar() {
        if (mBarView != null) {
            mBarView.setCenterText("Drug A-Z");
            mBarView.setRightImage(R.drawable.drug_detail_right_icon);
            ViewClickObservables.clicks(mBarView.getRightImage()).subscribe(new DrugDetailsReloadSubscriber(this));
            if (showClose) {
                mBarView.setLeftTextVisible(true);
                mBarView.setLeftTextToRight(getResources().getString(R.string.tabbar_close),
                        DrugDetailsClickListener.of(this));
            } else {
                mBarView.setLeftTextVisible(false);
                mBarView.setLeftImageTextVisible(false);
            }
        }
    }

    /**
     * currentPosition is both the tab and its index in makeTabs. E.g. on tab 1 with sub tab 2 the
     * cache key is makeTabs.get(1) + 2, the same key ShareHandler builds from POSITION_MAKE - 1
     * and msg.arg1, so a second share of that sub tab reuses the saved file. Any position other
     * than 0, 1 or 2 does nothing.
     */
    final void shareCurrentPage() {
        if (currentPosition == 0) {
            String pgName = makeTabs.get(0);
            File pgFile = shareFiles.get(pgName);
            // 没有缓存的截图时先截取页面
            if (pgFile == null) {
                captureDetailScroll();
            } else {
                sendShareMessage(pgName);
            }
        } else if (currentPosition == 1) {
            //不同小标签创建不同缓存索引
            String eqName = makeTabs.get(1) + currentSubPosition;
            File eqFile = shareFiles.get(eqName);
            if (eqFile == null) {
                sendPageCaptureMessage(currentSubPosition);
            } else {
                sendShareMessage(eqName);
            }
        } else if (currentPosition == 2) {
            String wsName = makeTabs.get(2);
            File wsFile = shareFiles.get(wsName);
            if (wsFile == null) {
                captureScrollView();
            } else {
                sendShareMessage(wsName);
            }
        }
    }

    /**
     * Queues a share of a file that is already cached; handler must exist, and it is only created
     * in setupMakePager.
     */
    private void sendShareMessage(String pgName) {
        Message pgMessage = Message.obtain();
        pgMessage.what = POSITION_SHARE;
        pgMessage.obj = pgName;
        handler.sendMessage(pgMessage);
    }

    /**
     * 药物详情数据加载
     * @param nid 药物id
     */
    private void loadDrugDetail(String nid) {
        // The user id and device id go to the API with the node id. Either filter step can drop
        // the response, and then the subscriber gets no item.
        String uid = UserManager.getInstance().getUid();
        String uuid = DeviceIdProvider.getDeviceId();
        addSubscription(ZensalioService.INSTANCE.getDrugDataApi().drugtobean(nid, uid, uuid)
                .compose(ApiTransformers.applySchedulers())
                .filter(DrugDetailMapper.getInstance())
                .map(DrugDetailFieldMapper.getInstance())
                .filter(DrugModelMapper.getInstance())
                .subscribe(new DrugDetailsModelSubscriber(this)));
    }

    /**
     * Opens DrugRetrieveActivity through the activity field set in onCreate; this screen itself is
     * not finished here.
     */
    static void onCloseClick(DrugDetailsActivity activity, View view) {
        DrugRetrieveActivity.start(activity.activity);
    }

    /**
     * True only for a non-null model with at least one node, the one case in which firstNode can
     * be called without failing.
     */
    static boolean hasDetailNode(DrugDetailModel detailModel) {
        return detailModel != null && detailModel.nodes != null && detailModel.nodes.size() > 0;
    }

    /**
     * Returns the node of the first entry; a null or empty list throws, so check hasDetailNode
     * first.
     */
    static DrugModel firstNode(DrugDetailModel detailModel) {
        return detailModel.nodes.get(0).node;
    }

    static boolean isPresent(DrugModel model) {
        return model != null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the model is saved, and onCreate reads it back under the same key.
        outState.putSerializable(EXTRA_DRUG_MODEL, drugModel);
    }

    /**
     * Message codes for ShareHandler. POSITION_DETAIL, POSITION_MAKE and POSITION_ZAZHI are each
     * one more than the index of their tab in makeTabs, which the handler uses to name the cached
     * file.
     */
    public final static int POSITION_DETAIL = 1, POSITION_MAKE = 2, POSITION_ZAZHI = 3, POSITION_SHARE = 4;
    int previousPosition;
    int previousSubPosition;
    /**
     * Tab index read by shareCurrentPage; only 0, 1 and 2 start a share.
     */
    int currentPosition;

    /**
     * 制药数据填充
     */
    final void setupMakePager() {
        // A new ArrayList is built on each call because the list returned by Arrays.asList is
        // fixed size and would throw on the removes below.
        makeTabs = new ArrayList<>(Arrays.asList(resources.getStringArray(R.array.DRUG_MAKE_ARRAY)));
        if (drugModel != null) {
            // A zero flag drops that tab by its title. E.g. a three-title array with both flags 0
            // leaves one tab, and the tab bar is then hidden. remove(Object) does nothing when the
            // title is not in the list, and a removal shifts the later tabs down one index.
            if (drugModel.phoneimpurity == 0) {
                makeTabs.remove(resources.getString(R.string.Impurity));
            }
            if (drugModel.phoneroute == 0) {
                makeTabs.remove(resources.getString(R.string.Synthesis));
            }
            IndicatorTabBar tabs = ButterKnife.findById(this, R.id.tabs);
            pager = ButterKnife.findById(this, R.id.pager);
            DrugPagerAdapter adapter = new DrugPagerAdapter<>(getSupportFragmentManager(), this, drugModel, makeTabs);
            pager.setAdapter(adapter);
            if (makeTabs.size() == 1) {
                tabs.setVisibility(View.GONE);
            } else {
                tabs.setVisibility(View.VISIBLE);
                tabs.setTabs(makeTabs, makeTabs.size());
                tabs.setTabUnderlineHeight(5);
                tabs.setLazyViewPager(pager);
                tabs.setTabSelected(0);
            }
            // handler is created only here, and only when drugModel is non-null; every capture and
            // share path posts to it.
            handler = new ShareHandler(this);
            if (pager != null) {
                pager.setOnPageChangeListener(new DrugDetailsPageChangeListener(this));
            }
        }
    }

    // 截图分享消息处理
    private ShareHandler handler;

    /**
     * makeViewPager may stay null here; sendPageCaptureMessage looks it up again when a share
     * needs it.
     */
    final void setupMakeViewPager() {
        makeViewPager = ButterKnife.findById(this, R.id.drugmake_viewpager);
        if (makeViewPager != null) {
            makeViewPager.addOnPageChangeListener(new DrugDetailsPageTracker(this));
        }
    }

    /**
     * Stores the found view in the scrollView field, which the POSITION_ZAZHI case reads; with no
     * such view nothing is captured or shared.
     */
    private void captureScrollView() {
        scrollView = ButterKnife.findById(activity, R.id.scrollView);
        if (scrollView != null) {
            handler.sendEmptyMessage(POSITION_ZAZHI);
        }
    }

    /**
     * 截取药物详情页，截图期间显示分享提示
     */
    private void captureDetailScroll() {
        // The image and tips views are looked up once and then kept. shareCodeVisible is true only
        // when both were found, and it tells the handler to undo the highlight after the capture.
        detailsScrollView = ButterKnife.findById(activity, R.id.drugdetails_scroll_view);
        if (detailsScrollView != null) {
            if (smilesImage == null) {
                smilesImage = ButterKnife.findById(activity, R.id.drug_smiles);
            }
            if (shareCodeTips == null){
                shareCodeTips = ButterKnife.findById(activity, R.id.share_code_tips);
            }
        }
        shareCodeVisible = shareCodeTips != null && smilesImage != null;
        // The highlight and tips are shown before the capture message is queued, and the handler
        // removes them again right after it takes the image.
        if (shareCodeVisible) {
            smilesImage.setBackgroundResource(R.drawable.btnbg);
            shareCodeTips.setVisibility(View.VISIBLE);
        }
        if (detailsScrollView != null) {
            handler.sendEmptyMessage(POSITION_DETAIL);
        }
    }



    /**
     * Looks the pager up if it has not been stored yet; with no pager no message is sent, and the
     * share does nothing.
     */
    private void sendPageCaptureMessage(int subPosition) {
        if (makeViewPager == null) {
            makeViewPager = ButterKnife.findById(activity, R.id.drugmake_viewpager);
        }
        if (makeViewPager != null)  {
            Message captureMessage = Message.obtain();
            // arg1 carries the sub page index, used in the cache key.
            captureMessage.arg1 = subPosition;
            captureMessage.what = POSITION_MAKE;
            handler.sendMessage(captureMessage);
        }
    }

    int currentSubPosition;

    /**
     * Picks the child whose left edge equals the pager's horizontal scroll offset, i.e. the page
     * scrolled into view. E.g. with pages 1080 px wide and scrollX 2160, that is the child at left
     * 2160. Children that are not ScrollViews, or an offset that falls between pages, give null.
     */
    private ScrollView findShownPage(ViewPagerFixed viewPager) {
        int scrollX = viewPager.getScrollX();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            if (child instanceof ScrollView && child.getLeft() == scrollX) {
                return (ScrollView) child;
            }
        }
        return null;
    }

    /**
     * Being an inner class, its cases read the activity's fields directly: makeTabs,
     * detailsScrollView, scrollView and shareBitmap. Each capture case puts the image in
     * shareBitmap and then calls shareCapture with the same key shareCurrentPage looked up.
     */
    private class ShareHandler extends Handler {

        private WeakReference<Activity> activityRef;

        public ShareHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case POSITION_DETAIL: {
                    // Captured while the highlight from captureDetailScroll is still showing; the
                    // highlight is removed only afterwards.
                    shareBitmap = ScreenUtil.captureLongScrollView(activity, detailsScrollView);
                    if (shareCodeVisible) {
                        smilesImage.setBackgroundDrawable(null);
                        shareCodeTips.setVisibility(View.GONE);
                    }
                    int wtIndex = POSITION_DETAIL;
                    String wtName = makeTabs.get(wtIndex - 1);
                    shareCapture(wtName);
                    break;
                }
                case POSITION_MAKE: {
                    int subPosition = msg.arg1;
                    // msg.arg1 only names the file; the image comes from whichever page is shown
                    // when the message runs. With no ScrollView in view, nothing is shared.
                    ScrollView scrollView = findShownPage(makeViewPager);
                    if (scrollView != null) {
                        shareBitmap = ScreenUtil.captureLongScrollView(activity, scrollView);
                        String wtName = makeTabs.get(POSITION_MAKE - 1);
                        String eqName = wtName + subPosition;
                        shareCapture(eqName);
                    }
                    break;
                }
                case POSITION_ZAZHI: {
                    int wtIndex = POSITION_ZAZHI;
                    String wtName = makeTabs.get(wtIndex - 1);
                    // Reads the activity's scrollView field set by captureScrollView, not the
                    // local from the POSITION_MAKE case, and uses captureScrollContent rather than
                    // the long capture.
                    shareBitmap = ScreenUtil.captureScrollContent(scrollView);
                    shareCapture(wtName);
                    break;
                }
                case POSITION_SHARE: {
                    // Reached only when the file is already cached, so shareCapture skips saving
                    // and shareBitmap is not used.
                    String pgName = (String) msg.obj;
                    shareCapture(pgName);
                    break;
                }
                default:
                    break;
            }
        }
    }


    /**
     * Saves shareBitmap only on the first share of a key, with the current time in the file name,
     * and caches the file so later shares of that key reuse it. Every call shows the share dialog
     * and logs a share click.
     */
    private void shareCapture(String pgName) {
        File pgFile = shareFiles.get(pgName);
        if (pgFile == null) {
            pgFile = CommonUtil.saveBitmap(ZensalioApi.appDownloadPath,
                    "drug_info_share" + System.currentTimeMillis(), shareBitmap);
            shareFiles.put(pgName, pgFile);
        }
        ShareCollection shareCollection = ShareHelper.fileShare(pgFile);
        ShareHelper.showShareDialog(activity, shareCollection, ShareItemClickListener.of(this, shareCollection));
        countClick("share");
    }

    static void onShareItemClick(DrugDetailsActivity activity, ShareCollection shareCollection,
                                 RecyclerView recyclerView, View itemView, int position, long id) {
        // 分享平台保存在条目文字的tag中
        TextView textView = (TextView) itemView.findViewById(R.id.text);
        // The tag must hold an Integer, or the cast throws.
        ShareHelper.shareTo(activity.activity, ((Integer) textView.getTag()).intValue(), shareCollection);
    }

    /**
     * Set to this in onCreate; the static helpers reach the instance through it.
     */
    DrugDetailsActivity activity;

    @Override
    protected void onResume() {
        super.onResume();
        if (drugModel != null) {
            // Logs a display each time the screen resumes, not only on first open.
            AnalyticsUtil.logDisplayedDetail(this, drugModel.title);
        }
    }

    public void feedBack(View view) {
        FeedBackActivity.actionStart(this);
    }

    @Override
    protected void onDestroy() {
        // 删除分享截图文件
        Set<Map.Entry<String, File>> entrySet = shareFiles.entrySet();
        for (Map.Entry<String, File> entry : entrySet) {
            File entryFile = entry.getValue();
            if (entryFile != null && entryFile.exists()) {
                entryFile.delete();
            }
        }
        // Cleared after the deletes, so the map no longer points at removed files.
        shareFiles.clear();
        super.onDestroy();
    }

    private Resources resources;

    @NonNull
    @Override
    public Map<String, String> getPageOzprm() {
        Map<String, String> pageOzprmMap = new HashMap<>();
        pageOzprmMap.put("id", getNodeId());
        return pageOzprmMap;
    }

    /**
     * Same priority as onCreate: nodeId first, then drugModel.nid. Returns an empty string rather
     * than null, so the id value in the map is never null.
     */
    private String getNodeId() {
        if (!TextUtils.isEmpty(nodeId)) {
            return nodeId;
        }
        if (drugModel != null && !TextUtils.isEmpty(drugModel.nid)) {
            return drugModel.nid;
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2002 is handled; other results get only the super call.
        if (resultCode == 2002) {
            // The tag follows the android:switcher:<pager id>:<position> pattern that
            // FragmentPagerAdapter uses, here for position 1; the url extra from the returned data
            // goes to that fragment's adapter.
            DrugMakeFragment makeFragment = (DrugMakeFragment) getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":1");
            if (makeFragment != null) {
                String webUrl = data.getStringExtra("url");
                makeFragment.getAdapter().checkPdfSize(webUrl);

            }
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

    }
    @Override
    public void onBackPressed() {
        // With backToHome set, back opens MainActivity and finishes this screen instead of
        // returning to the previous one.
        if (backToHome) {
            ActivityLauncher.start(this, MainActivity.class);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getFriendlyPageName() {
        // Uses an empty title when no model is loaded.
        return "药品详情页"+"-" + (drugModel != null ? drugModel.title : "");
    }
}
