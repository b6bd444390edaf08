/*
 * Defines the server address and the action suffixes that Setting joins into request URLs. Static
 * initializers run top to bottom when the class loads. getHostName and getPORT supply HOST_NAME
 * and PORT first, and then SERVICE_ROOT_URL and the absolute HTML page addresses are built from
 * them once. Each suffix is "?" plus an action name, meant to follow SERVICE_ROOT_URL. All fields
 * are public, static and not final, so any code can reassign them at run time.
 */
package com.zensalio.drug.framework;

public class ZensalioService {

	/**
	 * Must stay above every field built from it. Static initializers run in textual order, so a
	 * field that used HOST_NAME before this line ran would see null and embed the text "null".
	 */
	public static String HOST_NAME = getHostName();
	public static String PORT = getPORT();

	/**
	 * Computed once during class initialization. Reassigning HOST_NAME or PORT later does not
	 * update it, while reassigning this field itself changes every URL Setting builds afterwards.
	 */
	public static String SERVICE_ROOT_URL = HOST_NAME + ":" + PORT + "/zensalio-server/interfaceController.do";

	/**
	 * An absolute address independent of HOST_NAME and PORT, returned as it is by
	 * Setting.getWebGouMaiUrl.
	 */
	public static String SERVICE_ROOT_URL1 = "http://service.drugdata.example/zensalioMall/purchase/appPurchase.action";;
	public static String YANGPIN_XIADAN = "http://10.10.10.89:81/web/order_app/place";// 使用样品，下单

	/**
	 * Evaluates to "?booklist". The "?" + name form used here and the single-literal form used
	 * further down give identical strings.
	 */
	public static String SERVICE_MAINLIST = "?" + "booklist";

	public static String SERVICE_PAY = "?" + "bookzfbsuppliers";
	public static String SERVICE_WEIXIN_PAY = "?" + "bookwxsuppliers";
	public static String SERVICE_BOOK_EXCHANGE = "?" + "bookExchange";
	public static String SERVICE_BEAN_EXCHANGE_RECORD = "?" + "beansuppliersrecords";
	public static String SERVICE_BOOK_MORE = "?" + "relevantbook";
	public static String SERVICE_BOOK_BUY_RECORD = "?" + "booksuppliersrecords";
	public static String SERVICE_POST_FLOATIONG = "?" + "phoneFloating";
	public static String SERVICE_POST_STARTPAGE = "?" + "phoneStartPage";
	public static String SERVICE_SAMPLE_SEARCH = "?" + "samplesearch";
	/**
	 * Holds the same "?getshare" as SHAREURL_SERVICE below, but Setting.getShareUrl reads the
	 * latter.
	 */
	public static String SERVICE_SHARE_URL = "?" + "getshare";

	public static String SERVICE_SAMPLE_BANNER = "?" + "samplebanner";
	public static String SERVICE_GET_MY_FAVORITES = "?" + "favorite";
	public static String SERVICE_GET_TOP50 = "?" + "drugtop";
	public static String SERVICE_SEARCH_CATEGORY = "?" + "drugsearch";
	public static String SERVICE_GET_ALL_DRUGS = "?" + "druglist";
	public static String SERVICE_GET_STATISTICS = "?" + "stats_graphs";
	public static String SERVICE_LOGOUT = "?" + "druglogout";
	public static String SERVICE_LOGIN = "?" + "druglogin";
	public static String SERVICE_REGISTER = "?" + "drugregistration";
	public static String SERVICE_BOOKMARK = "?" + "bookmark";
	public static String SERVICE_REQUEST_PWD = "?" + "requestpw";
	public static String SERVICE_CHANGE_PWD = "?" + "change_pwd";
	public static String SETTIN_CHANGE_PWD = "?" + "setup_pwd";
	public static String SERVICE_CHANGE_NAME = "?" + "change_name";
	public static String SERVICE_DEVICES_INFO = "?" + "information";
	public static String SERVICE_PUSH_MSG_ = "?" + "drugbean";
	public static String SERVICE_POST_QIANDAO = "?" + "usersign";
	public static String SERVICE_FEEDBACK = "?" + "feedback";
	public static String SERVICE_FEEDBACK_GOUMAI = "?" + "feedsuppliers";
	public static String SERVICE_LOADSEARCH_BANNER = "?" + "banner";
	
	/**
	 * Like the page addresses below it, this is a full static HTML address built from HOST_NAME
	 * and PORT, not an interfaceController.do action, so it is never appended to SERVICE_ROOT_URL.
	 * It is fixed at class initialization.
	 */
	public static String SERVICE_ABOUT = HOST_NAME + ":" + PORT + "/zensalio-server/plug-in/drug/drugPolicyHtml/drugAbout_1.html";
	public static String SERVICE_ABOUT_CN = HOST_NAME + ":" + PORT + "/zensalio-server/plug-in/drug/drugPolicyHtml/drugAboutCn_1.html";
	
	public static String SERVICE_PRIVACY = HOST_NAME + ":" + PORT + "/zensalio-server/plug-in/drug/drugPolicyHtml/drugPolicy_35.html";
	public static String SERVICE_PRIVACY_CN = HOST_NAME + ":" + PORT + "/zensalio-server/plug-in/drug/drugPolicyHtml/drugPolicyCn_35.html";
	
	public static String SERVICE_BEANEXCHANGE_TIPS = HOST_NAME + ":" + PORT + "/zensalio-server/plug-in/drug/drugPolicyHtml/termsService_1.html";
	public static String SERVICE_BEANEXCHANGE_TIPS_CN = HOST_NAME + ":" + PORT + "/zensalio-server/plug-in/drug/drugPolicyHtml/termsServiceCn_1.html";

