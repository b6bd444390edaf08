/*
 * Builds the full request URLs for the app's network calls. Nearly every method joins
 * ZensalioService.SERVICE_ROOT_URL with one query suffix constant from that class, such as
 * "?druglogin". No method keeps state, and each one reads those static fields at call time, so a
 * reassigned root or suffix shows up in every later result. Three methods differ: getKeyWord
 * percent-encodes user text into a fixed absolute address, getWebGouMaiUrl returns the separate
 * SERVICE_ROOT_URL1, and baseServiceUrl returns the root with no suffix.
 */
package com.zensalio.drug.framework;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Has no fields and every member is static, so callers never need an instance.
 */
public class Setting {

	/**
	 * Yields SERVICE_ROOT_URL followed by "?druglogin". Every suffix begins with "?", so the
	 * action name lands in the query string of the single interfaceController.do endpoint rather
	 * than in the path.
	 */
	public static String getLoginServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_LOGIN;
	}

	/**
	 * Resolves to the "?booklist" action. The string is concatenated again on each call and never
	 * cached.
	 */
	public static String getMainListUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_MAINLIST;
	}

	/**
	 * Resolves to "?bookzfbsuppliers". The related zfbinCreaseBusiness below uses the separate
	 * "?bookzfbbusiness" suffix.
	 */
	public static String getAliPayUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_PAY;
	}

	/**
	 * Resolves to "?bookwxsuppliers". wxinCreateBusiness below pairs with it through
	 * "?bookwxbusiness".
	 */
	public static String getWeixinPayUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_WEIXIN_PAY;
	}

	public static String getMoreBookUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_BOOK_MORE;
	}

	public static String getBookExchangeUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_BOOK_EXCHANGE;
	}

	/**
	 * The suffix used here is SERVICE_BOOK_BUY_RECORD, "?booksuppliersrecords". The bean record
	 * list comes from the next method, "?beansuppliersrecords".
	 */
	public static String getBookExchangeRecordUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_BOOK_BUY_RECORD;
	}

	public static String getBeanExchangeRecordUrk() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_BEAN_EXCHANGE_RECORD;
	}

	public static String getSampleMallUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_SAMPLE_SEARCH;
	}

	public static String zfbinCreaseBusiness() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.BOOKZFBBUSINESS;
	}

	public static String wxinCreateBusiness() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.BOOKWXBUSINESS;
	}

	/**
	 * Reads SHAREURL_SERVICE, not SERVICE_SHARE_URL. Both hold "?getshare", but changing only
	 * SERVICE_SHARE_URL leaves this result unchanged.
	 */
	public static String getShareUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SHAREURL_SERVICE;
	}

	/**
	 * Returns the root alone with no suffix, so a caller that appends its own action must supply
	 * the leading "?" itself.
	 */
	public static String baseServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL;
	}

	public static String bannerUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_LOADSEARCH_BANNER;
	}

	public static String sampleBannerUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_SAMPLE_BANNER;
	}

	public static String myFavoritesServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_GET_MY_FAVORITES;
	}

	public static String bookMarkServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_BOOKMARK;
	}

	public static String changeUserNameServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_CHANGE_NAME;
	}

	public static String changeUserPasswordServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_CHANGE_PWD;
	}

	/**
	 * Resolves to "?setup_pwd", while changeUserPasswordServiceUrl above resolves to
	 * "?change_pwd". They are two distinct server actions.
	 */
	public static String setUserPasswordServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SETTIN_CHANGE_PWD;
	}

	/**
	 * Resolves to "?phoneEdition".
	 */
	public static String reqeustUpdateUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.APKCHECKUPDATEURL;
	}

	public static String drugMakeDetailUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.DRUG_MAKE_DETAIL;
	}

	public static String getLogoutServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_LOGOUT;
	}

	/**
	 * The field SERVICE_PUSH_MSG_ holds "?drugbean", so that is the action this URL requests.
	 */
	public static String getPushModeUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_PUSH_MSG_;
	}

	public static String getDeviceInfoServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_DEVICES_INFO;
	}

	public static String getFeedbackServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_FEEDBACK;
	}

	public static String getSearchServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_SEARCH_CATEGORY;
	}

	public static String getTop50ServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_GET_TOP50;
	}

	public static String getStatisticServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_GET_STATISTICS;
	}

	public static String getDrugsAllServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_GET_ALL_DRUGS;
	}

	/**
	 * Resolves to "?getdrugid". getDrugTypeServiceUrl below uses "?getdrugtype".
	 */
	public static String getDrugIdsServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.GETDRUGIDS;
	}

	public static String getSearchFloatFrameUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_POST_FLOATIONG;
	}

	public static String getSearchStartPageUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_POST_STARTPAGE;
	}

	public static String getDrugTypeServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_GET_DRUG_TYPE;
	}

	public static String getQiandaoUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_POST_QIANDAO;
	}

	public static String getPhotoUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.Person_uplod_Photo;
	}

	// *********关键字提示**************//
	public static String getKeyWord(String searchTxt) {
		// Encodes the search text as UTF-8 form data so that spaces and non-ASCII characters
		// survive in the query string. For example, "a b" becomes "a+b", and a Chinese character
		// becomes three %XX escapes.
		String encoded;
		try {
			encoded = URLEncoder.encode(searchTxt, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this fallback to the raw, unencoded text
			// is not expected to run.
			encoded = searchTxt;
		}
		// This address is absolute and fixed, so the host and port chosen in ZensalioService do
		// not affect it.
		return "http://www.drugdata.example/web/productSearch/searchThink?searchtxt=" + encoded;
	}

	public static String getSmartSearch() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_SMART_SEARCH;
	}

	public static String getSmartBookSearch() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_SMART_BOOK_SEARCH;
	}

	public static String changeAliasUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_CHANGE_ALIAS;
	}

	// 杂质
	public static String getZaZhiUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_POST_ZAZHI;
	}

	// 购买
	public static String getGouMaiUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_POST_GOUMAI;
	}

	// 供应商
	public static String getSupplierUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_POST_supplie;
	}

	public static String getWebGouMaiUrl() {
		// Returns SERVICE_ROOT_URL1 unchanged. That is an absolute address not built from
		// SERVICE_ROOT_URL, so host selection does not apply.
		return ZensalioService.SERVICE_ROOT_URL1;
	}

	public static String getPhoneDrug() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_PHONEDRUG;
	}

	// 热词
	public static String getReCiUrl() {
		// Resolves to "?phoneKeyword". The book counterpart getBookReCiUrl uses "?bookKeyword".
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SEARVICE_POST_RECI;
	}
	// 评估
	public static String getNewDrugEval() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_EVAL;
	}

	public static String getInformation() {
		// Resolves to "?phonebrand".
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_GET_INFO;
	}

	// 替代
	public static String getSimilar() {
		// Resolves to "?drugsimilar". getSimilarMore uses "?drugsearchsimilar".
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_SIMILAR;
	}

	// 更多替代
	public static String getSimilarMore() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_SIMILAR_MORE;
	}

	// 购买...反馈
	public static String getFeedbackGouMaiUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_FEEDBACK_GOUMAI;
	}

	// 看药得分
	public static String getKanYao() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.LOOK_DRUG_JIFEN;
	}

	// 手机登录
	public static String getQQWXWBurl() {
		// Resolves to "?mobilelogin".
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.QQ_WX_WB_LOGIN_URL;
	}

	public static String getDXYZurl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.DX_YANZHENG_URL;
	}

	/**
	 * Resolves to "?mobileregistration". getTHIRD_PHONE_LOGIN below uses "?mobileverification".
	 */
	public static String getPHONE_LOGIN() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.DX_PHONE_LOGIN_URL;
	}

	// 第三方
	public static String getTHIRD_PHONE_LOGIN() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.THIRD_PHONE_LOGIN_URL;
	}

	// 分享
	public static String getSHARAD_YD_WX() {
		// Resolves to "?sharewx". getSHARAD_YD differs only by dropping "wx" ("?share").
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SHARAD_YD_WX;
	}

	public static String getSHARAD_YD() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SHARAD_YD;
	}

	// 找回密码
	public static String reqeustPasswordServiceUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_REQUEST_PWD;
	}

	// 找回用户
	public static String reqeustPasswordYonghuYZ() {
		// Resolves to "?resetusername". The next three methods resolve to "?resetpwVerification",
		// "?passwdVerification" and "?requestpasswd".
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.FORGETYONNGHUCUIZAI;
	}

	// 忘记密码-获取验证码
	public static String forgetHuoQuYZM() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.FORGETHUOQUYZM;
	}

	// 验证验证码
	public static String forgetHuoQuYZMYZ() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.FORGETHUOQUYZMYZ;
	}

	// 重置密码
	public static String forgetChoneZhiMiMa() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.CHONGZHIMIMA;
	}

	// 绑定邮箱
	public static String getBindEmail() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.BINDEMAIL;
	}

	// 购买使用样品url
	public static String getGou_shiyong_yangpin() {
		// Resolves to "?phonequestionnaire".
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.GOUMAI_SHIYONG_YANGPIN;
	}

	// 验证邮箱
	public static String getemail_bind_verify() {
		// Resolves to "?bindingVerification". getemail_verify_verifycode resolves to
		// "?bindingEmail".
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.EMAIL_BIND_VERTIFY;
	}

	// 确定提交验证码url
	public static String getemail_verify_verifycode() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.EMAIL_VERIFY_VERITYCODE;
	}

	// 换手机号 确定提交url
	public static String getPhone_change_que() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.CHANG_PHONE;
	}

	// 书籍详情页

	public static String getBookDetatil() {
		// Resolves to "?bookdetails", a different action from getBookDetailUrl's "?bookbean".
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.BOOKDETAILS;
	}

	// 交换虫豆
	public static String getBeanExchangeTips() {
		// Uses BEANEXCHANETIPS, the "?bookExchangeconfig" action. The HTML terms page is the
		// separate absolute SERVICE_BEANEXCHANGE_TIPS in ZensalioService.
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.BEANEXCHANETIPS;
	}

	// 书籍列表
	public static String getbooktolist() {
		// Gives the same result as getBookToList, because SEARVICE_bookto_list and NEWBOOKLIST
		// both hold "?booktolist". They are separate fields, so editing one leaves the other
		// method's URL as it was.
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SEARVICE_bookto_list;
	}

	// 分类书籍
	public static String getBookTypeList() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.BOOKLISTTYPE;
	}

	// 书籍banner条
	public static String getBookBanner() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.BOOKBANNER;
	}

	// 新的书籍列表
	public static String getBookToList() {
		// Matches getbooktolist in value but reads NEWBOOKLIST.
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.NEWBOOKLIST;
	}
	
	// 书籍关键字
	public static String getBookReCiUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.BOOK_SEARVICE_POST_RECI;
	}

	// 书籍
	public static String getBookDetailUrl() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.BOOKDETAIL;
	}

	// 书架list
	public static String getBookShelfUrl() {
		// Resolves to "?BookShelflist". The add and delete methods below use "?BookShelfadd" and
		// "?BookShelfdel", with the capital B kept as written.
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.BOOKSHELF;
	}

	// 添加到书架
	public static String getBookShelfAdd() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.BOOKSHELFADD;
	}

	// 从书架删除
	public static String getBookShelfDel() {
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.BOOKSHELFDEL;
	}

	// 验证码测试

	public static String getTestVerficode() {
		// Resolves to "?getverification".
		return ZensalioService.SERVICE_ROOT_URL + ZensalioService.VERFICODE_TEST;
	}

}
