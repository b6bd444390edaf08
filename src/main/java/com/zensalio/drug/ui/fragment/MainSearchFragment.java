/*
 * Drives the drug search home page: it shows a banner looper, a phone-drug section and an
 * evaluation section, and keeps a badge of new drug IDs on the show-all image. onCreate reads the
 * last saved JSON for the three sections so that bindData can show them at once. refreshAll then
 * asks the server again, and onSuccess sorts each reply by its request code: 27 is the banner, 28
 * the drug types, 29 the evaluation and 30 the phone drugs. Each reply is saved back to the file
 * onCreate reads and then shown. The drug-type reply is compared with the DRUG_RED_DOT table; IDs
 * that are new there become records flagged new, and loadRedDots counts those records for the
 * badge.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.database.DrugDao;
import com.zensalio.drug.database.DrugRedDotDao;
import com.zensalio.drug.database.RedDotRecord;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.DrugTypeModel;
import com.zensalio.api.model.MBannerModel;
import com.zensalio.api.model.PhoneDrugModel;
import com.zensalio.api.model.PhoneEvaluationAnalysis;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.BannerRequestModel;
import com.zensalio.drug.netrequest.BaseRequestModel;
import com.zensalio.drug.netrequest.PhoneDrugRequestModel;
import com.zensalio.drug.netrequest.PhoneEvalRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.activity.HomeActivity;
import com.zensalio.drug.activity.JiFenDetailActivity;
import com.zensalio.drug.activity.MultiAuto;
import com.zensalio.drug.activity.user.UserLoginActivity;
import com.zensalio.drug.ui.adapter.DrugListAdapter2;
import com.zensalio.drug.util.ImageLoader;
import com.android.common.util.StringUtils;
import com.zensalio.drug.util.Utility;
import com.android.customviews.textview.BadgeView;
import com.zensalio.drug.widget.ScrollView.RefreshScrollView;
import com.zensalio.drug.widget.app.Indicator;
import com.zensalio.drug.widget.app.PhoneDrugModelView;
import com.zensalio.drug.widget.app.PhoneEvaluationAnalysisView;
import com.zensalio.drug.widget.app.PicLooperView;

import com.android.common.manager.ThreadManager;
import com.android.common.util.ActivityLauncher;
import com.android.common.util.FileUtils;
import com.zensalio.util.JsonParserUtil;
import com.android.common.util.ListUtil;
import com.android.common.util.ResourceUtil;
import com.android.common.util.ScreenUtil;
import com.androidquery.AQuery;
import com.zensalio.drug.ui.main.MainSearchClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own drawer listener, event listener and pull-to-refresh listener, so one instance
 * handles all three kinds of callback.
 */
