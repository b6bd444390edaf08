/*
 * Runs a scrolling home screen with a banner looper, a drug panel, an evaluation panel and
 * shortcut buttons, and keeps a local table of new-drug markers that badges the show-all button.
 * onViewCreated wires the views, gives each panel null, then starts three network loads whose
 * subscribers are handed this fragment. onConnected repeats those loads, and a DrugUpdateEvent
 * reloads the drug panel alone. onStart first draws the badge from stored markers, then requests
 * the server's new-drug ids. syncDrugRedDots compares those ids with the database, saves or
 * deletes markers, and posts a refresh to the UI thread.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.ListUtil;
import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.textview.BadgeView;
import com.android.http.util.GsonUtil;
import com.base.BaseFragment;
import com.bean.database.DrugRedDot;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.DrugTypeModel;
import com.zensalio.api.model.MBannerModel;
import com.zensalio.api.model.PhoneDrugModel;
import com.zensalio.api.model.PhoneEvaluationAnalysis;
import com.zensalio.drug.R;
import com.zensalio.drug.event.DrugUpdateEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.drug_library.adapter.DrugListAdapter;
import com.zensalio.drug.ui.main.MainSearchClickListener;
import com.zensalio.drug.util.AppPreferences;
import com.zensalio.drug.util.LiteOrmUtil;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.app.Indicator;
import com.zensalio.drug.widget.app.PhoneDrugModelView;
import com.zensalio.drug.widget.app.PhoneEvaluationAnalysisView;
import com.zensalio.drug.widget.app.PicLooperView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class OverScrollMainSearchFragment extends BaseFragment {

  @BindView(R.id.main_search_linchuang_image) ImageView mLinChuangImg;
  @BindView(R.id.main_search_nces_image) ImageView mNcesImage;
  @BindView(R.id.main_search_mabs_image) ImageView mMainSearchMabsImage;
  @BindView(R.id.left_image) ImageView mLeftImage;
  @BindView(R.id.search_page_searchbar) Button mSearchPageSearchbar;
  @BindView(R.id.main_search_showall_image) ImageView mShowAllBtn;
  @BindView(R.id.slideshowView) PicLooperView mLooperView;
  @BindView(R.id.rl_zixun_xinyao_zhuanli) PhoneEvaluationAnalysisView mAnalysisView;
  @BindView(R.id.phonedrugview) PhoneDrugModelView mPhoneDrugModelView;
  @BindView(R.id.indication) Indicator mIndicator;
  @BindView(R.id.root_scroll_in_frame) ScrollView mScrollView;

  private BadgeView badgeView;

  /**
   * Scratch list of markers to persist; each writer clears it first, so a save writes only the
   * batch just built.
   */
  private final List<DrugRedDot> redDots = new ArrayList<>();
  /**
   * Holds at most the first 20 ids of markers flagged new, rebuilt from the database by
   * refreshRedDots.
   */
  List<String> newDrugIds;

  public static OverScrollMainSearchFragment newInstance() {
    Bundle args = new Bundle();
    OverScrollMainSearchFragment fragment = new OverScrollMainSearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created here so it exists before the first onStart calls refreshRedDots; the capacity of 20
    // matches that method's cap.
    this.newDrugIds = new ArrayList<>(20);
  }

  @Override public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_main_search_overscroll_layout, container, false);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setupViews runs before any data arrives, and each panel first gets null, the value
    // showBanners treats as empty, so the screen has a defined state until the loads answer.
    OverScrollDecoratorHelper.setUpOverScroll(mScrollView);
    setupViews();
    mPhoneDrugModelView.setData(null);
    mLooperView.showBanners(null);
    mAnalysisView.setData(null);
    mIndicator.loadData();
    loadData();
  }

  private void loadData() {
    loadBanners();
    loadPhoneDrugs();
    loadEvaluation();
  }

  private void setupViews() {
    MainSearchClickListener mainSearchClickListener = new MainSearchClickListener(this.activity);
    int screenWidth = ScreenUtil.getRealScreenWidth(this.activity);
    // The looper spans the real screen width with a height of 0.375 of it; for example, 1080 px
    // wide gives (int)(1080 * 0.375) = 405 px tall.
    LinearLayout.LayoutParams headerLLayoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.375));
    mLooperView.setLayoutParams(headerLLayoutParams);
    ViewClickObservables.clicks(this.mSearchPageSearchbar)
        .subscribe(new OverScrollSearchSubscriber(this));
    // All three shortcut images share one MainSearchClickListener, so the tags 6, 5 and 3 are what
    // tell their clicks apart.
    this.mLinChuangImg.setTag(6);
    this.mLinChuangImg.setOnClickListener(mainSearchClickListener);
    this.mNcesImage.setTag(5);
    this.mNcesImage.setOnClickListener(mainSearchClickListener);
    this.mMainSearchMabsImage.setTag(3);
    this.mMainSearchMabsImage.setOnClickListener(mainSearchClickListener);

    ViewClickObservables.clicks(this.mLeftImage)
        .subscribe(new OverScrollBackSubscriber(this));

    ViewClickObservables.clicks(this.mShowAllBtn)
        .subscribe(new OverScrollSearchUtilSubscriber(this));

    // Created once and attached to mShowAllBtn in updateBadge; onViewCreated runs before onStart,
    // so it exists when refreshRedDots first uses it.
    this.badgeView = new BadgeView(this.activity);

  }

  private void loadNewDrugIds() {

    // Unlike the other loads, this one composes applyIoThread rather than applySchedulers. It runs
    // on every onStart, after the badge has been drawn from stored data.
    addSubscription(
        ZensalioService.INSTANCE.getDrugDataApi()
            .getNewdrugIDs(buildParams())
            .compose(ApiTransformers.applyIoThread())
            .subscribe(new OverScrollDrugTypeSubscriber(this))
    );

  }

  /**
   * version carries DeviceIdProvider.getVersion(), the same value the banner and drug requests
   * send, and installTime comes from AppPreferences.
   */
  public static Map<String, String> buildParams() {
    Map<String, String> map = new HashMap<>();
    String phoneIDFA = DeviceIdProvider.getVersion();
    map.put("version", phoneIDFA);
    map.put("installTime", new AppPreferences().getInstallTime());
    return map;
  }

  private void loadEvaluation() {

    // The response goes through SearchQueryFunc before scheduling. querySearch below is a static
    // Gson parse into PhoneEvaluationAnalysis, usable in this package without a fragment instance.
    addSubscription(
        ZensalioService.INSTANCE.getZensalioApi()
            .phoneToEvaluation(UserManager.getInstance().getUid())
            .map(SearchQueryFunc.getInstance())
            .compose(ApiTransformers.applySchedulers())
            .subscribe(new OverScrollAnalysisSubscriber(this))
    );
  }

  static PhoneEvaluationAnalysis querySearch(String json) {
    return GsonUtil.fromJson(json, PhoneEvaluationAnalysis.class);
  }


  private void loadPhoneDrugs() {

    // The response is parsed into PhoneDrugModel before it is scheduled.
    addSubscription(
        ZensalioService.INSTANCE.getDrugDataApi()
            .phoneDrug(UserManager.getInstance().getUid(), DeviceIdProvider.getVersion())
            .compose(ApiTransformers.parsePhoneDrug(PhoneDrugModel.class))
            .compose(ApiTransformers.applySchedulers())
            .subscribe(new OverScrollPhoneDrugSubscriber(this))
    );

  }

  private void loadBanners() {
    addSubscription(
        ZensalioService.INSTANCE.getDrugDataApi()
            .banner(UserManager.getInstance().getUid(), DeviceIdProvider.getVersion())
            .compose(ApiTransformers.applySchedulers())
            .subscribe(new OverScrollBannerSubscriber(this))
    );

  }

  void showBanners(MBannerModel bannersModel) {
    // A response can arrive after unbind has nulled the views, so a missing looper drops the
    // result.
    if (mLooperView == null) {
      return;
    }
    // A null model or a null or empty node list puts the looper back into its empty state.
    if (bannersModel == null || bannersModel.nodes == null || bannersModel.nodes.isEmpty()) {
      mLooperView.showBanners(null);
      return;
    }
    // Only the first node's android list is shown, and the scroll duration is set after the
    // banners.
    mLooperView.setType(2);
    ArrayList<MBannerModel.Nodes.Android> banners = bannersModel.nodes.get(0).android;
    mLooperView.showBanners(banners);
    mLooperView.setScrollDuration(5D);
  }

  @Override public void onStart() {
    super.onStart();
    refreshRedDots();
    loadNewDrugIds();
  }

  @Override protected boolean isRegisterEventBus() {
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(DrugUpdateEvent event) {
    loadPhoneDrugs();
  }

  @Override public void onConnected(boolean reconnect) {
    super.onConnected(reconnect);
    // A reconnect reloads the three panels but not the new-drug ids, which only onStart requests.
    loadData();
  }

  // Brings the stored red-dot entries in line with the drug ids sent by the server.
  void syncDrugRedDots(final DrugTypeModel dataTypeModel) {

    // A null model or id holder leaves the stored markers unchanged.
    if (dataTypeModel == null) return;
    if (dataTypeModel.drugid == null) return;

    List<String> originDrugIds = dataTypeModel.drugid.drugids;
    final int newSize = originDrugIds.size();
    // An empty server list also changes nothing, so it never clears stored markers.
    if (newSize == 0) {
      return;
    }

    // This local copy shadows the field of the same name, which this method does not touch.
    List<String> newDrugIds = new ArrayList<>();
    Map<String, String> compare = new HashMap<>();
    Map<String, String> diff = new HashMap<>();
    for (String s : originDrugIds) {
      newDrugIds.add(s);
    }

    List<DrugRedDot> oldDrugIdModels = LiteOrmUtil.INSTANCE.getLiteOrm().query(DrugRedDot.class);
    // With nothing stored yet, every server id is saved as a marker flagged new, and
    // OverScrollRefreshRunnable is posted instead of going through the diff path.
    if (oldDrugIdModels == null || oldDrugIdModels.size() <= 0) {

      this.redDots.clear();
      for (int i = 0; i < newSize; i++) {
        String DrugId = newDrugIds.get(i);
        DrugRedDot DrugId1 = new DrugRedDot(DrugId, true, "0", "0");
        this.redDots.add(DrugId1);
      }

      LiteOrmUtil.INSTANCE.getLiteOrm().save(this.redDots);
      UiThreadUtils.runOnUiThread(OverScrollRefreshRunnable.create(this));

      return;
    }

    int oldSize = oldDrugIdModels.size();
    List<String> oldDrugIds = new ArrayList<>();
    for (DrugRedDot dataID : oldDrugIdModels) {
      String DrugId = dataID.getDrugId();
      oldDrugIds.add(DrugId);
    }

    // The branches below sort the ids in counts by value. With fewer or equally many stored ids, 0
    // means delete and 1 means insert; with more stored ids the two are swapped. Any other count
    // is left alone.
    Map<String, Integer> counts = ListUtil.countElements(oldDrugIds, newDrugIds);

    if (oldSize < newSize) {
      List<String> deleteIds = new ArrayList<>();
      List<String> insertIds = new ArrayList<>();
      for (Map.Entry<String, Integer> entry : counts.entrySet()) {
        int count = entry.getValue();
        if (count == 0) {
          deleteIds.add(entry.getKey());
        } else {
          if (count == 1) {
            insertIds.add(entry.getKey());
          }
        }
      }
      applyRedDotChanges(compare, diff, deleteIds, insertIds);
    } else if (oldSize > newSize) {
      List<String> deleteIds = new ArrayList<>();
      List<String> insertIds = new ArrayList<>();
      for (Map.Entry<String, Integer> entry : counts.entrySet()) {
        int count = entry.getValue();
        if (count == 1) {
          deleteIds.add(entry.getKey());
        } else {
          if (count == 0) {
            insertIds.add(entry.getKey());
          }
        }
      }
      applyRedDotChanges(compare, diff, deleteIds, insertIds);
    } else {

      // Equal sizes with ListUtil.listsEqual true mean nothing to do, and no refresh is posted.
      if (ListUtil.listsEqual(oldDrugIds, newDrugIds)) {
        return;
      }
      //这种情况是size一样但是内容不一样
      List<String> deleteIds = new ArrayList<>();
      List<String> insertIds = new ArrayList<>();
      for (Map.Entry<String, Integer> entry : counts.entrySet()) {
        int count = entry.getValue();
        if (count == 0) {
          deleteIds.add(entry.getKey());
        } else {
          if (count == 1) {
            insertIds.add(entry.getKey());
          }
        }
      }
      applyRedDotChanges(compare, diff, deleteIds, insertIds);
    }

  }

  /**
   * Deletes run before inserts, and OverScrollRetryRunnable is posted to the UI thread even when
   * both lists are empty.
   */
  private void applyRedDotChanges(
      Map<String, String> compare, Map<String, String> diff,
      List<String> deleteIds, List<String> insertIds) {

    if (deleteIds.size() > 0) {
      for (int i = 0; i < deleteIds.size(); i++) {
        // One delete query per id, matching the drugId column exactly.
        LiteOrmUtil.INSTANCE.getLiteOrm().delete(
            new QueryBuilder<>(DrugRedDot.class)
                .where("drugId = ?", deleteIds.get(i)));
      }
    }
    if (insertIds.size() > 0) {
      // redDots is cleared so the save writes only the markers built from insertIds, each flagged
      // new with two "0" fields.
      this.redDots.clear();
      for (int i = 0; i < insertIds.size(); i++) {
        String dataID = insertIds.get(i);
        DrugRedDot drugIDModel = new DrugRedDot(dataID, true, "0", "0");
        this.redDots.add(drugIDModel);
      }
      LiteOrmUtil.INSTANCE.getLiteOrm().save(this.redDots);
    }

    UiThreadUtils.runOnUiThread(OverScrollRetryRunnable.create(this));

  }

  /**
   * Reads every marker with isNew true. The adapter's static favoriteIds gets all of their ids and
   * newDrugIds only the first 20; for example, 25 new markers give a badge of 25, 25 favoriteIds
   * and 20 newDrugIds.
   */
  final void refreshRedDots() {

    List<DrugRedDot> dataRedDotList = LiteOrmUtil.INSTANCE.getLiteOrm()
        .query(new QueryBuilder<>(DrugRedDot.class)
            .where("isNew = ?", true));

    this.newDrugIds.clear();
    // Both lists are emptied before the query result is used, so stale ids do not outlive a
    // refresh.
    DrugListAdapter.favoriteIds.clear();
    // When nothing is new, both lists stay empty and the badge count is set to zero.
    if (dataRedDotList == null || dataRedDotList.size() <= 0) {
      updateBadge(this.mShowAllBtn, this.badgeView, 0);
      return;
    }

    int size = dataRedDotList.size();

    updateBadge(this.mShowAllBtn, this.badgeView, size);
    if (size != 0) {
      for (int i = 0; i < size; i++) {
        String dataID = dataRedDotList.get(i)
            .getDrugId();
        DrugListAdapter.favoriteIds.add(dataID);
        if (i < 20) {
          this.newDrugIds.add(dataID);
        }
      }

    }

  }

  private void updateBadge(ImageView imageView, BadgeView badgeView, int count) {
    // A null target means the views are unbound, so the badge is left alone.
    if (imageView == null) {
      return;
    }
    // The count is set before the badge is attached, and invalidate redraws the button.
    badgeView.setBadgeCount(count);
    badgeView.setTargetView(imageView);
    imageView.invalidate();
  }


}
