/*
 * Static helpers for the app's screens: an activity stack, dialogs, favorite toggling, list
 * comparison and navigation. The activity stack is the same list as MyApplication.contexts, so
 * pushes and pops here change what the application sees. The navigation helpers are chains of
 * overloads that fill in defaults and end in one start method each. The favorite helpers edit a
 * DrugModel's favorite and flagcounter strings in place and then post events so other screens can
 * follow.
 */
package com.zensalio.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensalio.appconfig.AppConstants;
import com.zensalio.application.MyApplication;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.drug.ui.drug_library.PtrMyFilterListActivity;
import com.zensalio.drug.util.SearchUtil;
import com.zensalio.drug.webviews.WebUrlActivity;
import com.zensalio.drug.activity.user.UserLoginActivity;
import com.zensalio.manager.FavoriteManager;
import com.zensalio.drug.widget.DialogBuilder;
import com.zensalio.model.DrugModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 单例辅助性方法工具类 
 * 
 */  
public enum Utility implements AppConstants {
	/**
	 * The single enum constant is the one AppConstants instance; every helper here is static.
	 */
	instance;
	
	/** activity堆栈容器 */
	private static ArrayList<Context> activityStack = MyApplication.contexts;
	
	/**
	 * Activities must push themselves in order of appearance for getTopActivity to return the
	 * screen in front.
	 */
	public static void pushActivity(Context activity) {
		if (activityStack != null)
			activityStack.add(activity);
	}
	
	public static void popActivity(Context activity) {
		if (activityStack != null)
			activityStack.remove(activity);
	}
	
	/**
	 * 获取栈顶的activity，若经过正常的push操作，返回为正在执行交互的activity
	 * 
	 * @return null / Context
	 */
	public static Context getTopActivity() {
		if (activityStack == null || activityStack.size() == 0) {
			return null;
		}
		
		// The cast assumes every pushed Context is an Activity; any other Context throws
		// ClassCastException here.
		Activity act = (Activity) activityStack.get(activityStack
				.size() - 1);
		// If the top activity is finishing, the one below it is returned: with a stack of [A, B]
		// and B finishing, the result is A. A lone finishing activity gives null, and the one
		// below is not itself checked.
		if (act.isFinishing()) {
			if (activityStack.size() <= 1)
				return null;
			return activityStack.get(activityStack.size() - 2);
		}
		return act;
	}
	