public class MainSearchFragment extends BaseFragment implements
        DrawerLayout.DrawerListener, EventManager.EventListener,
        RefreshScrollView.OnRefreshListener {

    private RefreshScrollView scrollView;
    /**
     * Avatar image that opens the drawer; its parent view is faded and shaken by the drawer
     * callbacks.
     */
    ImageView customImage;
    private ImageView showAllImage;
    /**
     * Stays null unless the host activity is a HomeActivity, and openDrawer checks for that.
     */
    private DrawerLayout drawerLayout;

    /**
     * Holds at most 20 drug IDs of records flagged new, filled by loadRedDots and passed to the
     * show-all filter screen; the starting capacity matches that cap.
     */
    private List<String> redDotNames;

    public static MainSearchFragment newInstance(Bundle args) {
        MainSearchFragment fragment = new MainSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DAO must be open before onStart, because loadRedDots and syncRedDots both use it.
        drugDao = DrugDao.open(activity, "DRUG_RED_DOT", RedDotRecord.class);
        // Created here rather than in the view callbacks, so the list survives view re-creation
        // and is only refilled by loadRedDots.
        redDotNames = new ArrayList<String>(20);
        EventManager.getInstance().register(
                "EVENT_FAVICON_STATE_CHANGE", this);
        // Each cached file holds the last server reply for its section, written in onSuccess; an
        // empty read leaves that model null.
        String phoneDrugJson = FileUtils.readFileToString(activity, "phonedrug.json");
        String evaluationAnalysisJson = FileUtils.readFileToString(activity,
                "phoneEvaluationAnalysis.json");
        String bannerJson = FileUtils.readFileToString(activity, "searchBanner.json");
        if (!TextUtils.isEmpty(phoneDrugJson)) {
            phoneDrug = JsonParserUtil.parse(phoneDrugJson, PhoneDrugModel.class);
        }
        if (!TextUtils.isEmpty(evaluationAnalysisJson)) {
            evaluation = JsonParserUtil.parse(evaluationAnalysisJson,
                    PhoneEvaluationAnalysis.class);
        }
        if (!TextUtils.isEmpty(bannerJson)) {
            banner = JsonParserUtil.parse(bannerJson, MBannerModel.class);
        }
        // Both events registered here are removed again in onDestroy.
        EventManager.getInstance().register("EVENT_LOGIN_SUCCESS",
                this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_search_layout,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewFinder looks up views by ID inside the inflated layout, so these lookups only work
        // after createView has returned.
        scrollView = (RefreshScrollView) viewFinder.id(R.id.root_scroll)
                .getView();
        customImage = (ImageView) viewFinder.id(R.id.custom_image)
                .clicked(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        openDrawer(v);
                    }
                }).getView();
        viewFinder.id(R.id.qiandao_image).clicked(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onPointsClick(v);
                    }
                });
        // the inner layout is added only once
        if (((LinearLayout) scrollView.getChildAt(0)).getChildCount() == 1) {
            // The header is added only while the scroll content has a single child; a second
            // onViewCreated would otherwise stack another header.
            View headerView = View.inflate(activity,
                    R.layout.fragment_main_search_overscroll_layout, null);
            scrollView.setHeaderView(headerView);
        }
        scrollView.setRefreshEnabled(true);
        scrollView.setOnRefreshListener(this);
        // initViews must come before bindData, because showBanner needs pictureLooper; evaView,
        // drugView and indicator must also be set first, or bindData would fail on null views.
        initViews();
        evaView = (PhoneEvaluationAnalysisView) viewFinder.id(
                R.id.rl_zixun_xinyao_zhuanli).getView();
        drugView = (PhoneDrugModelView) viewFinder.id(R.id.phonedrugview)
                .getView();
        indicator = (Indicator) viewFinder.id(R.id.indication).getView();
        bindData();
        // The three network requests are sent from the ThreadManager thread, after the cached data
        // has already been bound.
        ThreadManager.getInstance().post(new Runnable() {

            @Override
            public void run() {
                refreshAll();
            }
        });
    }

    /**
     * Does nothing when there is no DrawerLayout, for example when the host is not a HomeActivity.
     */
    final void openDrawer(View view) {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Users who are logged in go to the points detail screen; everyone else is sent to the login
     * screen first.
     */
    final void onPointsClick(View view) {
        if (UserManager.getInstance().isUserLogin()) {
            ActivityLauncher.start((Context) activity, JiFenDetailActivity.class);
        } else {
            ActivityLauncher.start((Context) activity, UserLoginActivity.class);
        }
    }

    private PicLooperView pictureLooper;
    private PhoneDrugModel phoneDrug;
    private MBannerModel banner;
    private PhoneEvaluationAnalysis evaluation;
    private PhoneEvaluationAnalysisView evaView;
    private PhoneDrugModelView drugView;
    private Indicator indicator;

    private void initViews() {
        // Registering as the drawer listener is what drives onDrawerSlide and onDrawerClosed
        // further down.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).setOnDrawerListener(this);
            this.drawerLayout = ((HomeActivity) activity).getDrawerLayout();
        }
        // banner
        pictureLooper = (PicLooperView) viewFinder.id(R.id.slideshowView)
                .getView();
        // 点击事件
        MainSearchClickListener onClickListener = new MainSearchClickListener(
                activity);
        int width = ScreenUtil.getScreenWidth((Context) activity);
        // The banner keeps a fixed 0.375 aspect ratio: on a 1080-pixel-wide screen it is 405
        // pixels tall.
        int height = (int) (width * 0.375);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                height);
        pictureLooper.setLayoutParams(params);

        viewFinder.id(R.id.search_page_searchbar).clicked(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMultiAutoClick(v);
                    }
                });
        // The three category images share one MainSearchClickListener and carry the integer tags
        // 6, 5 and 3.
        viewFinder.id(R.id.main_search_linchuang_image).tag(
                6).clicked(onClickListener);
        viewFinder.id(R.id.main_search_nces_image).tag(
                5).clicked(onClickListener);
        viewFinder.id(R.id.main_search_mabs_image).tag(
                3).clicked(onClickListener);
        showAllImage = viewFinder.id(R.id.main_search_showall_image)
                .clicked(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onShowAllClick(v);
                    }
                }).getImageView();
        // The badge is created once per view, and updateBadge attaches it to the show-all image on
        // each call.
        badgeView = new BadgeView(activity);
    }

    final void onMultiAutoClick(View view) {
        ActivityLauncher.start((Context) activity, MultiAuto.class);
    }

    private void onShowAllClick(View view) {
        // Passes the current redDotNames, so the list that opens gets at most the first 20 new
        // drug IDs.
        com.zensalio.util.Utility.openFilterListByTypeInCategory(activity, 2, "", 0,
                -1, redDotNames);
    }

    /**
     * Fires three independent requests; each reply comes back through onSuccess and updates its
     * own section.
     */
    public void refreshAll() {
        requestBanner();
        requestPhoneDrug();
        requestEvaluation();
    }

    /**
     * Called from onStart, so the new-drug badge is synced again every time the fragment becomes
     * started.
     */
    public void requestDrugTypes() {
        String drugTypeServiceUrl = Setting.getDrugTypeServiceUrl();
        BaseRequestModel model = new BaseRequestModel(drugTypeServiceUrl);
        Request.reQuest(model, this, 28);
    }

    private void requestEvaluation() {
        String evalUrl = Setting.getNewDrugEval();
        UserModel user = UserManager.getInstance().getUser();
        // When no user is logged in, an empty uid is sent; a logged-in UserModel is expected to
        // carry a non-null inner user.
        String uid = user == null ? "" : user.user.uid;
        PhoneEvalRequestModel model = new PhoneEvalRequestModel(evalUrl, uid);
        Request.reQuest(model, this, 29);
    }

    private void requestPhoneDrug() {
        String phoneDrugUrl = Setting.getPhoneDrug();
        UserModel user = UserManager.getInstance().getUser();
        String uid = user == null ? "" : user.user.uid;
        PhoneDrugRequestModel model = new PhoneDrugRequestModel(phoneDrugUrl,
                uid);
        Request.reQuest(model, this, 30);
    }

    private void requestBanner() {
        UserModel user = UserManager.getInstance().getUser();
        String bannerUrl = Setting.bannerUrl();
        String uid = user == null ? "" : user.user.uid;
        BannerRequestModel bannerRequestModel = new BannerRequestModel(
                bannerUrl, uid);
        Request.reQuest(bannerRequestModel, this, 27);
    }

    /**
     * Each request code sent earlier is matched to its handler here.
     */
    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo,
            int requestCode) {
        super.onSuccess(responseInfo, requestCode);
        String json = responseInfo.result;
        // Replies that Utility.isLoginSuccess rejects are dropped, so the cached or earlier models
        // stay on screen.
        if (!com.zensalio.util.Utility.isLoginSuccess(json)) {
            return;
        }
        switch (requestCode) {
        // The drug-type reply is handed to the ThreadManager thread, because syncRedDots reads and
        // writes the database.
        case 28:
            ThreadManager.getInstance()
                    .post(new Runnable() {

                        @Override
                        public void run() {
                            parseDrugId(responseInfo);
                        }
                    });
            break;
        case 27:
            // Saving the raw reply before parsing it means onCreate will show this banner on the
            // next launch.
            FileUtils.writeAppFile(activity, "searchBanner.json", json);
            banner = JsonParserUtil.parse(json, MBannerModel.class);
            showBanner(banner);
            break;
        case 30:
            // The phone-drug reply is cached under the same name that onCreate reads, then shown
            // at once.
            FileUtils.writeAppFile(activity, "phonedrug.json", json);
            phoneDrug = JsonParserUtil.parse(json, PhoneDrugModel.class);
            drugView.setData(phoneDrug);
            break;
        case 29:
            // Same cache-then-show order as the banner; showEvaluation also refreshes the download
            // URLs.
            FileUtils.writeAppFile(activity, "phoneEvaluationAnalysis.json", json);
            evaluation = JsonParserUtil.parse(json,
                    PhoneEvaluationAnalysis.class);
            showEvaluation(evaluation);
            break;
        default:
            break;
        }
    }

    /**
     * Runs on the ThreadManager thread and passes the whole reply, not just drugid, on to
     * syncRedDots.
     */
    private void parseDrugId(ResponseInfo<String> responseInfo) {
        String json = responseInfo.result;
        try {
            if (com.zensalio.util.Utility.isLoginSuccess(json)) {
                JSONObject jobj = new JSONObject(json);
                // A reply without a drugid key is ignored and leaves the red-dot table unchanged.
                if (jobj.has("drugid")) {
                    String drugId = jobj.getString("drugid");
                    // The incremental sync runs only when drugid is neither blank nor "null".
                    // This runs on the ThreadManager thread, not the caller's thread.
                    if (!TextUtils.isEmpty(drugId) && !StringUtils.isEmpty(drugId)) {
                        // 这里走增量更新， 而不是每次都要全部刷新一遍
                        syncRedDots(json);
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, so the badge keeps its last state.
            e.printStackTrace();
        }
    }

    /**
     * Shows whatever onCreate loaded from the cache; the indicator loads its own data.
     */
    private void bindData() {
        showBanner(banner);
        drugView.setData(phoneDrug);
        showEvaluation(evaluation);
        indicator.loadData();
    }

    // 显示banner
    private void showBanner(MBannerModel banner) {
        if (pictureLooper != null) {
            // Checking for null and an empty node list avoids get(0) on an empty list.
            if (null != banner && !banner.nodes.isEmpty()) {
                // Only the first node is used. A null banner or one without nodes clears the
                // looper.
                ArrayList<MBannerModel.Nodes.Android> list = banner.nodes
                        .get(0).android;
                pictureLooper.showBanners(list);
                // The scroll duration is set again on every refresh that has nodes.
                pictureLooper.setScrollDuration(5.0d);
            } else {
                pictureLooper.showBanners(null);
            }
        }
    }

    /**
     * Shared by bindData and onSuccess, so cached data and fresh data go through the same path.
     */
    private void showEvaluation(PhoneEvaluationAnalysis evaluation2) {
        evaView.setData(evaluation2);
        Utility.updateDownloadUrls(evaluation2);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading the badge before the sync request shows the stored count at once; the sync
        // reloads it afterwards if the table changes.
        loadRedDots();
        requestDrugTypes();
    }

    /**
     * Turns the server's list of drug IDs into incremental changes to the DRUG_RED_DOT table. IDs
     * that appear for the first time are saved with isNew set to true, IDs listed by the diff for
     * removal are deleted, and records that exist in both places are left alone.
     */
    protected void syncRedDots(String json) {
        if (json == null) {
            return;
        }
        DrugTypeModel drugTypes = JsonParserUtil.parse(json, DrugTypeModel.class);
        // A reply with no drug list gives zero items and returns below, leaving the local table as
        // it is.
        List<DrugTypeModel.DrugId.TypeAndId> typeAndIdList = drugTypes.drugid.drug;
        int serverItemCount = typeAndIdList.size();
        if (serverItemCount == 0) {
            return;
        }
        List<String> newDrugIds = new ArrayList<String>();
        // If the server repeats an ID, the later entry's type and hstype win in these maps, while
        // newDrugIds keeps both copies.
        Map<String, String> drugIdAndDrugTypeMap = new HashMap<String, String>();// drugId,drugtype
        Map<String, String> drugIdAndHstypeMap = new HashMap<String, String>();// drugId,hstype
        // Each server entry fills all three collections, so any ID in newDrugIds can be looked up
        // in both maps.
        for (DrugTypeModel.DrugId.TypeAndId typeAndId : typeAndIdList) {
            String drugId = typeAndId.nid;
            newDrugIds.add(drugId);
            drugIdAndHstypeMap.put(drugId, typeAndId.hstype);
            drugIdAndDrugTypeMap.put(drugId, typeAndId.type);
        }
        List<RedDotRecord> localItems = drugDao.loadAll();
        int localItemCount = localItems.size();
        // 考虑第一次的情况
        if (localItemCount == 0) {
            // With an empty table, every server ID is saved with isNew false: a first sync of 3
            // IDs stores 3 records and the badge stays at 0.
            redDotItems.clear();
            for (int i = 0; i < serverItemCount; i++) {
                String drugId = newDrugIds.get(i);
                RedDotRecord item = new RedDotRecord(null, drugId, false,
                        drugIdAndHstypeMap.get(drugId),
                        drugIdAndDrugTypeMap.get(drugId));
                redDotItems.add(item);
            }
            // Returns early, so the first sync never reaches the diff or the loadRedDots post in
            // saveRedDots.
            drugDao.saveAll(redDotItems);
            return;
        }
        // Only the drug IDs are compared; type and hstype changes on existing records are not
        // picked up.
        List<String> localDrugIdList = new ArrayList<String>();
        for (RedDotRecord item : localItems) {
            localDrugIdList.add(item.getDrugId());
        }
        // 得到diff后的结果
        Map<String, Integer> diff = ListUtil.countElements(localDrugIdList,
                newDrugIds);
        // The branch is chosen by the local and server counts; each branch sorts the diff keys
        // into delete and add lists by their value.
        if (localItemCount < serverItemCount) {
            List<String> delIdList = new ArrayList<String>();
            List<String> addIdList = new ArrayList<String>();
            Set<Entry<String, Integer>> entrySet = diff.entrySet();
            Iterator<Entry<String, Integer>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, Integer> entry = iterator.next();
                int type = entry.getValue();
                // In this branch a value of 0 marks a key for deletion and 1 marks a key to add;
                // other values are skipped.
                if (type == 0) {// 要删除的
                    delIdList.add(entry.getKey());
                } else if (type == 1) {// 要新增的
                    addIdList.add(entry.getKey());
                }
            }
            // 新增以及删除用diff结果来修改数据库
            saveRedDots(drugIdAndDrugTypeMap, drugIdAndHstypeMap, delIdList,
                    addIdList);
        } else if (localItemCount > serverItemCount) {
            List<String> delIdList = new ArrayList<String>();
            List<String> addIdList = new ArrayList<String>();
            Set<Entry<String, Integer>> entrySet = diff.entrySet();
            Iterator<Entry<String, Integer>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, Integer> entry = iterator.next();
                int type = entry.getValue();
                // Here the values are read the other way round: a 1 goes to the delete list and a
                // 0 to the add list.
                if (type == 1) {// 要删除的
                    delIdList.add(entry.getKey());
                } else if (type == 0) {// 要新增的
                    addIdList.add(entry.getKey());
                }
            }
            // 新增以及删除用diff结果来修改数据库
            saveRedDots(drugIdAndDrugTypeMap, drugIdAndHstypeMap, delIdList,
                    addIdList);
        } else {
            // When both sizes match, nothing is written unless ListUtil.listsEqual reports a
            // difference; that case reads the values the same way as the first branch.
            if (!ListUtil.listsEqual(localDrugIdList, newDrugIds)) {
                List<String> delIdList = new ArrayList<String>();
                List<String> addIdList = new ArrayList<String>();
                Set<Entry<String, Integer>> entrySet = diff.entrySet();
                Iterator<Entry<String, Integer>> iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Entry<String, Integer> entry = iterator.next();
                    int type = entry.getValue();
                    if (type == 0) {// 要删除的
                        delIdList.add(entry.getKey());
                    } else if (type == 1) {// 要新增的
                        addIdList.add(entry.getKey());
                    }
                }
                // 新增以及删除用diff结果来修改数据库
                saveRedDots(drugIdAndDrugTypeMap, drugIdAndHstypeMap, delIdList,
                        addIdList);
            }
        }
    }

    /**
     * A reusable buffer that is cleared before each batch is built; it is shared by the first-sync
     * path and saveRedDots.
     */
    private List<RedDotRecord> redDotItems = new ArrayList<RedDotRecord>();
    private DrugDao drugDao;
    private BadgeView badgeView;

    /**
     * Deletes the given IDs, then saves the added IDs as new records, so a drug reported as both
     * deleted and added ends up as one new record.
     */
    private void saveRedDots(Map<String, String> drugIdAndDrugTypeMap,
            Map<String, String> drugIdAndHstypeMap, List<String> delIdList,
            List<String> addIdList) {
        int delCount = delIdList.size();
        if (delCount > 0) {
            for (int i = 0; i < delCount; i++) {
                // Records are deleted one drug ID at a time.
                drugDao.deleteByDrugId(delIdList.get(i));
            }
        }
        int addCount = addIdList.size();
        if (addCount > 0) {
            redDotItems.clear();
            for (int i = 0; i < addCount; i++) {
                String drugId = addIdList.get(i);
                // The true flag marks the record as new, and that flag is exactly what loadRedDots
                // counts for the badge.
                RedDotRecord item = new RedDotRecord(null, drugId, true,
                        drugIdAndHstypeMap.get(drugId),
                        drugIdAndDrugTypeMap.get(drugId));
                redDotItems.add(item);
            }
            drugDao.saveAll(redDotItems);
        }
        // The badge reload is posted through ResourceUtil instead of running on this ThreadManager
        // thread, because it changes a view; it runs even when both lists were empty.
        ResourceUtil.post(new Runnable() {
            @Override
            public void run() {
                loadRedDots();
            }
        });
    }

    /**
     * Handles the two events registered in onCreate; an event can match at most one of the two
     * checks.
     */
    @Override
    public void notify(String type, Object sender, Object args) {
        // Events this fragment sends itself are ignored, which prevents a loop.
        if (sender == this) {
            return;
        }
        // A favicon state change reloads all three sections off the main thread.
        if (type.equals("EVENT_FAVICON_STATE_CHANGE")) {
            ThreadManager.getInstance().post(new Runnable() {

                @Override
                public void run() {
                    refreshAll();
                }
            });
        }
        if (type.equals("EVENT_LOGIN_SUCCESS")) {
            UserModel user = UserManager.getInstance().getUser();
            // Shows the avatar of the user who just logged in, or the default picture when there
            // is no user or no image URL.
            if (user != null && !TextUtils.isEmpty(user.user.userimg)) {
                ImageLoader.getInstance(activity).display(customImage,
                        user.user.userimg, new AvatarLoadCallback(customImage));
            } else {
                customImage.setImageResource(R.drawable.person_default);
            }
        }
    }

    /**
     * Rebuilds the badge count and both name lists from the records flagged new. With 25 such
     * records, the badge shows 25, DrugListAdapter2.selectedNames gets all 25 IDs and redDotNames
     * gets the first 20.
     */
    final void loadRedDots() {
        List<RedDotRecord> items = drugDao.query(DrugRedDotDao.Properties.isNew.eq(true));
        redDotNames.clear();
        // selectedNames is a static list on DrugListAdapter2, so clearing and refilling it here
        // also changes what that adapter sees.
        DrugListAdapter2.selectedNames.clear();
        int redCount = items.size();
        // The badge is updated before the early return, so a count of zero still resets it.
        updateBadge(showAllImage, badgeView, redCount);
        if (redCount == 0) {
            return;
        }
        for (int i = 0; i < redCount; i++) {
            String item = items.get(i).getDrugId();
            DrugListAdapter2.selectedNames.add(item);
            if (i < 20) {
                redDotNames.add(item);
            }
        }
    }

    /**
     * Skips everything while the target image is null, which also keeps badgeView from being used
     * before initViews has created it.
     */
    private void updateBadge(ImageView view, BadgeView badgeView, int badgeCount) {
        if (view != null) {
        badgeView.setBadgeCount(badgeCount);
        badgeView.setTargetView(view);
        view.invalidate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(
                "EVENT_FAVICON_STATE_CHANGE", this);
        EventManager.getInstance().unregister(
                "EVENT_LOGIN_SUCCESS", this);
        // Clears every pending callback on the shared handler, including a refresh-complete that
        // is still waiting.
        ResourceUtil.getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // scrollView is null until onViewCreated, and this method can be called before that;
        // becoming visible scrolls back to the top.
        if (isVisibleToUser && (scrollView != null)) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onRefresh() {
        // The reload runs off the main thread and does not wait for the replies.
        ThreadManager.getInstance().post(new Runnable() {

            @Override
            public void run() {
                refreshAll();
            }
        });
        Handler handler = ResourceUtil.getHandler();
        final RefreshScrollView refreshView = this.scrollView;
        // The refresh spinner is always ended after 3000 ms, whether or not the three replies have
        // arrived.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                refreshView.onRefreshComplete();
            }
        }, 3000L);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Fades the avatar's parent as the drawer opens: an offset of 0.25 gives an alpha of 0.75,
        // and a fully open drawer gives 0.
        if (null != customImage) {
            ((ViewGroup) customImage.getParent()).setAlpha(1.0f - slideOffset);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    /**
     * Closing the drawer shakes the avatar's parent.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        shakeCustomImage();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    private void shakeCustomImage() {
        if (customImage != null) {
            // The animation is played on the parent view, the same view whose alpha onDrawerSlide
            // changes.
            Animation shakeAnimator = AnimationUtils.loadAnimation(activity, R.anim.shake);
            ((ViewGroup) customImage.getParent()).startAnimation(shakeAnimator);
        }
    }
}
