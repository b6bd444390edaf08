/*
 * Shows the detail page for one drug passed in as a serialized DrugModel. It fills a shared layout
 * in one of two arrangements, chosen by whether researchType is "1" or anything else. It also
 * sends two network requests whose replies come back through onSuccess by tag: tag 1 lists similar
 * drugs and fills two horizontal tile rows, and tag 0 loads purchase data and wires the purchase
 * button. Three event types keep the favorite icon and count in step; they are registered in
 * onCreate and unregistered in onDestroy. Both onViewCreated and the tag-1 handler call
 * applySimilar, which draws only once the similar field holds a parsed reply.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.DrugModel;
import com.zensalio.drug.model.DrugsimilarModel;
import com.zensalio.drug.model.GouMaiModle;
import com.zensalio.drug.model.UserModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.netrequest.RequestDetaiGoumaiModel;
import com.zensalio.drug.netrequest.RequetDetailSimilarModel;
import com.zensalio.drug.ui.activity.BuySampleActivity;
import com.zensalio.drug.ui.activity.DrugDetailsActivity;
import com.zensalio.drug.ui.activity.user.login.UserLoginActivity;
import com.zensalio.drug.util.ImageLoader;
import com.zensalio.drug.util.Utility;
import com.android.customviews.percent.PercentLinearLayout;
import com.android.customviews.percent.PercentRelativeLayout;
import com.zensalio.drug.widget.BouncyHScrollView;

import com.android.common.util.ActivityLauncher;
import com.zensalio.util.DensityUtil;
import com.zensalio.util.JsonParserUtil;
import com.android.common.util.ResourceUtil;
import com.android.common.util.ScreenUtil;
import finder.ViewFinder;

import java.util.ArrayList;

/**
 * 产品详情
 *
 */
public class DrugDetailFragment extends BaseFragment implements View.OnClickListener, EventManager.EventListener {
    private TextView favoritesCountView;
    private ImageView favoritesIcon;
    /**
     * Set from the arguments in onCreate and replaced from saved state in createView when the page
     * is rebuilt; nearly every method below reads it, so it must be non-null before any of them
     * run.
     */
    private DrugModel drug;
    /**
     * Stays null until a tag-1 reply passes Utility.isSuccess and is parsed; applySimilar uses
     * null to mean there is nothing to draw yet.
     */
    private DrugsimilarModel similar;
    private LinearLayout targetContainer;
    private LinearLayout indicationContainer;
    /**
     * Filled only by handleGoumai, which also attaches the purchase button's click listener, so a
     * click can only reach onClick after this is set.
     */
    private GouMaiModle goumai;
    private Button goumaiButton;
    /**
     * Built lazily on the first global-sales tap and then kept and reused for the life of the
     * fragment.
     */
    private PopupWindow globalPopup;
    /**
     * Left padding of the root layout's first child, taken in onViewCreated and used by
     * createSimilarItem to size the similar-drug tiles.
     */
    private int itemPadding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before requestSimilar, which reads drug.nid; the arguments must hold a
        // DrugModel under the same "_drugModel" key that onSaveInstanceState writes.
        drug = (DrugModel) getArguments().getSerializable("_drugModel");
        // Sent before any view exists, so the reply may arrive before or after onViewCreated.
        requestSimilar();
        EventManager.getInstance().register("EVENT_LOGIN_SUCCESS", this);
        EventManager.getInstance().register("EVENT_FAVICON_STATE_CHANGE", this);
        EventManager.getInstance().register("EVENT_CHANGE_FAVICON_SUCCESS", this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that createView reads back, so a page rebuilt by the system shows the
        // same drug.
        outState.putSerializable("_drugModel", drug);
    }