	/**
	 * 判断当前activity是否属于task根
	 */
	public static boolean isTaskRootActivity() {
		Context context = MyApplication.appContext;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks only for the front task, so the decision rests on that task's activity count.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);

		if (null != tasks) {
			ActivityManager.RunningTaskInfo taskInfo = tasks.get(0);
			// More than one activity in the front task means the caller is not the root; a null
			// task info or a count of one or fewer counts as root.
			if (null != taskInfo && taskInfo.numActivities > 1) {
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	/**
	 * 显示返回对话框
	 */
	public static void showBackDialog(final Context context) {
		// Yes runs BackConfirmListener; Cancel only closes the dialog.
		BackConfirmListener listener = new BackConfirmListener(context);
		
		new DialogBuilder(context).builder().setTitle(R.string.alert_title).setMessage(
				R.string.back_message).setPositiveButton(R.string.yes, listener).setNegativeButton(
				R.string.cancel, null).show();
	}
	
	/**
	 * 为药品名填充品牌列表，若有多个品牌则以"/"分割
	 * 
	 * @param listbrands 需要填充brand的容器
	 */
	public static void showBrands(Context context,
			LinearLayout listbrands, DrugModel item) {
		String brands = item.brand;

		listbrands.removeAllViews();
		// "A/B/C" becomes three views reading "A", "/B" and "/C", so the row reads like the
		// original. split drops trailing empty parts, so "A/" gives only "A".
		if (brands.contains("/")) {
			String[] arr = brands.split("/");
			for (int i = 0; i < arr.length; i++) {
				View view = View.inflate(context, R.layout.brand_item, null);
				TextView textview = (TextView) view
						.findViewById(R.id.drug_brand);
				textview.setText(i == 0 ? arr[i] : "/" + arr[i]);
				listbrands.addView(view);
			}
		} else {
			View vbrand = View.inflate(context, R.layout.brand_item, null);
			TextView tbrand = (TextView) vbrand.findViewById(R.id.drug_brand);
			tbrand.setText(brands);
			listbrands.addView(vbrand);
		}
	}
	
	/**
	 * 对单个被点击的fav image view做状态设置，是否被选中
	 */
	public static void setFavoriteState(ImageView view, DrugModel item) {
		// Only exactly "1" marks the view selected; an empty string or any other value clears it.
		view.setSelected(item.favorite.length() > 0
				&& item.favorite.equals("1"));
	}
	
	/**
	 * 与服务器端同步收藏夹
	 */
	public static void syncFavorites(FragmentActivity activity) {
		// The sync is queued through HandlerHolder instead of running within this call.
		HandlerHolder.post(new SyncTask(activity));
	}
	
	/**
	 * 收藏夹改变后的处理
	 */
	public static void onFavoriteChanged(final Activity activity, final DrugModel item) {
		// toggleFavorite returns the state before the flip, so false here means the drug was just
		// added.
		boolean isFavorite = toggleFavorite(item);
		
		// 仅在新增收藏时触发
		if (!isFavorite) {
			EventManager.getInstance().post("event_change_favicon_success", activity, null);
		}
		
		// 在详情页中收藏状态改变时，通知列表同步
		if (activity instanceof DrugDetailsActivity) {
			// The details screen passes the changed item so lists showing the same drug can update
			// their copy.
			EventManager.getInstance().post("event_change_favicon_inlist", null, item);
		}
	}
	
	/**
	 * 收藏状态的更新处理，item的同步处理
	 * 
	 * @return 更新前是否已收藏
	 */
	private static boolean toggleFavorite(final DrugModel item) {
		// 药品状态更新
		boolean isFavorite = item.favorite.equals("1");

		// "1" becomes "0" and every other value becomes "1". The counter moves to match: "5"
		// becomes "4" on removal and "6" on adding. flagcounter must parse as an int, or a
		// NumberFormatException is thrown after favorite has already flipped.
		item.favorite = isFavorite ? "0" : "1";
		int count = Integer.parseInt(item.flagcounter);
		item.flagcounter = isFavorite ? (--count + "") : (++count + "");
		
		return isFavorite;
	}
	
	/**
	 * 设置语言，重载app resources的current configuration
	 */
	public static void setLocale(Context context, Locale locale) {
		Resources resources = context.getResources();
		Configuration conf = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		// Changes the Configuration object held by these Resources and reapplies it, so later
		// string lookups and getCountry use the new locale.
		conf.locale = locale;
		resources.updateConfiguration(conf, dm);
	}
	
	/**
	 * 检查数据，无搜索结果提示
	 */
	public static void showNoDataDialog(Context context) {
		new DialogBuilder(context).builder().setMessage(R.string.request_nodata).setPositiveButton(
				R.string.yes, null).setCancelable(false).show();
	}
	
	/**
	 * 计算两个列表元素的出现次数
	 * 
	 * @return 以单个元素为key，出现次数为value的元素映射表
	 */
	public static <T> Map<T, Integer> countElements(List<T> aList, List<T> bList) {
		Map<T, Integer> resultTable = new HashMap<>(aList.size() + bList.size());

		// After the swap, bList is the longer list. Each of its distinct elements maps to 1, and
		// each occurrence in the shorter list adds 1, or sets 0 if the key is absent. With a=[x,y]
		// and b=[x,z,w] the result is x=2, y=0, z=1, w=1. A y appearing twice in the shorter list
		// goes 0 and then 1.
		if (bList.size() < aList.size()) {
			List<T> tempList = bList;
			bList = aList;
			aList = tempList;
		}

		for (T elem : bList) {
			resultTable.put(elem, 1);
		}

		for (T elem: aList) {
			Integer count = resultTable.get(elem);
			// 如果已经存在则count+1，否则把value设为0
			if (count != null) {
				resultTable.put(elem, count + 1);
			} else {
				resultTable.put(elem, 0);
			}
		}

		return resultTable;
	}
	
	/**
	 * 比较两组集合中的元素是否完全相等
	 * 
	 * @return true / false
	 */
	public static <T extends Comparable<T>> boolean isSameElements(List<T> aList
			, List<T> bList) {		
		boolean sameElements = false;
		
		int aLength = aList.size();
		int bLength = bList.size();
		
		if (aLength == bLength) {
			// Both lists are sorted in place, so callers see them reordered; they must be mutable
			// and hold no nulls.
			Collections.sort(aList);
			Collections.sort(bList);
			
			// Sorted lists of equal length match pairwise only if they hold the same elements with
			// the same multiplicities: [b,a] and [a,b] give true, and [a,a] and [a,b] give false.
			for (int index = 0; index < aLength; index++) {
				if (aList.get(index).equals(bList.get(index)) == false)
					return sameElements;
			}
			sameElements = true;
		}
		
		return sameElements;
	}
	
	/**
	 * 获取国家代码
	 */
	public static String getCountry(Context context) {
		Locale currentLocale = context.getResources().getConfiguration().locale;
		return currentLocale.getCountry();
	}

	/** 打开药品分类 */
	public static void openFilterList(Context context,
			String key, int counts, int cls) {
		// Each overload below fills defaults (item type 0, no new-drug list, isnew 0, tag 0, order
		// 0) and hands off to startFilterListActivity, where counts becomes the search type and
		// isnew == 1 requests a new task.
		openFilterListInCategory(context, key, counts, cls, null);
	}
	public static void openFilterListInCategory(Context context,
			String key, int counts, int cls, List<String> arryNewDrugs) {		
		openFilterListByTypeInCategory(context, 0, key, counts, cls, arryNewDrugs);
	}
	public static void openFilterListByType(Context context, int itemType,
			String key, int counts, int cls) {
		openFilterListByTypeInCategory(context, itemType, key, counts, cls, null);
	}
	public static void openFilterListByTypeInCategory(Context context,
			int itemType, String key, int counts, int cls, List<String> arryNewDrugs) {
		openFilterListWithPaging(context, itemType, key, counts, cls, arryNewDrugs, 0, 0);
	}
	public static void openFilterListWithPaging(Context context,
			int itemType, String key, int counts, int cls, List<String> arryNewDrugs, int isnew, int tag) {
		startFilterListActivity(context, itemType, key, 0, counts, cls, arryNewDrugs, isnew, tag);
	}
	public static void startFilterListActivity(Context context, int itemType, String key,
			int order,int counts, int cls, List<String> arryNewDrugs, int isnew, int tag) {
		// A null or empty list is sent as "".
		SearchUtil.startSearch(new SearchUtil.Builder(context).itemType(itemType).name(key).order(order)
				.type(counts).newDrugs(joinWithComma(arryNewDrugs)).newTask(isnew == 1).build());
	}

	/** 打开网页 */
	public static void openWebUrl(Context context, String pageUrl) {
		startWebUrlActivity(context, pageUrl, 0, 0);
	}	
	public static void openWebUrlWithTag(Context context, String pageUrl, int tag) {
		startWebUrlActivity(context, pageUrl, 0, tag);
	}
	/**
	 * Only an isnew of 1 adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from a
	 * non-Activity context. Any other value starts in the caller's task.
	 */
	public static void startWebUrlActivity(Context context, String pageUrl, int isnew, int tag) {
		Intent intent = new Intent(context, WebUrlActivity.class);
		intent.putExtra("url", pageUrl);
		if (isnew == 1)
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("tag", tag);
		context.startActivity(intent);
	}
	/** 打开药品详情 */
	public static void openDrugDetails(Context context, DrugModel item) {
		startDrugDetailsActivity(context, item, 0, 0);
	}
	public static void openDrugDetailsWithFlag(Context context, DrugModel item, int isnew) {
		startDrugDetailsActivity(context, item, isnew, 0);
	}
	public static void startDrugDetailsActivity(Context context, DrugModel item, int isnew, int tag) {
		Intent intent = new Intent(context, DrugDetailsActivity.class);
		// Only the drug's nid is sent to the details screen.
		intent.putExtra("nid", item.nid);
		if (isnew == 1)
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("tag", tag);
		context.startActivity(intent);
	}
	/** 从code值打开药品分类 */
	public static void openFilterListFromCode(Context context, String code) {
		parseAndOpenFilterList(context, code, 0, 0);
	}	
	public static void openFilterListFromCodeWithTag(Context context, String code, int tag) {
		parseAndOpenFilterList(context, code, 0, tag);
	}
	public static void parseAndOpenFilterList(Context context, String code, int isnew, int tag) {
		String value = code;
		// The code has the form "count:key". For example, "3:abc" opens the list for key "abc"
		// with counts 3 and cls -1. A missing or empty key opens nothing, "3:a:b" uses only "a",
		// and a non-numeric count throws NumberFormatException.
		String[] arr = value.split(":");
		if (arr.length >= 2 && arr[1] != null && arr[1].length() > 0) {
			openFilterListWithPaging(context, 0, arr[1], Integer.parseInt(arr[0]), -1, null, isnew, tag);
		}
	}
	/** 连接列表元素，以","分隔元素 */
	public static String joinWithComma(List<String> list) {
		// [a, b, c] gives "a,b,c", and a single element is returned without commas. Null entries
		// appear as "null".
		if (list != null && list.size() != 0) {
			 boolean notFirstTime = false;
			StringBuilder sb = new StringBuilder();
			for (String value : list) {
				if (notFirstTime) {
					sb.append(",");
					sb.append(value);
				}
				else {
					notFirstTime = true;
					sb.append(value);
				}
			}
			return sb.toString();
		} else
			return "";
	}
	
	/**
	 * log out and show the login prompt
	 */
	public static void logoutAndPromptLogin(Activity activity) {
		// 获取状态置为未登录
		UserManager.getInstance().userLogout();
		// The saved credentials are cleared as well, so a stored login cannot restore the session.
		PreferenceHelper.remove(activity, "username");
		PreferenceHelper.remove(activity, "password");

		// 显示弹框
		final Activity activityTmp = activity;
		DialogBuilder dialogBuilder = new DialogBuilder(activityTmp).builder().setTitle(R.string.activirty_favorites_nodata_title).setMessage(R.string.other_is_login);
		
		// The dialog has only a confirm button, which runs LoginAgainListener.
		dialogBuilder.setPositiveButton(R.string.yes, new LoginAgainListener(activityTmp));
		dialogBuilder.show();
	}	
	
	/**
	 * 请求失败时提示错误信息
	 */
	public static void showExceptionDialog(Activity activity, String errMsg) {
		// Uses the platform AlertDialog directly instead of DialogBuilder, with the error text
		// shown as given.
		new AlertDialog.Builder(activity).setTitle(R.string.alert_title).setMessage(errMsg)
				.setPositiveButton(R.string.yes, null).show();
	}

	/**
	 * 判断登录是否成功
	 */
	public static boolean isLoginSuccess(String loginContent) {
		// {"success":true,"user":"bob"} or a success without a user gives true. A user made only
		// of digits, including an empty one, gives false, as do a false or missing success and
		// malformed JSON. A non-boolean success also throws JSONException here and gives false.
		try {
			JSONObject result = new JSONObject(loginContent);
			if (result.has("success")) {
				if (result.getBoolean("success")) {
					if (result.has("user")) {
						String value = result.getString("user");
						if (Pattern.compile("[0-9]*").matcher(value).matches())
							return false;
						else
							return true;
					}
					return true;
				} else
					return false;
			}
		} catch (JSONException exce) {
			exce.printStackTrace();
		}
		
		return false;
	}

	public static void onFavoriteClick(Activity activity, View v,
			DrugModel curDrug) {
		// Any null argument makes the click do nothing.
		if (activity == null || curDrug == null || v == null)
			return;
		
		boolean isLogin = UserManager.getInstance().isUserLogin();
		// 如果未登录获取状态则弹登录界面
		if (!isLogin) {
			// 登录
			Intent intent = new Intent(activity, UserLoginActivity.class);
			// The sender extra is 1 from the details screen and 0 from the filter list, and is
			// omitted for any other caller.
			intent.putExtra("flag", "favorites");
			if (activity instanceof DrugDetailsActivity) {
				intent.putExtra("sender", 1);
			} else if (activity instanceof PtrMyFilterListActivity) {
				intent.putExtra("sender", 0);
			}
			
			activity.startActivity(intent);
		}
		else {
			// When logged in, the click goes to confirmRemoveFavorite, which either asks before
			// removing or adds at once.
			Utility.confirmRemoveFavorite(activity, curDrug);
		}
	}
	
	/** 确认删除收藏的药品 */
	public static void confirmRemoveFavorite(final Activity activity, DrugModel model) {
		final DrugModel item = model;
		
		if (activity == null || item == null)
			return;
		
		// Removing a favorite (exactly "1") asks for confirmation first. Adding goes straight to
		// FavoriteManager with no dialog.
		if (item.favorite.equals("1")) {
			RemoveFavoriteListener listener = new RemoveFavoriteListener(
					activity, item);
			new DialogBuilder(activity).builder().setTitle(R.string.alert_title).setMessage(
					R.string.remove_fav).setPositiveButton(R.string.yes, listener).setNegativeButton(
					R.string.cancel, null).show();
		}
		else {
			// 添加收藏
			FavoriteManager.getInstance().addFavorite(activity, item);
		}
	}
	
	/**
	 * 返回主界面
	 */
	public static void returnToMain(Activity context) {

		// overridePendingTransition has to follow the start call for the fade to apply, and finish
		// then closes the current screen.
		ActivityNavigator.navigateTo(context, MainActivity.class);
		// 关闭当前activity时添加淡出的动画
		context.overridePendingTransition(R.anim.activity_fade_in,
				R.anim.activity_fade_out);
		context.finish();
	}
}
