/*
 * Block of two evaluation banners, new-drug valuation and patent analysis, inside one container
 * that setData shows or hides. refreshViews shows the container only when the model has at least
 * two users, both with an evaluation, and the first one's whetherForce is non-zero. It then loads
 * Chinese or English images according to the saved locale code and gives each banner a click
 * listener bound to its evaluation. onEvaluationClick routes by the evaluation's navto value to a
 * drug detail page, a web page or a search.
 */
package com.zensalio.drug.widget.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.LocaleUtil;
import com.android.customviews.percent.PercentRelativeLayout;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.PhoneEvaluationAnalysis;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.newslist.NewsDetailActivity;
import com.zensalio.drug.util.SearchUtil;

import java.util.ArrayList;

public class PhoneEvaluationAnalysisView extends PercentRelativeLayout {
    @BindView(R.id.rl_zixun_xinyao_zhuanli)
    protected RelativeLayout mRlZixunXinyaoZhuanli;
    @BindView(R.id.newdrug_valuation)
    protected ImageView      mNewdrugValuation;
    @BindView(R.id.patent_analysis)
    protected ImageView      mPatentAnalysis;
    /**
     * Package-visible so the static click handlers below can start activities with it.
     */
    Context context;
    private PhoneEvaluationAnalysis analysis;
    /**
     * Read once when the view is built, so this view does not pick up a locale change made after
     * construction.
     */
    private String                  countryCode;

    public PhoneEvaluationAnalysisView(Context context) {
        this(context, null);

    }

    public PhoneEvaluationAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneEvaluationAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        countryCode = LocaleUtil.getSavedLocaleCode(context);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            ButterKnife.bind(this);

            // These first listeners stay in place until refreshViews shows the banners, when
            // bindClickTarget replaces both.
            mNewdrugValuation.setOnClickListener(PhoneEvaluationViewClickListener.create(this));
            mPatentAnalysis.setOnClickListener(PhoneEvaluationActionClickListener.create(this));

        }
    }

    // Opens the URL held in the clicked view's tag.
    static void onValuationClick(PhoneEvaluationAnalysisView view, View clicked) {
        // This handler needs a String tag; the link goes to NewsDetailActivity only when
        // ensureYouZan returns true.
        if (YouzanActivity.ensureYouZan(view.context, (String) clicked.getTag())) {
            NewsDetailActivity.start(view.context, (String) clicked.getTag());
        }
    }

    // Opens the URL held in the clicked view's tag.
    static void onPatentAnalysisClick(PhoneEvaluationAnalysisView view, View clicked) {
        // The patent banner follows the same flow: a false ensureYouZan result leaves the tap
        // unhandled here.
        if (YouzanActivity.ensureYouZan(view.context, (String) clicked.getTag())) {
            NewsDetailActivity.start(view.context, (String) clicked.getTag());
        }
    }

    public void setData(PhoneEvaluationAnalysis analysisData) {
        analysis = analysisData;
        refreshViews();
    }

    private void refreshViews() {

        // Both stay null unless at least two users exist, which sends the too-short case into the
        // hidden branch below.
        PhoneEvaluationAnalysis.User.PhoneEvaluation phoneEvaluation1 = null;
        PhoneEvaluationAnalysis.User.PhoneEvaluation phoneEvaluation2 = null;

        if (analysis == null) {
            mRlZixunXinyaoZhuanli.setVisibility(GONE);
        } else {
            ArrayList<PhoneEvaluationAnalysis.User> users = analysis.user;
            if (users != null) {
                if (users.size() >= 2) {
                    phoneEvaluation1 = users.get(0).phoneEvaluation;
                    phoneEvaluation2 = users.get(1).phoneEvaluation;
                }

                // For example, a list of one user, or two users where either lacks
                // phoneEvaluation, hides the container.
                if (phoneEvaluation1 == null || phoneEvaluation2 == null) {
                    mRlZixunXinyaoZhuanli.setVisibility(GONE);
                } else {

                    // Only the first evaluation's whetherForce decides visibility; the second
                    // one's value is not checked.
                    if (phoneEvaluation1.whetherForce == 0) {
                        mRlZixunXinyaoZhuanli.setVisibility(GONE);
                    } else {
                        mRlZixunXinyaoZhuanli.setVisibility(VISIBLE);

                        // An empty code or "cn", in any case, picks the Chinese images; every other
                        // code picks the English ones.
                        if (TextUtils.isEmpty(countryCode) || countryCode.equalsIgnoreCase("cn")) {
                            //中文
                            Glide.with(context)
                                    .load(phoneEvaluation1.phoneEvaluationCnimg)
                                    .into(mNewdrugValuation);
                            Glide.with(context)
                                    .load(phoneEvaluation2.phoneEvaluationCnimg)
                                    .into(mPatentAnalysis);

                        } else {

                            Glide.with(context)
                                    .load(phoneEvaluation1.phoneEvaluationEnimg).
                                    into(mNewdrugValuation);
                            Glide.with(context)
                                    .load(phoneEvaluation2.phoneEvaluationEnimg)
                                    .into(mPatentAnalysis);
                        }

                        // The tags carry the evaluation objects so that bindClickTarget can read
                        // them back.
                        mNewdrugValuation.setTag(phoneEvaluation1);
                        mPatentAnalysis.setTag(phoneEvaluation2);
                        bindClickTarget(mNewdrugValuation);
                        bindClickTarget(mPatentAnalysis);
                    }


                }
            } else {
                mRlZixunXinyaoZhuanli.setVisibility(GONE);
            }
        }

    }


    /**
     * Only a tagged banner gets a listener. Its URL follows the same locale rule as the images:
     * downloadAddressCn for an empty or "cn" code, and downloadAddress otherwise.
     */
    private void bindClickTarget(ImageView imageView) {
        if (imageView.getTag() != null) {
            PhoneEvaluationAnalysis.User.PhoneEvaluation phoneEvaluation = (PhoneEvaluationAnalysis.User.PhoneEvaluation) imageView
                    .getTag();
            imageView.setOnClickListener(
                    PhoneEvaluationItemClickListener.create(this, phoneEvaluation,
                            TextUtils.isEmpty(countryCode) || countryCode.equalsIgnoreCase("cn") ?
                            phoneEvaluation.downloadAddressCn :
                            phoneEvaluation.downloadAddress));
        }
    }

    // Navigates according to the evaluation's target type.
    static void onEvaluationClick(PhoneEvaluationAnalysisView view,
                                  PhoneEvaluationAnalysis.User.PhoneEvaluation evaluation,
                                  String url, View clicked) {
        // A switch on a String needs navto to be non-null; an unknown value does nothing.
        switch (evaluation.navto) {
            case "detail": {
                // A non-empty nid opens the details page by ID; otherwise the detail object itself
                // is passed, and a missing detail opens nothing.
                String nid = evaluation.detail != null ? evaluation.detail.nid : null;
                if (!TextUtils.isEmpty(nid)) {
                    DrugDetailsActivity.start(view.context, nid);
                    break;
                }
                if (evaluation.detail != null) {
                    DrugDetailsActivity.start(view.context, evaluation.detail);
                }
                break;
            }
            case "weburl":
                // For weburl, the URL chosen in bindClickTarget is used, and only when
                // ensureYouZan returns true.
                if (YouzanActivity.ensureYouZan(view.context, url)) {
                    NewsDetailActivity.start(view.context, url);
                }
                break;
            case "list":
                // The list target needs no URL or locale; only evaluation.list is used.
                SearchUtil.openSearchFromText(view.context, evaluation.list);
                break;
            default:
                break;
        }
    }
}