	/**
	 * Each loyalty page has a plain variant and a "cn-" prefixed variant, and the two differ only
	 * in file name.
	 */
	public static String SERVICE_JIFEN = HOST_NAME + ":" + PORT + "/zensalio-server/plug-in/drug/loyalty/jf.html";
	public static String SERVICE_JIFEN_CN = HOST_NAME + ":" + PORT + "/zensalio-server/plug-in/drug/loyalty/cn-jf.html";
	public static String SERVICE_ERARN_JIFEN = HOST_NAME + ":" + PORT + "/zensalio-server/plug-in/drug/loyalty/points.html";
	public static String SERVICE_ERARN_JIFEN_CN = HOST_NAME + ":" + PORT + "/zensalio-server/plug-in/drug/loyalty/cn-points.html";

	/**
	 * From here on, suffixes are written as single literals, and they are appended exactly like
	 * the "?" + name ones above.
	 */
	public static String APKCHECKUPDATEURL = "?phoneEdition";
	public static String DRUG_MAKE_DETAIL = "?phoneRoute";
	public static String GETDRUGIDS = "?getdrugid";
	public static String SERVICE_GET_DRUG_TYPE = "?getdrugtype";
	public static String Person_uplod_Photo = "?uploadfile";
	public static String SERVICE_POST_ZAZHI = "?phoneImpurity";
	public static String SERVICE_POST_GOUMAI = "?phoneChemistry";
	public static String SERVICE_POST_supplie = "?phonesuppliers";
	public static String SERVICE_SMART_SEARCH = "?smartsearch";
	public static String SERVICE_SMART_BOOK_SEARCH = "?booksearch";
	public static String SERVICE_CHANGE_ALIAS = "?change_alias";
	public static String SERVICE_PHONEDRUG = "?phonedrug";
	public static String SEARVICE_POST_RECI = "?phoneKeyword";
	public static String SERVICE_EVAL = "?phonetoevaluation";
	public static String SERVICE_GET_INFO = "?phonebrand";
	public static String SERVICE_SIMILAR = "?drugsimilar";
	public static String SERVICE_SIMILAR_MORE = "?drugsearchsimilar";
	public static String LOOK_DRUG_JIFEN = "?medicine";
	public static String QQ_WX_WB_LOGIN_URL = "?mobilelogin";
	public static String DX_YANZHENG_URL = "?phoneVerification";
	public static String DX_PHONE_LOGIN_URL = "?mobileregistration";
	public static String THIRD_PHONE_LOGIN_URL = "?mobileverification";
	public static String SHARAD_YD_WX = "?sharewx";
	public static String SHARAD_YD = "?share";
	public static String BOOKZFBBUSINESS = "?bookzfbbusiness";
	public static String BOOKWXBUSINESS = "?bookwxbusiness";
	public static String FORGETYONNGHUCUIZAI = "?resetusername";
	public static String FORGETHUOQUYZM = "?resetpwVerification";
	public static String FORGETHUOQUYZMYZ = "?passwdVerification";
	public static String CHONGZHIMIMA = "?requestpasswd";
	public static String BINDEMAIL = "?change_email";

	public static String GOUMAI_SHIYONG_YANGPIN = "?phonequestionnaire";
	public static String EMAIL_BIND_VERTIFY = "?bindingVerification";
	public static String EMAIL_VERIFY_VERITYCODE = "?bindingEmail";
	public static String CHANG_PHONE = "?change_phone";
	public static String BOOKDETAILS = "?bookdetails";
	public static String SHAREURL_SERVICE = "?getshare";
	public static String BEANEXCHANETIPS = "?bookExchangeconfig";
	/**
	 * Same "?booktolist" value as NEWBOOKLIST. The two fields change independently.
	 */
	public static String SEARVICE_bookto_list = "?booktolist";
	public static String BOOKLISTTYPE = "?Booktypelist";
	public static String BOOKBANNER = "?bookbanner";

	/**
	 * Setting uses these three for the shelf add, delete and list calls. The mixed-case action
	 * names are sent exactly as written.
	 */
	public static String BOOKSHELFADD = "?BookShelfadd";
	public static String BOOKSHELFDEL = "?BookShelfdel";
	public static String BOOKSHELF = "?BookShelflist";
	public static String BOOKPROBATION = "?bookProbation";

	public static String NEWBOOKLIST = "?booktolist";
	public static String BOOKDETAIL = "?bookbean";
	public static String BOOK_SEARVICE_POST_RECI = "?bookKeyword";
	public static String VERFICODE_TEST = "?getverification";

	// Server selection: 0 = internal, 1 = direct IP, 2 = production
	public static String getHostName() {
		// Runs during class initialization before HOST_NAME is set and reads no other field. The
		// selector is the constant 2, so case 2's host is returned.
		String hostName = "";
		switch (2) {
		case 0:
			hostName = "http://10.10.10.90";
			break;
		case 1:
			hostName = "http://203.0.113.10";
			break;
		case 2:
			hostName = "https://db.drugdata.example";
			break;

		default:
			hostName = "https://db.drugdata.example";
			break;
		}
		return hostName;
	}

	public static String getPORT() {
		String port = "";
		// Keep this selector equal to the one in getHostName, because the cases pair hosts with
		// ports: cases 0 and 1 give "8082", and case 2 gives "8888". SERVICE_ROOT_URL then places
		// the port after HOST_NAME and a colon.
		switch (2) {
		case 0:
			port = "8082";
			break;
		case 1:
			port = "8082";
			break;
		case 2:
			port = "8888";
			break;

		default:
			port = "8888";
			break;
		}
		// Like getHostName, this runs before the fields that depend on it, so PORT is set by the
		// time SERVICE_ROOT_URL is built.
		return port;
	}

}
