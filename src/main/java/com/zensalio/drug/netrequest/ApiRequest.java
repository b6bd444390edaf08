/*
 * Collects static entry points for the app's server calls. Each one builds a request model whose
 * URL comes from Setting and whose fields come from its arguments, then hands it with the callback
 * and rp to Request.reQuest. No method keeps state. Several read the session name and uid from the
 * UserModel they are given, while the bookshelf methods ask UserManager for the signed-in user
 * instead. Only smartsearch and smartBooksearch return the HttpHandler from Request.reQuest; the
 * other methods drop it, so only those two give the caller a handle on the running request.
 */
package com.zensalio.drug.netrequest;


import com.lidroid.xutils.http.HttpHandler;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.Book;
import com.zensalio.api.model.UserModel;

public class ApiRequest {

	/**
	 * Sends the new name with the session name and uid taken from model. The uid becomes text by
	 * concatenation with an empty string, and a null model or model.user throws a
	 * NullPointerException before any request is built.
	 */
	public static void  change_name(final String name,UserModel model,int rp,RequestCallback rc){
		
		UserChangeNameRequestModel requestModel = new UserChangeNameRequestModel(
				 Setting.changeUserNameServiceUrl(),
				name,
				model.session_name,
				model.user.uid+"");
		Request.reQuest(requestModel,rc, rp);
	}
	
	/**
	 * @param uid
	 * @param name
	 * @param sessionName
	 * @param rp
	 */
	
	public static void change_alias(final String uid, String name, String sessionName, int rp, RequestCallback rc){
		// Builds the same request type as change_name but against the alias URL, and takes uid and
		// session name directly instead of from a UserModel.
		UserChangeNameRequestModel model = new UserChangeNameRequestModel(
				 Setting.changeAliasUrl(),
				name,
			    sessionName,
				uid);
		Request.reQuest(model,rc, rp);
		
	}
	
	
	
	public static void change_pwd(String old_pwd, String pwd,UserModel model, int rp, String repeat,RequestCallback rc){
		
		// The model receives the old password first, then the new one, the session name, the uid
		// and the repeated password.
		UserChangePWDRequestModel requestModel = new UserChangePWDRequestModel(
				Setting.changeUserPasswordServiceUrl(),
				old_pwd,
				pwd,
				model.session_name,
				model.user.uid+"",
				repeat);
		Request.reQuest(requestModel,rc, rp);
	}
	
	public static void setup_pwd(String pwd,UserModel model, int rp, String repeat,RequestCallback rc){
		
		// Uses the UserChangePWDRequestModel constructor that takes no old password, and the
		// set-password URL rather than the change-password one.
		UserChangePWDRequestModel requestModel = new UserChangePWDRequestModel(
				Setting.setUserPasswordServiceUrl(),
				pwd,
				model.session_name,
				model.user.uid+"",
				repeat);
		Request.reQuest(requestModel,rc, rp);
	}
	
	public static void resetusername(String mail,String phone,int rp ,RequestCallback rc ){
		
		// ResetUserNameModel is given the request-password URL together with mail and phone.
		ResetUserNameModel rm = new ResetUserNameModel(Setting.reqeustPasswordYonghuYZ(),mail,phone);
		Request.reQuest(rm, rc, rp);
	}
	
	/**
	 * 重置密码获取验证码
	 * @param mail
	 * @param phone
	 * @param Type
	 * @param rp
	 * @param rc
	 */
	public static void  resetpwVerification(String mail,String phone,String Type,int rp ,RequestCallback rc ){
		
		ForgotPwdVerficodeModel fpm = new ForgotPwdVerficodeModel(Setting.forgetHuoQuYZM(), mail, phone,Type);
		Request.reQuest(fpm, rc, rp);
	}

	
	/**
	 * 验证密码验证码
	 * @param mail
	 * @param phone
	 * @param Type
	 * @param verification
	 * @param rp
	 * @param rc
	 */
	public static void  passwdVerification(String mail,String phone,String Type,String verification,int rp ,RequestCallback rc ){
		
		PasswdVerification pw = new PasswdVerification(Setting.forgetHuoQuYZMYZ(), mail, phone,Type,verification);
		Request.reQuest(pw, rc, rp);
	}
	
	
	/**
	 * 重置密码
	 * @param mail
	 * @param type
	 * @param phone
	 * @param verification
	 * @param rp
	 * @param rc
	 */
	public static void   requestpasswd(String mail,String type,String phone,String verification,int rp ,RequestCallback rc ){
		
		// The method takes type before phone, but the model is given phone before type.
		Requestpasswd pw = new Requestpasswd(Setting.forgetChoneZhiMiMa(), mail, phone,type,verification);
		Request.reQuest(pw, rc, rp);
	}
	
	
	