    /**
     * The caller must put a DrugModel under "_drugModel" in args, because onCreate reads it from
     * there.
     */
    public static Fragment newInstance(Bundle args) {
        DrugDetailFragment fragment = new DrugDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void applySimilar() {
        // Called from onViewCreated and from the tag-1 branch of onSuccess, so the rows are drawn
        // whichever of the two runs last.
        if (similar != null) {
            showSimilar(similar);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 用于处理activity被回收的情况，重建恢复到以前的状态
        if (savedInstanceState != null) {
            // Overrides the value that onCreate read from the arguments, so the saved copy wins
            // after a rebuild.
            drug = (DrugModel) savedInstanceState.getSerializable("_drugModel");
        }
        return inflater.inflate(R.layout.fragment_drug_detail_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        // Assumes the inflated root is a ViewGroup with at least one child; that child's left
        // padding becomes the tile margin used in createSimilarItem.
        itemPadding = ((ViewGroup) view).getChildAt(0).getPaddingLeft();
        LinearLayout brandTitle = (LinearLayout) viewFinder.id(R.id.ll_brand_layout).getView();
        RelativeLayout ll_profile = (RelativeLayout) viewFinder.id(R.id.rl_profile).getView();
        RelativeLayout ll_dis = (RelativeLayout) viewFinder.id(R.id.rl_approval_layout).getView();
        TextView tv_first_approval = viewFinder.id(R.id.drugdetails_research_code_text).getTextView();
        TextView tv_first_approval_Number = viewFinder.id(R.id.drugdetails_research_code_content).getTextView();
        LinearLayout ll_patentexp = (LinearLayout) viewFinder.id(R.id.ll_patentexp_cn).getView();
        RelativeLayout ll_substabce = (RelativeLayout) viewFinder.id(R.id.rela_substabce).getView();
        TextView tv_global = viewFinder.id(R.id.drugdetails_globalsales_view).getTextView();
        TextView ll_global_sales = viewFinder.id(R.id.drugdetails_globalsales_text).getTextView();
        Button btn_global_drugdetails = viewFinder.id(R.id.drugdetails_global_btn).getButton();
        RelativeLayout ll_zaiyan = (RelativeLayout) viewFinder.id(R.id.zaiyan_indication).getView();
        RelativeLayout ll_description = (RelativeLayout) viewFinder.id(R.id.rl_description).getView();
        LinearLayout ll_dosage_s_r = (LinearLayout) viewFinder.id(R.id.rl_dosage_s_r).getView();
        RelativeLayout ll_laiyuan = (RelativeLayout) viewFinder.id(R.id.rela_laiyuan).getView();
        //购买按钮
        goumaiButton = viewFinder.id(R.id.btn_goumai).getButton();
        //CAS码值
        viewFinder.id(R.id.drugdetails_csa_code_content).getTextView().setText(TextUtils.isEmpty(drug.casNo) ? "N/A" : drug.casNo);
        // 同类药物
        indicationContainer = (LinearLayout) viewFinder.id(R.id.ll_recycle_indication).getView();
        targetContainer = (LinearLayout) viewFinder.id(R.id.ll_recycle_target).getView();

        // 药物类型划分
        if ("1".equals(drug.researchType)) {//在研

            ll_laiyuan.setVisibility(View.GONE);

            brandTitle.setVisibility(View.GONE);//brand

            ll_profile.setVisibility(View.GONE);//profile

            ll_dis.setVisibility(View.VISIBLE);

            btn_global_drugdetails.setVisibility(View.GONE);

            ll_patentexp.setVisibility(View.VISIBLE);//专利到期时间

            ll_substabce.setVisibility(View.VISIBLE);

            ll_zaiyan.setVisibility(View.VISIBLE);//在研适应症

            ll_description.setVisibility(View.VISIBLE);//在研基础研究

            ll_dosage_s_r.setVisibility(View.GONE);//隐藏上市药物有关


            ((ViewFinder) viewFinder.id(R.id.drugdetails_approval_code_content)).text(drug.higheststatusName);     //最高研发状态
            // Reuses the first-approval row, giving it the development-code label and the research
            // code as its value.
            tv_first_approval.setText(getResources().getString(R.string.search_three_linchaung_yanfaCode));//开发代码
            tv_first_approval_Number.setText(drug.researchCode);//开发代码
            // Reuses the global-sales row for targets; its detail button is hidden above because
            // that popup only belongs to sales.
            tv_global.setText(getResources().getString(R.string.search_three_linchuang_badian));//靶点
            ll_global_sales.setText(drug.targets);//靶点
            ((ViewFinder) viewFinder.id(R.id.drugdetails_indicaation_content)).text(drug.indication);//适应症
            ((TextView) viewFinder.id(R.id.drugdetails_dosaeroute_text).getView()).setText(Html.fromHtml(drug.basicDescription));//基础研究

            String cnPatentExpirationDate = drug.patentExpirationDate;
            String enPatentExpirationDateCN = drug.patentExpirationDateCN;

            // Every hyphen becomes a slash; both patent dates are dereferenced directly, so they
            // must be non-null in this branch.
            cnPatentExpirationDate = cnPatentExpirationDate.replace("-", "/");
            ((ViewFinder) viewFinder.id(R.id.drugdetails_patentexp_text)).text(cnPatentExpirationDate);
            enPatentExpirationDateCN = enPatentExpirationDateCN.replace("-", "/");
            ((ViewFinder) viewFinder.id(R.id.drugdetails_substance_text)).text(enPatentExpirationDateCN);

        } else {//上市
            brandTitle.setVisibility(View.VISIBLE);

            ll_profile.setVisibility(View.VISIBLE);

            ll_dis.setVisibility(View.GONE);

            ll_zaiyan.setVisibility(View.GONE);//在研适应症

            ll_description.setVisibility(View.GONE);//在研基础研究

            ll_dosage_s_r.setVisibility(View.VISIBLE);//上市药物有关

            // drugType "1" shows the patent-expiry row and "2" shows the source row; any other
            // value leaves both rows at their layout defaults.
            if ("1".equals(drug.drugType)) {//真是的上市药物拿掉苗头这一行
                ll_laiyuan.setVisibility(View.GONE);
                ll_patentexp.setVisibility(View.VISIBLE);//专利到期时间
                String cnPatentExpirationDate = drug.patentExpirationDate;
                String enPatentExpirationDateCN = drug.patentExpirationDateCN;

                cnPatentExpirationDate = cnPatentExpirationDate.replace("-", "/");
                ((ViewFinder) viewFinder.id(R.id.drugdetails_patentexp_text)).text(cnPatentExpirationDate);
                enPatentExpirationDateCN = enPatentExpirationDateCN.replace("-", "/");
                ((ViewFinder) viewFinder.id(R.id.drugdetails_substance_text)).text(enPatentExpirationDateCN);

            } else if ("2".equals(drug.drugType)) {//苗头上市
                ll_patentexp.setVisibility(View.GONE);
                ll_laiyuan.setVisibility(View.VISIBLE);
                ((ViewFinder) viewFinder.id(R.id.drugdetails_laiyuan)).text(getResources().getString(R.string.search_three_laiyuan));
                ((ViewFinder) viewFinder.id(R.id.drugdetails_laiyuan_content)).text(drug.source);
            }

            // 第一部分内容
            LinearLayout brand = (LinearLayout) viewFinder.id(R.id.ll_brand).getView();
            Utility.showBrands(activity, brand, drug);//品牌
            // 第二部分内容
            ((ViewFinder) viewFinder.id(R.id.drugdetails_m_text)).text(drug.profile);//说明
            tv_first_approval.setText(getResources().getString(R
                    .string.search_three_first_approval));//首次上市批准国家
            // Splits approvedYearAll into one line per comma-separated part, but only when a comma
            // appears after the first character: "A,B" shows as "A\nB\n" with a trailing newline,
            // while a value with no comma, or one that starts with a comma, is shown unchanged.
            String str = drug.approvedYearAll;
            String[] strs = null;
            if (str != null && str.indexOf(",") > 0) {
                strs = str.split(",");
            }
            if (strs != null && strs.length > 0) {
                String ss = "";
                int length = strs.length;
                for (int i = 0; i < length; i++) {
                    ss += strs[i] + "\n";
                }
                tv_first_approval_Number.setText(ss);
            } else
                tv_first_approval_Number.setText(str);
            // The same variables are reused for globalSales, which splits on semicolons under the
            // same rule that the separator must not be the first character.
            str = drug.globalSales;
            strs = null;
            if (str != null && str.indexOf(";") > 0) {
                strs = str.split(";");
            }
            StringBuilder builder = new StringBuilder();
            if (strs != null && strs.length > 0) {
                // More than three parts keeps only the first three, and trim drops the last
                // newline: "a;b;c;d" shows "a\nb\nc". Three or fewer keeps all parts, each
                // followed by a newline, with no trim: "a;b" shows "a\nb\n".
                if (strs.length > 3) {
                    String ss;
                    builder.append(strs[0]);
                    builder.append("\n");
                    builder.append(strs[1]);
                    builder.append("\n");
                    builder.append(strs[2]);
                    builder.append("\n");
                    ss = builder.toString();
                    ll_global_sales.setText(ss.trim());
                } else {
                    String ss = "";
                    int length = strs.length;
                    for (int i = 0; i < length; i++) {
                        ss += strs[i] + "\n";
                    }
                    ll_global_sales.setText(ss);
                }

            } else
                ll_global_sales.setText(str);
            tv_global.setText(getResources().getString(R
                    .string.search_three_global_sales));//全球销量
            ((ViewFinder) viewFinder.of(btn_global_drugdetails).visible()).clicked(this);
            ((ViewFinder) viewFinder.id(R.id.drugdetails_dosageroute_text)).text(drug.dosageRoute);//给药途经
            ((ViewFinder) viewFinder.id(R.id.drugdetails_dosageform_text)).text(drug.dosageForm);//剂型
            ((ViewFinder) viewFinder.id(R.id.drugdetails_strength_text)).text(drug.strength);//规格
            ((TextView) viewFinder.id(R.id.drugdetails_recommend_text).getView()).setText(Html.fromHtml(drug.routinDosage));//常规剂量
        }
        // 公共部分内容
        ((ViewFinder) viewFinder.id(R.id.drug_title)).text(drug.title);
        ImageView smilesView = viewFinder.id(R.id.drug_smiles).getImageView();
        ImageLoader.getInstance(activity).display(smilesView, drug.smiles);
        ImageView logoView = viewFinder.id(R.id.        drug_logo).getImageView();
        ImageLoader.getInstance(activity).display(logoView, drug.logo);
        ImageView orphanDrug = viewFinder.id(R.id.drug_exist_orphan).image(R.drawable.orphan).getImageView();
        ImageView pediatricDrug = viewFinder.id(R.id.drug_exist_pediatridrug).image(R
                .drawable.drug_pediatricdrug).getImageView();
        // orphanDrug and pediatricDrug are compared by calling equals on the field itself, so both
        // must be non-null; only "1" shows the badge.
        orphanDrug.setVisibility(drug.orphanDrug.equals("1") ? View.VISIBLE : View.GONE);
        pediatricDrug.setVisibility(drug.pediatricDrug.equals("1") ? View.VISIBLE : View.GONE);
        // The icon is kept in a field because refreshFavorite updates it later, when a favorite
        // event arrives.
        favoritesIcon = viewFinder.id(R.id.drug_favorites_icon).clicked(this).getImageView();
        Utility.setFavoriteIcon(favoritesIcon, drug);
        favoritesCountView = viewFinder.id(R.id.drug_favorites_count).getTextView();
        favoritesCountView.setText(drug.flagcounter);
        // Draws the similar rows now if their reply came in before the views were ready.
        applySimilar();
        updateGoumaiButton();
    }

    private void updateGoumaiButton() {
        if (drug != null){
            // When phonesuppliers is 1, the button is shown at once but stays without a click
            // listener until the purchase reply succeeds in handleGoumai. Because onSuccess also
            // calls this after each similar reply, the purchase request can be sent more than
            // once.
            if (drug.phonesuppliers == 1) {
                //显示购买按钮
                requestGoumai();
                goumaiButton.setVisibility(View.VISIBLE);
            } else {
                goumaiButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void notify(String type, Object entity, Object data) {
        // Skips events whose entity is this fragment itself.
        if (equals(entity))
            return;
        // A login event counts only when its entity is the Integer 15; it then redoes the favorite
        // action that the login was started for.
        if (type.equals("EVENT_LOGIN_SUCCESS")
                && (entity != null && entity instanceof Integer && ((Integer) entity).intValue() == 15)) {
            Utility.favoriteAfterLogin(activity, drug);
        } else if (type.equals("EVENT_FAVICON_STATE_CHANGE")
                && entity != null && entity.equals(activity)) {
            Utility.refreshFavoriteState(activity, drug);
            // The model is refreshed first, then refreshFavorite is posted through
            // ResourceUtil.post, so the icon and count read the updated fields.
            ResourceUtil.post(() -> refreshFavorite());
        } else if (type.equals("EVENT_CHANGE_FAVICON_SUCCESS") && entity != null
                && entity.equals(activity)) {
            Utility.onFavoriteChanged(activity);
        }
    }

    final void refreshFavorite() {
        // Selected means favorited, and only "1" counts; drug.favorite must be non-null because
        // equals is called on it.
        favoritesIcon.setSelected(drug.favorite.equals("1"));
        favoritesCountView.setText(drug.flagcounter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.drug_favorites_icon:
                Utility.toggleFavorite(activity, v, drug);
                break;

            // Reached only after handleGoumai has set goumai and attached this listener; the
            // purchase screen receives the purchase data under "d" and the drug under "drug".
            case R.id.btn_goumai:
                Bundle bundle = new Bundle();
                bundle.putSerializable("d", goumai);
                bundle.putSerializable("drug", drug);
                ActivityLauncher.start(activity, BuySampleActivity.class, bundle);
                break;
            case R.id.drugdetails_global_btn:
                showGlobalPopup();
                break;
        }

    }

    private void showGlobalPopup() {
        // createGlobalPopup either builds the popup or dismisses the one already shown, so this
        // call always shows a single, centered, full-screen instance.
        createGlobalPopup();
        globalPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void createGlobalPopup() {
        // On later calls the existing popup is only dismissed and then reused by showGlobalPopup;
        // its content and listeners are set once, in the else branch.
        if (globalPopup != null) {
            globalPopup.dismiss();
        } else {
            View contentView = View.inflate(activity, R.layout.popup_detail_gloabal, null);
            globalPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT);
            globalPopup.setFocusable(true);
            globalPopup.setOutsideTouchable(true);
            TextView p_list_tv_2 = (TextView) contentView.findViewById(R.id.activity_make_global_sals);
            p_list_tv_2.setText(getResources().getString(R.string.drug_detail_global_sals));
            p_list_tv_2.setVisibility(View.VISIBLE);
            // The content fills the whole window, so a tap anywhere on it closes the popup.
            contentView.setOnClickListener(v -> dismissPopup(v));
            // Needs focus in touch mode so the key listener below receives the back key.
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener((v, keyCode, event) -> onPopupKey(v, keyCode, event));
        }
    }

    private void dismissPopup(View view) {
        globalPopup.dismiss();
    }

    private boolean onPopupKey(View v, int keyCode, KeyEvent event) {
        // Back closes the popup and returns false, leaving the key unconsumed; every other key
        // returns true and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && globalPopup != null) {
            globalPopup.dismiss();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters exactly the three types registered in onCreate, so no stale listener stays
        // behind after the fragment is destroyed.
        EventManager.getInstance().unregister("EVENT_LOGIN_SUCCESS", this);
        EventManager.getInstance().unregister("EVENT_FAVICON_STATE_CHANGE", this);
        EventManager.getInstance().unregister("EVENT_CHANGE_FAVICON_SUCCESS", this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Shows the toolbar back control each time this page becomes visible to the user; hiding
        // it leaves the toolbar unchanged.
        if (isVisibleToUser) {
            activity.myToolBar.setBackVisible(true);
        }
    }

    /**
     * 联网请求同类药物
     */
    private void requestSimilar() {
        UserManager userManager = UserManager.getInstance();
        UserModel user = userManager.getUser();
        String url = Setting.getSimilar();
        // Sends the user's uid as a string, or an empty string when no user is stored.
        RequetDetailSimilarModel model = new RequetDetailSimilarModel(url, drug.nid, user != null ? user.user.uid + ""
                : "");
        // Tag 1 routes the reply to the similar-drug branch of onSuccess.
        Request.reQuest(model, this, 1);

    }

    /**
     * 联网请求购买
     */
    private void requestGoumai() {
        String url = Setting.getWebGouMaiUrl();
        RequestDetaiGoumaiModel model = new RequestDetaiGoumaiModel(url, drug.nid);
        // Tag 0 routes the reply to handleGoumai.
        Request.reQuest(model, this, 0);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int tag) {
        super.onSuccess(responseInfo, tag);
        String str = responseInfo.result;
        // Unknown tags are ignored, and replies that fail Utility.isSuccess leave the earlier
        // state untouched.
        switch (tag) {
            case 0:
                handleGoumai(str);
                break;
            case 1:
                if (Utility.isSuccess(str)) {
                    similar = JsonParserUtil.parse(str, DrugsimilarModel.class);
                    applySimilar();
                    updateGoumaiButton();
                }
                break;
            default:
                break;
        }
    }

    private void handleGoumai(String str) {
        // The listener is attached only after goumai is parsed, so a button click never sends a
        // null purchase model.
        if (Utility.isSuccess(str)) {
            goumai = JsonParserUtil.parse(str, GouMaiModle.class);
            goumaiButton.setOnClickListener(this);
        }
    }

    /**
     * 填充同类药物节点
     */
    public void showSimilar(DrugsimilarModel similar) {
        // Fills the target row from classtwonodes with list tag 4 and the indication row from
        // indicationnodes with tag 3; an empty or null list hides that row.
        if (similar.classtwonodes != null && similar.classtwonodes.size() > 0) {
            targetContainer.setVisibility(View.VISIBLE);
            BouncyHScrollView targetScrollView = (BouncyHScrollView) targetContainer.findViewById(R.id
                    .pull_refresh_target);
            // Removing the existing single child first means a later call replaces the earlier
            // group instead of adding a second one.
            if (targetScrollView.getChildCount() == 1) {
                targetScrollView.removeAllViews();
            }
            addSimilarGroup(targetScrollView, similar.classtwonodes, similar.classtwo, 4);
        } else {
            targetContainer.setVisibility(View.GONE);
        }

        if (similar.indicationnodes != null && similar.indicationnodes.size() > 0) {
            indicationContainer.setVisibility(View.VISIBLE);
            BouncyHScrollView indicationScrollView = (BouncyHScrollView) indicationContainer.findViewById(R.id
                    .pull_refresh_indication);
            if (indicationScrollView.getChildCount() == 1) {
                indicationScrollView.removeAllViews();
            }
            addSimilarGroup(indicationScrollView, similar.indicationnodes, similar.indication, 3);
        } else {
            indicationContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Builds one horizontal LinearLayout holding a tile for each node, then adds it as the scroll
     * view's only child, with a 5 dp left margin.
     */
    private void addSimilarGroup(BouncyHScrollView targetScrollView, ArrayList<DrugsimilarModel.Node> nodes, String classTitle, int tag) {
        View targetView;
        LinearLayout targetLinearLayout;
        targetLinearLayout = (LinearLayout) View.inflate(activity, R.layout
                .fragment_detail_more_linearlayout_container, null);
        for (int i = 0; i < nodes.size(); i++) {
            targetView = createSimilarItem(nodes.get(i).node);
            targetLinearLayout.addView(targetView);
        }
        // Counts tiles only: three nodes get no "more" tile, while four nodes get four tiles plus
        // the "more" tile at the end.
        if (targetLinearLayout.getChildCount() > 3) {
            // 子项多于3个时才显示查看更多
            RelativeLayout moreLayout = createMoreView(targetScrollView, classTitle, tag);
            targetLinearLayout.addView(moreLayout);
        }
        LinearLayout.LayoutParams params = new PercentLinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtil.dp2px(activity, 5);
        targetLinearLayout.setLayoutParams(params);
        targetScrollView.addView(targetLinearLayout);
    }

    @NonNull
    private RelativeLayout createMoreView(BouncyHScrollView targetScrollView, String title, int tag) {
        RelativeLayout moreLayout = (RelativeLayout) View.inflate(activity, R
                .layout
                .similar_text_more, null);
        moreLayout.setOnClickListener(v -> onMoreClick(title, tag, v));
        // Replaces any touch listener set on this scroll view by an earlier showSimilar call.
        targetScrollView.setOnTouchListener((v, event) -> onMoreTouch(moreLayout, title, tag, v, event));
        return moreLayout;
    }

    private void onMoreClick(String title, int tag, View v) {
        openSimilarList(title, tag);
    }

    final boolean onMoreTouch(RelativeLayout moreLayout, String title, int tag, View v,
                              MotionEvent event) {
        // 如果横向滚动条已经滚动到最底部，且继续向右滑动时，跳转到同类药物热门列表
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                BouncyHScrollView targetScrollView = (BouncyHScrollView) v;
                View v1 = targetScrollView.getChildAt(0);
                int width = moreLayout.getMeasuredWidth();
                // Compares a content right edge with the visible right edge. For example, a child
                // width of 1500, a "more" tile of 200 and an overscroll width of 100 give 1750; a
                // scrollX of 700 on a 1080-wide screen gives 1780, and because 1750 <= 1780 the
                // list opens. The child's measured width already includes the "more" tile, since
                // that tile was added to it.
                int allWidth = v1.getMeasuredWidth() + width + targetScrollView.getOverScrollWidth() /
                        2;
                int screenRight = (int) (targetScrollView.getScrollX() + ScreenUtil
                        .getScreenWidth(activity));
                if (allWidth <= screenRight) {
                    openSimilarList(title, tag);
                }
                break;
            default:
                break;
        }
        // Returning false lets the scroll view still handle the event itself, so scrolling and
        // bouncing keep working.
        return false;
    }

    @NonNull
    private View createSimilarItem(DrugModel node) {
        View targetView = View.inflate(activity, R.layout
                .fragment_detail_similar_more_item, null);
        // Makes the tiles square so that three fit across the screen after the padding on both
        // sides: a 1080 px screen with 30 px padding gives (1080 - 60) / 3 = 340 px.
        int w = (ScreenUtil.getScreenWidth(activity) - itemPadding * 2) / 3;
        ViewGroup.LayoutParams layoutParams = new PercentRelativeLayout.LayoutParams(w, w);
        targetView.setLayoutParams(layoutParams);
        TextView textView = (TextView) targetView.findViewById(R.id.id_index_gallery_item_text);
        ImageView imageView = (ImageView) targetView.findViewById(R.id.id_index_gallery_item_image);
        ImageView fase = (ImageView) targetView.findViewById(R.id.iv_detail_phase);
        TextView tvfase = (TextView) targetView.findViewById(R.id.tv_detail_phase);
        ImageLoader.getInstance(activity).display(imageView, node.smiles);
        textView.setText(node.title);
        if ("1".equals(node.researchType)) {
            String highestState = node.highestState;
            // The Discontinued check reads highestStage, while the switch below reads a different
            // field, highestState.
            if ("Discontinued".equalsIgnoreCase(node.highestStage)) {
                fase.setImageResource(R.drawable.similar_discontinue);
            } else {
                // A null highestState matches no case.
                // States not listed leave the badge image and text at their layout defaults, and
                // IND Filing and Preclinical set only the image.
                switch (highestState == null ? "" : highestState) {
                    case "Phase I":
                        String phaseI = activity.getResources().getString(R
                                .string.sort_field1);
                        tvfase.setText(phaseI);
                        fase.setImageResource(R.drawable.phase_1);
                        break;
                    case "Phase II":
                        String phaseII = activity.getResources().getString(R
                                .string.sort_field2);
                        tvfase.setText(phaseII);
                        fase.setImageResource(R.drawable.phase_2);
                        break;
                    case "Phase III":
                        String phaseIII = activity.getResources().getString(R
                                .string.sort_field3);
                        tvfase.setText(phaseIII);
                        fase.setImageResource(R.drawable.phase_3);
                        break;
                    case "IND Filing":
                        fase.setImageResource(R.drawable.ind_filing_s);
                        break;
                    case "Clinical":
                        String clinical = activity.getResources().getString(R
                                .string.sort_clinical);
                        tvfase.setText(clinical);
                        fase.setImageResource(R.drawable.clinical);
                        break;
                    case "NDA Filing":
                        // Shows only the first three characters of that string resource, so the
                        // resource must be at least three characters long.
                        String field = activity.getResources()
                                .getString(R.string.sort_field4).substring(0, 3);
                        tvfase.setText(field);
                        fase.setImageResource(R.drawable.phase_filed);
                        break;
                    case "Preclinical":
                        fase.setImageResource(R.drawable.pre_clinical_s);
                        break;
                }
            }
        } else {
            // Shows the first four characters of approvedYearAll, which must be non-null and at
            // least four characters long for marketed nodes.
            String approved = node.approvedYearAll.substring(0, 4);//区头四位
            tvfase.setText(approved);
            fase.setImageResource(R.drawable.approved);
        }
        targetView.setOnClickListener(new DrugClickListener(node));
        return targetView;
    }

    /**
     * Opens the tapped similar drug; each tile gets its own instance holding that tile's node.
     */
    class DrugClickListener implements View.OnClickListener {
        private DrugModel dNode;

        public DrugClickListener(DrugModel node) {
            this.dNode = node;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The drug is passed under "drugmodel", not the "_drugModel" key that this fragment
            // reads from its own arguments.
            bundle.putSerializable("drugmodel", dNode);
            // 跳转到详情页面
            UserManager userManager = UserManager.getInstance();

            // In-research drugs need a login: an anonymous user is sent to the login screen with
            // the flag "zaiyan" and the prepared bundle, while everyone else opens the detail
            // screen directly.
            if ("1".equals(dNode.researchType) && !userManager.isLogin()) {//当是在研并且未登录
                Intent mainIntent = new Intent(activity, UserLoginActivity.class);
                mainIntent.putExtra("flag", "zaiyan");
                mainIntent.putExtra("bundle", bundle);
                activity.startActivity(mainIntent);//跳转到登陆界面

            } else {
                ActivityLauncher.start(activity, DrugDetailsActivity.class, bundle);
            }
        }
    }

    /**
     * 打开同类药物列表
     */
    private void openSimilarList(String title, int tag) {
        // The tag comes from showSimilar, 4 for the target row and 3 for the indication row, and
        // the title is that row's class name or indication.
        Utility.startSimilarSearch(activity, 9, title, tag);
    }
}
