/*
 * Shows one drug's detail screen from a DrugModel passed in the arguments bundle, and fills two
 * horizontal rows of similar drugs from a network call. onCreate reads the model and starts the
 * similar-drug request. onViewCreated records the content padding, wires the favorite and global
 * buttons, then calls bindDetail, which picks between the in-research layout and the marketed
 * layout. showSimilar takes a DrugsimilarModel and builds target and indication rows of square
 * cards; a "more" card, or releasing a row scrolled to its far end, opens a search. Event-bus
 * handlers keep the favorite icon and count in step with favorite changes.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensalio.util.EventTracker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.ScreenUtil;
import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.android.customviews.percent.PercentLinearLayout;
import com.android.customviews.percent.PercentRelativeLayout;
import com.zensalio.drug.widget.BouncyHScrollView;
import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.DrugsimilarModel;
import com.zensalio.api.model.GouMaiModle;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.DrugEvent;
import com.zensalio.drug.event.DrugUpdateEvent;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.FavoriteHelper;
import com.zensalio.drug.util.IntTypeUtil;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.util.SearchUtil;
import com.zensalio.drug.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrugDetailFragment extends BaseFragment {


    /**
     * The orphan and pediatric badges get their images in onViewCreated and are shown only when
     * the model's matching flag is exactly "1".
     */
    @BindView(R.id.drug_exist_orphan)
    ImageView mDrugExistOrphan;

    @BindView(R.id.drug_exist_pediatridrug)
    ImageView mDrugExistPediatricDrug;

    @BindView(R.id.drug_title)
    TextView mTitle;//title

    @BindView(R.id.drug_favorites_count)
    TextView mFavoriteCount;//喜欢人数

    @BindView(R.id.drug_favorites_icon)
    ImageView mFavoriteIcon;//小红心

    @BindView(R.id.btn_goumai)
    Button mBtnGoumai;//购买样品

    @BindView(R.id.tv_brand)
    TextView mBrand;//品牌

    @BindView(R.id.drug_logo)
    ImageView mLogo;//品牌logo

    @BindView(R.id.ll_brand_layout)
    LinearLayout mLlBrand;//品牌

    @BindView(R.id.drugdetails_m_text)
    TextView mText;//描述

    @BindView(R.id.rl_profile)
    RelativeLayout mRlProfile;//描述父控件

    @BindView(R.id.rela_laiyuan)
    RelativeLayout mSource;//来源

    @BindView(R.id.drugdetails_laiyuan)
    TextView mLaiyuan;//"来源"

    @BindView(R.id.drugdetails_laiyuan_content)
    TextView mLaiyuanContent;//"来源内容"

    @BindView(R.id.drugdetails_global_btn)
    Button mGlobalBtn;

    @BindView(R.id.rl_dosage_s_r)
    LinearLayout mRlDosageSR;//给药途经和剂型

    @BindView(R.id.drugdetails_dosaeroute_text)
    TextView mDescription;//描述

    @BindView(R.id.rl_approval_layout)
    RelativeLayout mRlApproval;//最高研发状态

    @BindView(R.id.drugdetails_approval_code_content)
    TextView mApprovalCode;//最高研发状态内容

    @BindView(R.id.ll_patentexp_cn)
    LinearLayout mLlPatentexpCn;//中国专利到期

    @BindView(R.id.drugdetails_research_code_text)
    TextView mResearchCodeText;//研发代码 和  首次获批

    @BindView(R.id.drugdetails_research_code_content)
    TextView mResearchCodeContent;//研发代码 和  首次获批内容

    @BindView(R.id.drugdetails_globalsales_text)
    TextView mGlobalSalesText;//全球销售 和  靶点内容

    @BindView(R.id.drugdetails_globalsales_view)
    TextView mGlobalSalesView;//全球销售 和  靶点

    @BindView(R.id.drugdetails_patentexp_text)
    TextView mPantentexp;//专利到期


    @BindView(R.id.rela_substabce)
    RelativeLayout mSubstabce;//中国专利到期

    @BindView(R.id.drugdetails_substance_text)
    TextView mSubtance;//中国专利到期内容

    @BindView(R.id.zaiyan_indication)
    RelativeLayout mZaiyanIndication;//在研适应症

    @BindView(R.id.drugdetails_indicaation_content)
    TextView mIndicationContent;//在研适应症内容

    @BindView(R.id.drugdetails_dosageroute_text)
    TextView mDosageRoute;//给药途经内容

    @BindView(R.id.drugdetails_dosageform_text)
    TextView mDosageForm;//剂型内容

    @BindView(R.id.drugdetails_strength_text)
    TextView mStrength;//规格

    @BindView(R.id.drugdetails_recommend_text)
    TextView mRoutinDosage;  //推荐内容

    @BindView(R.id.rl_description)
    RelativeLayout mRlDescription;//研发说明

    @BindView(R.id.ll_recycle_target)
    LinearLayout mLlTarget;//靶点

    @BindView(R.id.drugdetails_csa_code_content)
    TextView mCsaCode;//CAS号内容

    @BindView(R.id.ll_recycle_indication)
    LinearLayout mIndication;//适应症

    @BindView(R.id.drug_smiles)
    ImageView mSmiles;//分子式


    /**
     * Every section reads this model. onCreate sets it from the arguments, createView may replace
     * it from saved state, and onSaveInstanceState writes it back under the same key.
     */
    DrugModel drugModel;
    /**
     * Purchase offers from the appPurchase response. This stays null until that response arrives,
     * and it is only requested when phonesuppliers is 1.
     */
    GouMaiModle goumaiModel;
    /**
     * The arguments bundle and the saved-state bundle share this key, so both hold the same
     * serialized model.
     */
    private static final String DRUG_MODEL_KEY = "_drugModel";
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(DRUG_MODEL_KEY, drugModel);
    }

    /**
     * The model travels as a Serializable argument, which survives fragment re-creation. onCreate
     * reads it back through getArguments, so a fragment built without this factory has no
     * arguments for that read.
     */
    public static DrugDetailFragment newInstance(DrugModel drugModel) {
        Bundle args = new Bundle();
        DrugDetailFragment fragment = new DrugDetailFragment();
        args.putSerializable(DRUG_MODEL_KEY,drugModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a saved state is present, its model replaces whatever drugModel held, so the saved
        // copy wins over the arguments copy.
        if(savedInstanceState!=null){
            drugModel = (DrugModel) savedInstanceState.getSerializable(DRUG_MODEL_KEY);
        }
        View view = inflater.inflate(R.layout.fragment_drug_detail_layout, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drugModel = (DrugModel) getArguments().getSerializable(DRUG_MODEL_KEY);
        // The similar-drug request starts here, before any view exists. Its response may come back
        // before or after the views are bound, which is why showSimilar checks its containers for
        // null.
        loadSimilarDrugs();
        init();
    }

    private void init() {
    }

    private void loadSimilarDrugs() {
        addSubscription(ZensalioService.INSTANCE.getDrugDataApi().drugtosimilar(buildSimilarParams())
                    .compose(ApiTransformers.parseModel(DrugsimilarModel.class))
                    .compose(ApiTransformers.applySchedulers())
                    .subscribe(new SimilarDrugSubscriber(DrugDetailFragment.this)));
    }

    /**
     * Builds the query map for the similar-drug call and adds each key only when its value is
     * non-empty. Example: a guest with no uid and a drug with only targetsId "T1" gives {version,
     * targets=T1}, with no userid or indication key.
     */
    private Map<String, String> buildSimilarParams() {
        Map<String, String> params = new HashMap<>();
        String uid = UserManager.getInstance().getUid();
        if (!TextUtils.isEmpty(uid)) {
            params.put("userid", uid);
        }
        String appVersion = DeviceIdProvider.getVersion();
        if (!TextUtils.isEmpty(appVersion)) {
            params.put("version", appVersion);
        }
        // drugModel must already be set. This runs from onCreate right after the model is read.
        String targetId = drugModel.targetsId;
        if (!TextUtils.isEmpty(targetId)) {
            params.put("targets", targetId);
        }
        String indicationId = drugModel.indicationId;
        if (!TextUtils.isEmpty(indicationId)) {
            params.put("indication", indicationId);
        }
        return params;
    }

    private void bindDetail() {

        // A null or empty CAS number shows the literal "N/A".
        mCsaCode.setText(TextUtils.isEmpty(drugModel.casNo) ? "N/A" : drugModel.casNo);

        // researchType "1" marks a drug still in research. The brand header, profile, source,
        // global button and dosage block are hidden. The two label/content pairs are reused: one
        // shows the research code instead of first approval, the other shows targets instead of
        // global sales.
        if ("1".equals(drugModel.researchType)) {//在研
            mSource.setVisibility(View.GONE);
            mLlBrand.setVisibility(View.GONE);//头部品牌
            mRlProfile.setVisibility(View.GONE);//头部描述
            mRlApproval.setVisibility(View.VISIBLE);
            mGlobalBtn.setVisibility(View.GONE);
            mLlPatentexpCn.setVisibility(View.VISIBLE);
            mSubstabce.setVisibility(View.VISIBLE);//中国专利到期
            mZaiyanIndication.setVisibility(View.VISIBLE);//在研适应症
            mRlDescription.setVisibility(View.VISIBLE);//研发说明
            mRlDosageSR.setVisibility(View.GONE);

            mApprovalCode.setText(drugModel.higheststatusName);

            mResearchCodeText.setText(activity.getResources().
                    getString(R.string.search_three_linchaung_yanfaCode));

            mResearchCodeContent.setText(drugModel.researchCode);
            mGlobalSalesView.setText(activity.getResources().getString(R.string.search_three_linchuang_badian));//  靶点

            mGlobalSalesText.setText(drugModel.targets);//靶点 内容
            mIndicationContent.setText(drugModel.indication);//适应症

            // The HTML description is set only when non-empty, so an empty value leaves the view's
            // existing text.
            if (!TextUtils.isEmpty(drugModel.basicDescription)) {
                mDescription.setText(Html.fromHtml(drugModel.basicDescription));//研发说明
            }


            // Dates arrive with dashes and are shown with slashes, so yyyy-MM-dd becomes
            // yyyy/MM/dd. Null or empty values pass through unchanged.
            String expirteDate = drugModel.patentExpirationDate;
            String expirteDateCN = drugModel.patentExpirationDateCN;
            if (!TextUtils.isEmpty(expirteDate)) {//专利到期
                expirteDate = expirteDate.replace("-", "/");
            }

            mPantentexp.setText(expirteDate);

            if (!TextUtils.isEmpty(expirteDateCN)) {//中国专利到期
                expirteDateCN = expirteDateCN.replace("-", "/");
            }
            mSubtance.setText(expirteDateCN);
        } else {
            // Marketed drug: the header and dosage block are shown and the in-research sections
            // hidden. drugType then chooses between patent expiry dates ("1") and a source line
            // ("2"); any other drugType leaves both sections as they were.
            mLlBrand.setVisibility(View.VISIBLE);//标头部分
            mRlProfile.setVisibility(View.VISIBLE);

            mRlApproval.setVisibility(View.GONE);
            mZaiyanIndication.setVisibility(View.GONE);//只针对在研
            mRlDescription.setVisibility(View.GONE);
            mRlDosageSR.setVisibility(View.VISIBLE);//给药

            if ("1".equals(drugModel.drugType)) {//专利到期
                mSource.setVisibility(View.GONE);
                mLlPatentexpCn.setVisibility(View.VISIBLE);//专利到期

                String expirteDate = drugModel.patentExpirationDate;
                String expirteDateCN = drugModel.patentExpirationDateCN;
                if (!TextUtils.isEmpty(expirteDate)) {
                    expirteDate = expirteDate.replace("-", "/");
                }
                mPantentexp.setText(expirteDate);

                if (!TextUtils.isEmpty(expirteDateCN)) {
                    expirteDateCN = expirteDateCN.replace("-", "/");
                }
                mSubtance.setText(expirteDateCN);
            } else if ("2".equals(drugModel.drugType)) {//使用来源
                mLlPatentexpCn.setVisibility(View.GONE);//专利到期
                mSource.setVisibility(View.VISIBLE);
                mLaiyuan.setText(R.string.search_three_laiyuan);
                mLaiyuanContent.setText(drugModel.source);
            }


            mBrand.setText(Utility.highlightBrand(drugModel));
            mText.setText(drugModel.profile);


            // In this branch the research-code pair shows first approval dates and the
            // global-sales pair shows sales figures.
            mResearchCodeText.setText((activity.getResources().
                    getString(R.string.search_three_first_approval)));


            // approvedYearAll is split only when a comma appears after position 0, with one entry
            // per line. Example: "A,B,C" becomes three lines, and the substring cuts the final
            // newline. A value with no comma, or one starting with a comma, is shown as is.
            String allExpiredate = drugModel.approvedYearAll;
            String[] split1;

            if (allExpiredate != null && allExpiredate.indexOf(",") > 0) {
                split1 = allExpiredate.split(",");
            } else {
                split1 = null;
            }
            // The first character is not a comma, so the split yields at least one entry and
            // lastIndexOf always finds a newline.
            if (split1 != null && split1.length > 0) {
                String date = "";
                for (int i = 0, count = split1.length; i < count; i++) {
                    date += split1[i] + "\n";
                }
                date = date.substring(0, date.lastIndexOf("\n"));
                mResearchCodeContent.setText(date);
            } else {
                mResearchCodeContent.setText(allExpiredate);
            }

            // Global sales use the same rule with semicolons. The parts then go through
            // joinTopNames, which keeps only three of them.
            String allName = drugModel.globalSales;
            String[] split2;

            if (allName != null && allName.indexOf(";") > 0) {
                split2 = allName.split(";");
            } else {
                split2 = null;
            }
            if (split2 != null && split2.length > 0) {//按括号后缀排序取前三
                String name = joinTopNames(split2);
                mGlobalSalesText.setText(name);
            } else {
                mGlobalSalesText.setText(allName);
            }

            mGlobalSalesView.setText(activity.getResources().getString(R.string.search_three_global_sales));


            mDosageRoute.setText(drugModel.dosageRoute);


            mDosageForm.setText(drugModel.dosageForm);

            mStrength.setText(drugModel.strength);

            // The dosage HTML is set only when non-empty; otherwise the view keeps its existing
            // text.
            if (!TextUtils.isEmpty(drugModel.routinDosage)) {
                mRoutinDosage.setText(Html.fromHtml(drugModel.routinDosage));
            }
        }


        // The structure image shows the placeholder while loading and also when loading fails.
        Glide.with(activity).load(drugModel.smiles)//分子式
                .placeholder(R.drawable.news_list_holder)
                .error(R.drawable.news_list_holder)
                .into(mSmiles);


        Glide.with(activity)//品牌公司的logo
                .load(drugModel.logo)
                .into(mLogo);
        // The badge shows only when the flag equals "1"; null, empty or any other value hides it.
        mDrugExistOrphan.setVisibility((!TextUtils.isEmpty(drugModel.orphanDrug)
                && (drugModel.orphanDrug.equals("1") ? true : false)) ? View.VISIBLE : View.GONE);
        mDrugExistPediatricDrug.setVisibility((!TextUtils.isEmpty(drugModel.pediatricDrug)
                && (drugModel.pediatricDrug.equals("1") ? true : false)) ? View.VISIBLE : View.GONE);
        mTitle.setText(drugModel.title);

        // Favorite state comes from the field model here. The event handlers below later rebind it
        // from the event's model.
        bindFavorite(drugModel);
        updateGoumaiButton();
    }

    /**
     * 购买样品: shown only for a drug with suppliers (phonesuppliers 1), whose offers are then asked
     * for; the button gets its click only once they came, so taps before that do nothing.
     */
    private void updateGoumaiButton() {
        if (drugModel.phonesuppliers == 1) {
            mBtnGoumai.setVisibility(View.VISIBLE);
            addSubscription(ZensalioService.INSTANCE.getDrugDataApi().appPurchase(Setting.getWebGouMaiUrl(), drugModel.nid)
                    .compose(ApiTransformers.parseModel(GouMaiModle.class))
                    .compose(ApiTransformers.applySchedulers())
                    .subscribe(model -> {
                        goumaiModel = model;
                        ViewClickObservables.clicks(mBtnGoumai).subscribe(new BuySampleSubscriber(this));
                    }, Throwable::printStackTrace));
        } else {
            mBtnGoumai.setVisibility(View.GONE);
        }
    }
    /**
     * Left padding of the root's first child, used as both side margins when sizing similar cards.
     * It stays zero until onViewCreated runs.
     */
    private int horizontalPadding;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This assumes the inflated root is a ViewGroup with at least one child. It is read before
        // bindDetail and before any card is built in this method.
        horizontalPadding = ((ViewGroup) view).getChildAt(0).getPaddingLeft();
        mDrugExistOrphan.setImageResource(R.drawable.orphan);
        mDrugExistPediatricDrug.setImageResource(R.drawable.drug_pediatricdrug);
        // Taps on the heart go to DrugShareSubscriber and taps on the global button go to
        // DialogSubscriber; both subscribers hold this fragment.
        ViewClickObservables.clicks(mFavoriteIcon).subscribe(new DrugShareSubscriber(this));
        ViewClickObservables.clicks(mGlobalBtn).subscribe(new DialogSubscriber(this));

        bindDetail();
    }


    /**
     * Fills the target and indication rows. Each row is shown only when its node list is
     * non-empty. A row is skipped entirely while its container field is still null, for example if
     * the response arrives before the views are bound.
     */
    void showSimilar(DrugsimilarModel similarlist) {
        if (mLlTarget != null) {
            if (similarlist.targetnodes != null && similarlist.targetnodes.size() > 0) {
                mLlTarget.setVisibility(View.VISIBLE);
                BouncyHScrollView target = (BouncyHScrollView) ButterKnife.findById(mLlTarget, R.id.pull_refresh_target);
                // Each call adds one LinearLayout to the scroll view. Clearing it when exactly one
                // child exists lets a repeated response replace the row instead of adding a second
                // one.
                if(target.getChildCount() == 1){
                    target.removeAllViews();
                }
                // The target row uses search type 4, similar index 0 and the drug's targetsId. The
                // indication row below uses type 3, index 1 and indicationId.
                addSimilarRow(target, similarlist.targetnodes,
                        similarlist.classtwo, 4,
                        0, drugModel.targetsId);
            } else {
                mLlTarget.setVisibility(View.GONE);
            }
        }

        if (mIndication != null) {
            if (similarlist.indicationnodes != null && similarlist.indicationnodes.size() > 0) {
                mIndication.setVisibility(View.VISIBLE);
                BouncyHScrollView indication = (BouncyHScrollView) ButterKnife.findById(mIndication, R.id.pull_refresh_indication);
                if(indication.getChildCount() == 1){
                    indication.removeAllViews();
                }
                addSimilarRow(indication, similarlist.indicationnodes,
                        similarlist.indication, 3,
                        1, drugModel.indicationId);
            } else {
                mIndication.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one card per node in a horizontal LinearLayout. With more than three cards a "more"
     * card is appended: four nodes give five children, while three nodes give no "more" card.
     */
    private void addSimilarRow(BouncyHScrollView target, ArrayList<DrugsimilarModel.Node> nodes,
                               String classTwo, int type, int index, String searchId) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(activity, R.layout.fragment_detail_more_linearlayout_container, null);
        for (int i = 0; i < nodes.size(); i++) {
            DrugModel node = nodes.get(i).node;
            View relativeLayout = createSimilarItem(node);
            linearLayout.addView(relativeLayout);
        }

        if (linearLayout.getChildCount() > 3) {
            linearLayout.addView(createMoreButton(target, classTwo, type, index, searchId));
        }
        LinearLayout.LayoutParams lineParams = new PercentLinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 5dp left margin is set on the row before it is added to the scroll view.
        lineParams.leftMargin = ScreenUtil.dpToPx(5.0F);
        linearLayout.setLayoutParams(lineParams);
        target.addView(linearLayout);
    }

    @NonNull
    private RelativeLayout createMoreButton(BouncyHScrollView target, String classTwo, int type, int index, String searchId) {
        RelativeLayout relativeLayout = (RelativeLayout) View.inflate(activity, R.layout.similar_text_more, null);
        // Both listeners get the same arguments as onMoreClick and onMoreTouch. Note that these
        // calls pass index before type, while openSearchResult takes type before index.
        relativeLayout.setOnClickListener(DrugDetailClickListener.of(this, classTwo, index, type, searchId));
        // The touch listener covers the whole scroll view and replaces any listener set on it
        // before.
        target.setOnTouchListener(DrugDetailTouchListener.of(this, relativeLayout, classTwo, index, type, searchId));
        return relativeLayout;
    }

    /**
     * Opens the same search as releasing a row at its end. The tapped view is not used.
     */
    static void onMoreClick(DrugDetailFragment fragment, String classTwo, int index, int type, String searchId, View v) {
        fragment.openSearchResult(classTwo, type, index, searchId);
    }

    /**
     * On finger release this opens the search if the row is scrolled far enough right, and ignores
     * every other action. Returning false leaves the event to the scroll view, so scrolling and
     * over-scroll still happen.
     */
    static boolean onMoreTouch(DrugDetailFragment fragment, RelativeLayout relativeLayout, String classTwo, int index,
                               int type, String searchId, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                BouncyHScrollView scrollView = (BouncyHScrollView) v;
                View child = scrollView.getChildAt(0);
                int moreWidth = relativeLayout.getMeasuredWidth();
                // 滑到最右端时打开更多
                if (child.getMeasuredWidth() + scrollView.getOverScrollDistance() / 2 + moreWidth
                        <= scrollView.getScrollX() + ScreenUtil.getScreenWidth((Context) fragment.activity)) {
                    fragment.openSearchResult(classTwo, type, index, searchId);
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    @NonNull
    private View createSimilarItem(DrugModel drugModel) {
        View relativeLayout = View.inflate(activity, R.layout.fragment_detail_similar_more_item, null);
        // Cards are square, a third of the screen width minus both side paddings. Example: a
        // 1080px screen with 30px padding gives (1080-60)/3 = 340px.
        int width = (ScreenUtil.getScreenWidth((Context) activity) - horizontalPadding * 2) / 3;
        RelativeLayout.LayoutParams layoutParams = new PercentRelativeLayout.LayoutParams(width, width);
        relativeLayout.setLayoutParams(layoutParams);
        TextView text = (TextView) ButterKnife.findById(relativeLayout, R.id.id_index_gallery_item_text);
        ImageView imageView = (ImageView) ButterKnife.findById(relativeLayout, R.id.id_index_gallery_item_image);

        ImageView similarIcon = (ImageView) ButterKnife.findById(relativeLayout, R.id.iv_detail_phase);
        TextView similarphase = (TextView) ButterKnife.findById(relativeLayout, R.id.tv_detail_phase);

        Glide.with(UiThreadUtils.getContext())
                .load(drugModel.smiles)
                .into(imageView);
        text.setText(drugModel.title);
        // For an in-research drug, a highestStage of "Discontinued" (any case) picks the
        // discontinued icon. Otherwise highestState picks the icon and sometimes a label, matched
        // exactly, including the Roman numeral characters. A null or unlisted state leaves the
        // layout's defaults.
        if("1".equals(drugModel.researchType)){
            String highestStatus = drugModel.highestState;
            if("Discontinued".equalsIgnoreCase(drugModel.highestStage)){//失效
                similarIcon.setImageResource(R.drawable.similar_discontinue);
            }else {
                switch (highestStatus == null ? "" : highestStatus){
                    case "Preclinical"://临床前期
                        similarIcon.setImageResource(R.drawable.pre_clinical_s);
                        break;
                    case "IND Filing"://新药提交
                        similarIcon.setImageResource(R.drawable.ind_filing_s);
                        break;
                    case "Clinical"://临床阶段
                        similarphase.setText(activity.getResources().
                                getString(R.string.sort_clinical));
                        similarIcon.setImageResource(R.drawable.clinical);
                        break;
                    case "Phase Ⅰ"://一期临床
                        similarphase.setText(activity.getResources().
                                getString(R.string.sort_field1));
                        similarIcon.setImageResource(R.drawable.phase_1);
                        break;
                    case "Phase Ⅱ"://二期临床
                        similarphase.setText(activity.getResources().
                                getString(R.string.sort_field2));
                        similarIcon.setImageResource(R.drawable.phase_2);
                        break;
                    case "Phase Ⅲ"://三期临床
                        similarphase.setText(activity.getResources().
                                getString(R.string.sort_field3));
                        similarIcon.setImageResource(R.drawable.phase_3);
                        break;
                    case "NDA Filing"://NDA提交
                        // Only the first three characters of the sort_field4 string are shown, so
                        // that string must have at least three characters.
                        similarphase.setText(activity.getResources().
                                getString(R.string.sort_field4).substring(0,3));
                        similarIcon.setImageResource(R.drawable.phase_filed);
                        break;
                    case "BLA Filing"://BLA提交
                        similarIcon.setImageResource(R.drawable.bla_filing_s);
                        similarphase.setText(activity.getResources().
                                getString(R.string.sort_field6));
                        break;
                }
            }
        }else{
            // For a marketed drug, the first four characters of approvedYearAll become the label,
            // so a non-empty value is assumed to have at least four characters.
            if(!TextUtils.isEmpty(drugModel.approvedYearAll)){
                similarphase.setText(drugModel.approvedYearAll.substring(0,4));
            }
            similarIcon.setImageResource(R.drawable.approved);
        }
        // Each card's click subscriber gets that card's own model.
        ViewClickObservables.clicks(relativeLayout).subscribe(new DrugDetailsStartSubscriber(this, drugModel));
        return relativeLayout;
    }


    /**
     * Starts a search with item type 9. The title goes in as the name, index as the similar type,
     * and the target or indication id as the keywords.
     */
    final void openSearchResult(String title, int type, int index, String searchStr) {
        SearchUtil.startSearch(new SearchUtil.Builder(activity)
                .itemType(9)
                .name(title)
                .type(type)
                .simlarType(index)
                .simlarKeywords(searchStr)
                .build());
    }

    /**
     * Sorts the array in place with ParenSuffixComparator, then joins the first three names with
     * newlines. The array must be non-empty; otherwise lastIndexOf returns -1 and the substring
     * fails.
     */
    private String joinTopNames(String[] app) {
        Arrays.sort(app, new ParenSuffixComparator());
        String name = "";
        for (int i = 0, count = app.length; i < count; i++) {
            if (i < 3) {
                name += app[i] + "\n";
            }

        }
        // Drops the newline after the last kept name; trim then also removes surrounding spaces.
        name = name.substring(0, name.lastIndexOf("\n"));
        name = name.trim();
        return name;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrugUpdateEvent event) {
        // The toast shows only when the event code equals DrugDetailsActivity's id. Tracking and
        // the favorite rebind happen for every such event.
        if(event.getCode() ==  IntTypeUtil.INSTANCE.toId(DrugDetailsActivity.class)){
            AppToast.INSTANCE.showMessage(activity, R.string.news_favorite);
        }

        DrugModel drug = event.getDrug();
        EventTracker.trackEvent(activity.getPageTopic(), "collect");

        bindFavorite(drug);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrugEvent event) {
        // Rebinds only for events carrying DrugDetailsActivity's id; other codes are ignored.
        if(event.getCode() == IntTypeUtil.INSTANCE.toId(DrugDetailsActivity.class)){
            bindFavorite(event.getDrug());
        }
    }

    /**
     * Uses the model passed in, which for events is the event's drug rather than drugModel.
     */
    private void bindFavorite(DrugModel drug) {
        FavoriteHelper.bindFavoriteIcon(mFavoriteIcon, drug);
        FavoriteHelper.bindFlagCounter(mFavoriteCount, drug);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent event) {
        // Code 1 posts a favorite event for the drug on screen; any other code does nothing.
        if(event.getCode() == 1){
            FavoriteHelper.postFavoriteEvent(activity, drugModel);
        }
    }

    /**
     * Orders strings by the text from their last "(" onward, in descending string order, so
     * joinTopNames keeps the three largest suffixes.
     */
    class ParenSuffixComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareSuffix((String) o1, (String) o2);
        }

        /**
         * Both strings need a "(" after index 0; otherwise they count as equal and 0 is returned.
         * The result compares rhs to lhs, which reverses the order. Example: "X(b)" vs "Y(a)"
         * gives "(a)".compareTo("(b)") < 0, so X comes first. The comparison is by characters, so
         * "(9)" sorts ahead of "(10)".
         */
        public int compareSuffix(String lhs, String rhs) {

            int ret = 0;
            if (lhs != null && rhs != null) {
                String subStr1;
                int lastRightPiIndex1 = lhs.lastIndexOf("(");
                if (lastRightPiIndex1 > 0) {
                    subStr1 = lhs.substring(lastRightPiIndex1);
                    int lastRightPiIndex2 = rhs.lastIndexOf("(");
                    if (lastRightPiIndex2 > 0) {
                        String subStr2 = rhs.substring(lastRightPiIndex2);
                        ret = subStr2.compareTo(subStr1);
                    }
                }
            }
            return ret;
        }
    }
}