	/**
	 * 检索着接口异步
	 * @param name
	 * @param page
	 * @param rp
	 * @param rc
	 */
	public static HttpHandler<String> smartsearch(String name,String page,int rp ,RequestCallback rc ){
		
		// The method takes name before page, but the model is built with page first. The handler
		// from Request.reQuest is returned so the caller keeps hold of the search in flight.
		SmartSearchRequestModel sm = new SmartSearchRequestModel(Setting.getSmartSearch(), page, name);
		return Request.reQuest(sm, rc, rp);
	}
	
	/**
	 * 检索着接口异步(纯查书)
	 * @param name
	 * @param rp
	 * @param rc
	 * @return
	 */
	public static HttpHandler<String>  smartBooksearch(String name,int rp,RequestCallback rc ){
		
		SmartBookSearchRequestModel bm = new  SmartBookSearchRequestModel(Setting.getSmartBookSearch(), name);
	    return Request.reQuest(bm, rc, rp);
	}
	
	
	/**
	 * 验证码
	 * @param mail
	 * @param Phone
	 * @param token
	 * @param type
	 * @param rp
	 * @param rc
	 */
	public  static  void getVerificationCode(String mail,String Phone,String token,String type,int rp ,RequestCallback rc){
		// The model receives mail, phone, type and token in that order, which differs from this
		// method's parameter order.
		VerificationCodeModel vm = new VerificationCodeModel( Setting.getDXYZurl(),mail,Phone,type,token);
		Request.reQuest(vm, rc, rp);
	}
	
	
	/**
	 * The session name goes into the model's token field and the fixed 2 into its platform field.
	 * BookExchangeRequestModel also sets client_types to "11" before building its parameters.
	 */
	public static void buyBook(Book book,RequestCallback<String> rc,UserModel model,int rp){
		/**
		 * @param1 图书的bookid
		 * @param2 单点登陆用户名的session_name
		 * @param3 请求的uid  转化为string格式即可
		 *@param4 固定字段2
		 */
		
		BookExchangeRequestModel method = new BookExchangeRequestModel(
				Setting.getBookExchangeUrl(),
				book.BOOKID,
				model.session_name, 
				model.user.uid+"",
				2+"");
		
		Request.reQuest(method, rc, rp);
	}
	
	
	public static void kanYaoIntegral(String uid ,String token,int rp,RequestCallback rc){
		// The model constructor takes token before uid, the reverse of this method's parameters.
		KanYaoIntegralRequest method = new KanYaoIntegralRequest(Setting.getKanYao(),token,uid);
		Request.reQuest(method, rc, rp);
	}
	  
	   
	public static void  getEmailVerificationCode(String email,String type,String uid,int rp,RequestCallback rc){
		
		EmailBindRequestModel model = new EmailBindRequestModel(Setting.getemail_bind_verify(),email,type,uid);
		Request.reQuest(model, rc, rp);
		
	}
	
	
	public static  void  emailVerificate(String uid,String verificationCode, String type ,String token ,String phone ,RequestCallback cb,int rp){
		// VerifyVerifyCodeModel receives the code, token, uid, type and phone in that order. This
		// method takes its callback before rp, unlike most methods here.
		VerifyVerifyCodeModel model = new  VerifyVerifyCodeModel(Setting.getemail_verify_verifycode(),  verificationCode ,  token ,uid , type , phone);
		Request.reQuest(model, cb, rp);
	}
	
	//分享老衣典微信接口
	public  static  void Sharedwxyd(String type,String userid,RequestCallback rc,int rp){
		// Uses the same model as Sharedyd and differs only in URL. userid is passed before type,
		// reversing this method's parameters.
		ShareRequestModel requestModel = new  ShareRequestModel(Setting.getSHARAD_YD_WX(), userid,  type);
		Request.reQuest(requestModel, rc, rp);
	}
	
	public  static  void  Sharedyd(String type,String userid,RequestCallback rc,int rp){
		ShareRequestModel requestModel = new  ShareRequestModel(Setting.getSHARAD_YD(), userid,  type);
		Request.reQuest(requestModel, rc, rp);
	}
	
	
//	uid
//	verification(验证码)
//	type
//	phone(新手机号)
//	token
	
