/*
 * Static helpers used across the app: styling brand names, building download paths and absolute
 * URLs, forgiving int parsing, result-code toasts, fade animations, and access to the activity
 * list in MyApplication.contexts. getTopActivity and exitApp read that list through a reference
 * captured when the enum class loads, so later changes to its contents show here, but assigning a
 * new list to MyApplication.contexts does not.
 */
package com.zensalio.drug.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.android.common.util.EmptyUtil;
import com.android.common.util.FileUtil;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.PhoneEvaluationAnalysis;
import com.zensalio.appconfig.AppConstants;
import com.zensalio.appconfig.Constants;
import com.zensalio.application.MyApplication;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.NewsManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

public enum Utility implements AppConstants {
    instance;

    /**
     * 将药品商品名称格式化,处理其中特殊字符
     * 给 "/" 前和字符串后面都加上 ® 符号
     *
     * @return 特定字符将以不同字体显示
     */
    public static CharSequence highlightBrand(DrugModel drugModel) {
        // drugModel must not be null; a null, empty or whitespace-only brand is returned
        // unchanged, without spans.
        String brandString = drugModel.brand;
        if (TextUtils.isEmpty(brandString) || TextUtils.getTrimmedLength(brandString) == 0) {
            return brandString;
        }
        // Adds a mark before each slash and one at the end: "A/B" becomes "A®/B®", with marks at
        // indices 1 and 4.
        String markedBrand = brandString.replace("/", "®/") + "®";
        SpannableString spannable = new SpannableString(markedBrand);
        int beginIndex = 0;
        while (true) {
            // Each mark found gets a superscript span and a 0.7 relative size span over that one
            // character; the search resumes one past it, so every mark is styled and the loop ends
            // when indexOf gives -1.
            beginIndex = markedBrand.indexOf("®", beginIndex);
            if (beginIndex == -1) {
                break;
            }
            spannable.setSpan(new SuperscriptSpan(), beginIndex, beginIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(0.7f), beginIndex, beginIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            beginIndex += + 1;
        }
        return spannable;
    }


    public static String getDownloadFile(int type, String id) {
        // id "42" becomes "/42.jpg", joined with appDownloadPath plus a slash; how type shapes the
        // path is decided by FileUtil.getFilePath.
        id = "/" + id + ".jpg";
        String downloadPath = ZensalioApi.appDownloadPath + "/";
        return FileUtil.getFilePath(downloadPath, id, type);
    }


    public static boolean isDrugEmpty(DrugModel drugModel) {
        // A null model counts as empty; otherwise EmptyUtil.isEmpty decides over the fields
        // listed.
        if (drugModel == null) return true;

        return EmptyUtil.isEmpty(drugModel.researchCode, drugModel.targets, drugModel.indication,
                drugModel.basicDescription, drugModel.patentExpirationDate, drugModel.patentExpirationDateCN,
                drugModel.drugType, drugModel.patentExpirationDate, drugModel.source, drugModel.profile,
                drugModel.approvedYearAll, drugModel.globalSales
        );
    }

    public static void fadeOut(FragmentActivity act, FrameLayout frameLayout) {
        Animation fade_out = AnimationUtils.loadAnimation(act, R.anim.fliter_fade_out_alpha);
        frameLayout.setVisibility(View.GONE);
        frameLayout.startAnimation(fade_out);
    }

    public static void fadeIn(FragmentActivity act, FrameLayout frameLayout) {
        Animation fade_out = AnimationUtils.loadAnimation(act, R.anim.fliter_fade_in_alpha);
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.startAnimation(fade_out);
    }

    public static void updateDownloadUrls(PhoneEvaluationAnalysis bean) {
        // Acts only when there are exactly three user entries and reads the third, index 2;
        // otherwise the NewsManager URLs keep their previous values.
        if (bean != null && bean.user != null && bean.user.size() == 3) {
            NewsManager newsManager = NewsManager.getInstance();
            PhoneEvaluationAnalysis.User.PhoneEvaluation android = bean.user.get(2).phoneEvaluation;
            if (android != null) {
                newsManager.setCnUrl(android.downloadAddressCn);
                newsManager.setEnUrl(android.downloadAddress);
            }
        }
    }


    public static String toAbsoluteUrl(String relativeUrl) {
        // relativeUrl must not be null. The base URL is cut after its last slash, so a base ending
        // in /api/v1 keeps /api/ and "img/a.png" is appended there; http and https URLs pass
        // unchanged.
        if (!relativeUrl.startsWith("http://") && !relativeUrl.startsWith("https://")) {
            String domain = ZensalioService.getBaseUrl();
            return domain.substring(0, domain.lastIndexOf("/") + 1) + relativeUrl;
        }
        return relativeUrl;
    }

    /**
     * 解析字符，不抛异常，失败返回 -1
     */
    public static Integer parseIntOrDefault(@NonNull String value) {
        Integer newVal;
        try {
            // Any exception, including NumberFormatException for null, empty or non-numeric text,
            // gives -1, so a real "-1" cannot be told apart from a failure.
            newVal = Integer.valueOf(value);
        } catch (Exception e) {
            newVal = -1;
        }
        return newVal;
    }

    /**
     * Shows the text of an older action's result code, the reply's "user" such as "903"
     * (Constants.messages, from 901 on); a reply with another code or none shows nothing.
     */
    public static void showResult(MyApplication app, String json) {
        try {
            // A missing "user" key gives an empty string, which parses to -1 and fails the range
            // check; malformed JSON is only logged.
            int code = parseIntOrDefault(new JSONObject(json).optString("user"));
            // code - 901 is the message index, checked against the array length so codes past its
            // end show nothing.
            if (code >= 901 && code - 901 < Constants.messages.length) {
                app.showToast(Constants.messages[code - 901]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

	/** activity堆栈容器 */
	private static ArrayList<Context> activityStack = MyApplication.contexts;

	/**
	 * 获取栈顶的activity，若经过正常的push操作，返回为正在执行交互的activity
	 *
	 * @return null / Context
	 */
	public static Context getTopActivity() {
		if (activityStack == null || activityStack.size() == 0) {
			return null;
		}

		// Every stacked Context must be an Activity, or this cast throws.
		Activity act = (Activity) activityStack.get(activityStack
				.size() - 1);
		// A finishing top is skipped and the entry below it is returned, without checking whether
		// that one is finishing too.
		if (act.isFinishing()) {
			if (activityStack.size() <= 1)
				return null;
			return activityStack.get(activityStack.size() - 2);
		}
		return act;
	}

	/**
	 * Finishes every activity on the stack, top first.
	 */
	public static void exitApp() {
		if (activityStack == null) {
			return;
		}
		for (int i = activityStack.size() - 1; i >= 0; i--) {
			((Activity) activityStack.get(i)).finish();
		}
	}

	/**
	 * 设置语言，重载app resources的current configuration
	 */
	public static void setLocale(Context context, Locale locale) {
		Resources resources = context.getResources();
		Configuration conf = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		// Writes the locale into the Configuration returned by getResources and applies it with
		// the unchanged display metrics, so later lookups through these Resources use the new
		// locale.
		conf.locale = locale;
		resources.updateConfiguration(conf, dm);
	}
}