	public  static void Phonechange(String uid,String phone,String token,String verification,String type,RequestCallback rc,int rp){
		// The arguments go into ChangPhoneNumber in the same order as its constructor: uid, phone,
		// token, verification, type.
		ChangPhoneNumber requestModel = new ChangPhoneNumber(Setting.getPhone_change_que(), uid, phone, token, verification,type);
		Request.reQuest(requestModel, rc, rp);
	}
	
	
	
	public static  void  getPhoneVeritfy(String mail,String Phone,String token,int rp ,RequestCallback rc){
		// Uses the same URL as getVerificationCode but the shorter VerificationCodeModel
		// constructor. It is given mail, token and phone in that order, and no type.
		VerificationCodeModel vm = new VerificationCodeModel( Setting.getDXYZurl(),mail,token,Phone);
		Request.reQuest(vm, rc, rp);
	}
	
	
	
	/**
	 * 支付宝购买成功后积分刷新接口
	 * @param uid
	 * @param out_trade_no
	 * @param rp
	 * @param rc
	 */
	public  static  void   aLiIntegralRefresh(String uid,String out_trade_no,int rp,RequestCallback rc){
   
	   // Only the Alipay order number is filled; the model carries prepay_id as an empty string.
	   IntegralRefreshModel model = new IntegralRefreshModel( Setting.zfbinCreaseBusiness(), out_trade_no, "", uid);
	   Request.reQuest(model, rc, rp);
	   
	}
	
	
	/**
	 * 微信购买成功后积分刷新接口
	 * @param uid
	 * @param prepay_id
	 * @param rp
	 * @param rc
	 */
	public  static  void   weiXinIntegralRefresh(String uid,String prepay_id,int rp,RequestCallback rc){

	   // Mirrors aLiIntegralRefresh: out_trade_no is left as an empty string and the WeChat
	   // prepay_id is filled instead.
	   IntegralRefreshModel model = new IntegralRefreshModel( Setting.wxinCreateBusiness(), "", prepay_id, uid);
	   Request.reQuest(model, rc, rp);
	   
	}
	
	
	/**
	 * 判断当前老手机是否存在于数据库
	 */
	public  static  void  oldmoblieVerificate(String uid,String phone,String verification,String type,RequestCallback rc,int rp){
		// The model also carries client_types "11" from its field initializer.
		MobileverificeMode getverificationMode = new  MobileverificeMode( Setting.getTHIRD_PHONE_LOGIN(), phone, type, uid, verification);
		Request.reQuest(getverificationMode, rc, rp);
	}
	
	
	/**  
	 * 新图书详情
	 * @param model
	 * @param rc
	 * @param rp
	 */
	public static void bookDetail(BookDetailRequestModel model,RequestCallback rc,int rp){
		// The caller supplies a fully built model, so this method and drugLogin only forward it.
		Request.reQuest(model,rc,rp);
	}
	
	
	/**
	 * 登录
	 * @param model
	 * @param rc
	 * @param rp
	 */
	public static void drugLogin(DrugLoginRequestModel model,RequestCallback rc , int rp){
		Request.reQuest(model,rc,rp);
	}
	
	
	/**
	 * 任意一本图书详情书架添加接口
	 * @param book
	 * @param rc
	 * @param rp
	 */
	public static void addToBookShelf (Book book,RequestCallback rc,int rp){
		// Reads the signed-in user at call time. With no user, the uid is passed as an empty
		// string rather than failing.
		com.zensalio.api.model.UserModel userModel = UserManager.getInstance().getUser();
		BookShelfaddRequestModel model = new BookShelfaddRequestModel(
				Setting.getBookShelfAdd(), userModel!=null?userModel.user.uid:"", book.getBOOKID());
				Request.reQuest(model,rc,rp);
	}
	
	/**
	 * 任意一本图书详情书架删除接口
	 * @param bookid
	 * @param rc
	 * @param rp
	 */
	public static void  removeBookShelf(String bookid,RequestCallback rc,int rp){
		com.zensalio.api.model.UserModel userModel = UserManager.getInstance().getUser();
		// Reuses the add model with the delete URL, so adding and removing carry the same uid and
		// bookid fields.
		BookShelfaddRequestModel model = new BookShelfaddRequestModel(
				Setting.getBookShelfDel(), userModel!=null?userModel.user.uid:"", bookid);
				Request.reQuest(model,rc,rp);
	}

	public static void getTestVerficode(String phone,String type,RequestCallback callback,int requestPoint){
		// Passes only phone and type to the test verification-code URL.
		Request.reQuest(new GetverificationRequestModel(Setting.getTestVerficode(), phone, type), callback, requestPoint);
	}	
     
}
