/*
 * Declares the app's Retrofit service. Each abstract method describes one HTTP request and returns
 * an RxJava 1 Observable that emits the converted response body; with Retrofit's RxJava adapter
 * nothing is sent until subscription, and each new subscription sends the request again. Relative
 * paths are resolved against the base URL Retrofit is built with and pick an action on
 * interfaceController.do, interface29Controller.do or ugcController.do. Methods whose annotation
 * holds a full https address ignore that base URL, and appPurchase and placeSampleOrder take their
 * address per call through @Url. The only shared state is the constants at the top, which also fix
 * the app's storage paths; user ids and tokens come in as arguments on each call.
 */
package com.zensalio.api;

import android.os.Environment;
import android.support.annotation.Nullable;

import com.zensalio.api.model.ApkInfoWrapper;
import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.api.model.ApproveJson;
import com.zensalio.api.model.ArticleListResultBean;
import com.zensalio.api.model.BaseModel;
import com.zensalio.api.model.BookExchangeConfig;
import com.zensalio.api.model.ChangeUserInfoResult;
import com.zensalio.api.model.ChatMsgListResultBean;
import com.zensalio.api.model.CheckChangeAlias;
import com.zensalio.api.model.CircleMessageCountBean;
import com.zensalio.api.model.CommentJson;
import com.zensalio.api.model.DataSwitch;
import com.zensalio.api.model.DeleteJson;
import com.zensalio.api.model.Discover;
import com.zensalio.api.model.DrugDetailModel;
import com.zensalio.api.model.DrugTypeModel;
import com.zensalio.api.model.ExchangeBeanRecordModel;
import com.zensalio.api.model.FindListBean;
import com.zensalio.api.model.FloatMakMode;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.api.model.GetCircleDetailResult;
import com.zensalio.api.model.GetCircleUserInfoResult;
import com.zensalio.api.model.GetCommentListResult;
import com.zensalio.api.model.GetDuibaUrlResult;
import com.zensalio.api.model.GetFavorListResult;
import com.zensalio.api.model.GetForwardListResult;
import com.zensalio.api.model.GetFriendsResultBean;
import com.zensalio.api.model.GetListHasUid;
import com.zensalio.api.model.GetListJson;
import com.zensalio.api.model.GetRecentContactFriendsResultBean;
import com.zensalio.api.model.GetRelationListResult;
import com.zensalio.api.model.InviteFriendsJsonModel;
import com.zensalio.api.model.LinkData;
import com.zensalio.api.model.MBannerModel;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.api.model.NewsModel;
import com.zensalio.api.model.NewsSmartSearchModel;
import com.zensalio.api.model.PageableListResult;
import com.zensalio.api.model.ParseJson;
import com.zensalio.api.model.PhoneDiscoverPage;
import com.zensalio.api.model.PhoneTabModel;
import com.zensalio.api.model.PostForwardJson;
import com.zensalio.api.model.SearchUserResult;
import com.zensalio.api.model.SendMessageResultBean;
import com.zensalio.api.model.ShareUrlModel;
import com.zensalio.api.model.ShortUrlModel;
import com.zensalio.api.model.SmartSearchModel;
import com.zensalio.api.model.SuggestUserBean;
import com.zensalio.api.model.UserModel;
import com.zensalio.api.model.YouZanLoginToken;
import com.zensalio.api.model.ZiXunfavoListModel;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口定义
 *
 */
@SuppressWarnings("unused")
public interface ZensalioApi {

    /**
     * Integer flags for 0/1 int parameters such as myself, isFans and authType in getArticleList,
     * whose documentation gives the meaning of each value. They are compile-time constants, so the
     * compiler copies their values into the code that reads them.
     */
    int FALSE = 0;
    /**
     * Counterpart of FALSE: passing TRUE as myself to getArticleList asks, per that method's
     * documentation, for the caller's own list. Boolean parameters such as myself in getListHasUid
     * can't take these, because Retrofit writes a boolean as the text true or false.
     */
    int TRUE = 1;
    /**
     * Three String codes, "2", "1" and "0", kept as text so they can go directly into String form
     * fields such as the sex field of changeUserinfo. Compare them with equals rather than ==,
     * because strings parsed from responses are not the interned constants.
     */
    String UNKNOWN = "2";
    String MAN = "1";
    String WOMAN = "0";
    /**
     * Absolute address on a host separate from the social prefixes below. If it is given to
     * Retrofit as a base URL, the trailing slash must stay, because Retrofit rejects a base URL
     * whose path does not end in /.
     */
    String drugDataPrefix = "https://dataapp.app.example/data-server/";
    /*朋友圈*/
    String wgpPrefix = "https://ugc.app.example/snsPros/";
    String developPrefix = "https://ugc.app.example/snsPros/";
    /**
     * Third copy of the same prefix. Equal string constants are interned, so the three fields are
     * even the same String object, but each has to be edited on its own to point somewhere else.
     */
    String sqkPrefix = "https://ugc.app.example/snsPros/";
    /**
     * A bare file name with no directory, unlike the path constants below. Joining it to
     * appDownloadPath needs a File.separator between them, because appDownloadPath, unlike
     * bookDownLoadPath, has no trailing separator.
     */
    String apkSaveName = "DrugA-Z.apk";
    /**
     * Built from Environment.getExternalStorageDirectory(), so it is not a compile-time constant:
     * it is evaluated once, when this interface is initialized, and then stays fixed. With a
     * storage root of /storage/emulated/0 it is /storage/emulated/0/DrugA-Z. Nothing here creates
     * the directory.
     */
    String appPath = Environment.getExternalStorageDirectory()
            + File.separator + "DrugA-Z";
    /**
     * Adds one level under appPath, for example /storage/emulated/0/DrugA-Z/download, with no
     * trailing separator, so callers must add File.separator before a file name.
     */
    String appDownloadPath = appPath + File.separator + "download";
    /**
     * Ends in File.separator, for example /storage/emulated/0/DrugA-Z/download/book/, so a book
     * file name can be appended directly; adding another separator would give a doubled slash.
     */
    String bookDownLoadPath = appDownloadPath + File.separator + "book"
            + File.separator;

    /**
     * 校验旧token是否有效
     *
     * @param userId
     * @param b_token
     * @return
     */
    @GET("interfaceController.do?checkToken")
    Observable<BaseModel> checkUserInfo(@Query("userid") String userId,
                                        @Query("token") String b_token);

    /********************************* 用户接口 ******************************/
    @FormUrlEncoded
    @POST("interfaceController.do?druglogin&client_types=11")
    Observable<String> druglogin(@Field("username") String username,
                                 @Field("password") String password,
                                 @Field("Sys_version") String version);

    @FormUrlEncoded
    @POST("interfaceController.do?druglogin&client_types=11")
    Observable<String> druglogin(@Field("username") String username,
                                 @Field("password") String password,
                                 @Field("Sys_version") String version,
                                 @Field("loginTypes") String loginTypes,
                                 @Field("verification") String verification);

    /**
     * Posts uid and token as form fields. Observable<String> means the raw body text is emitted
     * and the caller parses the result itself; this needs a converter that can produce String to
     * be registered with Retrofit.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?druglogout")
    Observable<String> druglogout(@Field("uid") String uid,
                                  @Field("token") String token);

    @FormUrlEncoded
    @POST("interfaceController.do?mobilelogin")
    Observable<String> qqLogin(@Field("partyId") String partyId,
                               @Field("partyToken") String partyToken,
                               @Field("whether") String whether,
                               @Field("alias") String alias,
                               @Field("client_types") String client_types);

    /**
     * Four form fields; the parameter called name is sent under the key username. The action is
     * chosen by the bare usersign key in the path's query string, which Retrofit keeps as written
     * when joining it to the base URL.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?usersign")
    Observable<String> usersign(@Field("username") String name,
                                @Field("uid") String uid, @Field("mail") String mail,
                                @Field("token") String token);

    // 修改别名
    @FormUrlEncoded
    @POST("interfaceController.do?change_alias")
    Observable<String> change_alias(@Field("uid") String uid,
                                    @Field("name") String name,
                                    @Field("token") String token);

    /**
     * The full https address makes Retrofit ignore the base URL for this call only. It answers
     * with a typed CheckChangeAlias, whereas change_alias above, on the controller endpoint,
     * returns the body as a String.
     */
    @FormUrlEncoded
    @POST("https://ugc.app.example/snsPros/usersolr/checkChangeAlias")
    Observable<CheckChangeAlias> checkChangeAlias(@Field("memberId") String memberId);

    // 手机注册
    @FormUrlEncoded
    @POST("interfaceController.do?mobiletoregistration")
    Observable<String> mobiletoregistration(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("verification") String verification,
            @Field("Sys_version") String version);

    // 忘记密码修改密码
    @FormUrlEncoded
    @POST("interfaceController.do?setup_pwd")
    Observable<ParseJson> setup_pwd(@Field("uid") String uid,
                                    @Field("token") String token, @Field("pass") String pass,
                                    @Field("Sys_version") String version);

    // 手机验证
    @FormUrlEncoded
    @POST("interfaceController.do?mobileverification&client_types=11")
    Observable<String> mobileverification(@Field("uid") String uid,
                                          @Field("whether") String whether,
                                          @Field("phone") String phone,
                                          @Field("verification") String verification,
                                          @Field("type") String type);

    // 第三方登录验证
    @FormUrlEncoded
    @POST("interfaceController.do?mobiletoverification&client_types=11")
    Observable<ParseJson<String>> mobiletoverification(
            @Field("phone") String phone,
            @Field("verification") String verification,
            @Field("uid") String uid, @Field("whether") String whether,
            @Field("type") String type);

    // 第三方帐号与手机号绑定
    @FormUrlEncoded
    @POST("interfaceController.do?mobilethirdparty&client_types=11")
    Observable<String> mobilethirdparty(@Field("uid") String uid,
                                        @Field("phone") String phone, @Field("token") String token,
                                        @Field("verification") String verification,
                                        @Field("partyId") String partyId,
                                        @Field("partyToken") String partyToken,
                                        @Field("whether") String whether, @Field("type") String type);

    // 第三方帐号与手机号脱离
    @FormUrlEncoded
    @POST("interfaceController.do?mobileunbundling&client_types=11")
    Observable<String> mobileunbundling(@Field("uid") String uid,
                                        @Field("token") String token, @Field("whether") String whether,
                                        @Field("type") String type);

    // 忘记密码
    @FormUrlEncoded
    @POST("interfaceController.do?requestpasswd")
    Observable<ParseJson<String>> requestpasswd(@Field("phone") String phone,
                                                @Field("mail") String mail, @Field("passwd") String passwd,
                                                @Field("Sys_version") String version);

    // 忘记密码看用户名
    @FormUrlEncoded
    @POST("interfaceController.do?resetusername")
    Observable<ParseJson<String>> resetusername(@Field("phone") String phone,
                                                @Field("mail") String mail);

    //直接修改密码
    @FormUrlEncoded
    @POST("interfaceController.do?change_pwd")
    Observable<ParseJson<String>> change_pwd(@Field("uid") String uid,@Field("token") String token,@Field("current_pass") String current_pass,@Field("pass") String pass,@Field("Sys_version") String version);

    // 判断手机,邮箱是否存在
    @FormUrlEncoded
    @POST("interfaceController.do?userWhetherExists")
    Observable<ParseJson<String>> userWhetherExists(
            @Field("phone") String phone, @Field("mail") String mail);

    // 绑定手机
    @FormUrlEncoded
    @POST("interfaceController.do?phoneVerification")
    Observable<ParseJson<String>> phoneVerification(
            @Field("phone") String phone, @Field("whether") String whether,
            @Field("userid") String userid, @Field("type") String type,
            @Field("checksum") String checksum);

    //修改绑定手机
    @FormUrlEncoded
    @POST("interfaceController.do?change_phone")
    Observable<ParseJson<String>> change_phone(@Field("uid") String uid,
                                               @Field("phone") String phone, @Field("token") String token,
                                               @Field("verification") String verification, @Field("type") String type);

    //发送旧手机验证码
    @FormUrlEncoded
    @POST("interfaceController.do?passwdVerification")
    Observable<ParseJson<String>> passwdVerification(
            @Field("phone") String phone, @Field("mail") String mail,
            @Field("type") String type, @Field("verification") String verification);

    // 绑定邮箱
    @FormUrlEncoded
    @POST("interfaceController.do?bindingVerification")
    Observable<ParseJson<String>> bindingVerification(
            @Field("mail") String mail, @Field("userid") String userid,
            @Field("type") String type);

    // 验证后绑定邮箱
    @FormUrlEncoded
    @POST("interfaceController.do?bindingEmail")
    Observable<ParseJson<String>> bindingEmail(@Field("mail") String mail,
                                               @Field("userid") String userid, @Field("type") String type,
                                               @Field("token") String token,
                                               @Field("verification") String verification);

    //设备号对应的品牌
    @FormUrlEncoded
    @POST("interfaceController.do?phonebrand")
    Observable<String> phonebrand(@Field("uuid") String uuid,@Field("brand") String brand);

    /****************************** 邮箱重置密码 ***************************/
    @FormUrlEncoded
    @POST("interfaceController.do?resetpwVerification")
    Observable<ParseJson<String>> resetpwVerification(@Field("phone")String phone,@Field("mail")String mail,@Field("type")String type,@Field("checksum")String checksum);


    /********************************
     * 查询反馈邮箱反馈
     ******************************/
    @FormUrlEncoded
    @POST("interfaceController.do?feedback")
    Observable<String> feedback(@Field("message") String message,
                                @Field("mail") String mail, @Field("username") String username,
                                @Field("uid") String uid);

    /**
     * Carries the same message, mail, username and uid fields as feedback, plus a mobile field,
     * but posts to the feedsuppliers action instead. Form fields are written in parameter order.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?feedsuppliers")
    Observable<String> feedsuppliers(@Field("mail") String mail,
                                     @Field("username") String username, @Field("uid") String uid,
                                     @Field("message") String message,
                                     @Field("mobile") String mobile);

    /**
     * 购买样品: the samples offered of one drug and their suppliers, asked of the mall at its own
     * address (Setting.getWebGouMaiUrl()).
     */
    @FormUrlEncoded
    @POST
    Observable<String> appPurchase(@Url String url, @Field("nid") String nid);

    /**
     * 使用样品，下单: one sample order, sent to its own address (ZensalioService.YANGPIN_XIADAN); the
     * answer's isOk tells whether it was taken.
     */
    @FormUrlEncoded
    @POST
    Observable<String> placeSampleOrder(@Url String url, @FieldMap Map<String, String> order);

    // 看新闻问卷调查
    @GET("interfaceController.do?phonequestionnaire")
    Observable<String> phonequestionnaire();

    /**************************** 药讯 *****************************/
    @GET("interface29Controller.do?informationlist")
    @Headers("Cache-Control: max-age=1")
    Observable<NewsListModel> informationlist(@Query("type") String type,
                                              @Query("userid") String userid, @Query("page") String page,
                                              @Query("sysversion") String sysversion);

    /**
     * Same request as the four-argument informationlist, but the query keys come from the map. For
     * example, {type=1, page=2} yields ...?informationlist&type=1&page=2, appended after the fixed
     * key. The max-age=1 header lets an OkHttp cache, if the client has one, answer with a
     * response up to one second old.
     */
    @GET("interface29Controller.do?informationlist")
    @Headers("Cache-Control: max-age=1")
    Observable<NewsListModel> informationlist(@QueryMap Map<String, String> map);

    /**
     * Form-encoded POST whose fields all come from the map. Each entry becomes one name=value
     * pair, so the caller chooses the field names. Unlike informationlist, it has no Cache-Control
     * header and returns a typed ZiXunfavoListModel.
     */
    @FormUrlEncoded
    @POST("interface29Controller.do?information_favorite")
    Observable<ZiXunfavoListModel> information_favorite(@FieldMap Map<String, String> map);

    /**
     * Goes to the smartsearch action of interface29Controller.do and sends only name. smartsearch
     * further down reaches an action of the same name on interfaceController.do, sends type and
     * version as well, and parses into a different model.
     */
    @FormUrlEncoded
    @POST("interface29Controller.do?smartsearch")
    Observable<NewsSmartSearchModel> newsSmartSearch(@Field("name") String name);

    /***************************** 首页 banner ****************************/
    @GET("interfaceController.do?banner")
    @Headers("Cache-Control: max-age=10")
    Observable<MBannerModel> banner(@Query("uid") String uid,
                                    @Query("version") String version);

    /**
     * Posts uid as a form field, whereas banner sends uid and version as query parameters with a
     * max-age=10 header. This request carries no such header, so it gets no request-side cache
     * allowance.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?samplebanner")
    Observable<MBannerModel> samplebanner(@Field("uid") String uid);

    /**
     * 用户收藏
     *  favorite
     * @return
     */
    @GET("interfaceController.do?favorite")
    @Headers("Cache-Control: max-age=1")
    Observable<String> favorite(@QueryMap Map<String, String> map);


    // 新的用药列表接口
    @GET("interfaceController.do?drugsearchsimilar")
    @Headers("Cache-Control: max-age=10")
    Observable<String> drugsearchsimilar(@QueryMap Map<String, String> map);
    // 用药组方列表
    @GET("interfaceController.do?drugsearch")
    @Headers("Cache-Control: max-age=10")
    Observable<String> drugsearch(@QueryMap Map<String, String> map);

    /**
     * Three form fields posted to interfaceController.do's smartsearch action. The response is
     * converted straight into SmartSearchModel, so a body the converter cannot map reaches the
     * subscriber as an error rather than as an item.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?smartsearch")
    Observable<SmartSearchModel> smartsearch(@Field("name") String name,
                                             @Field("type") String type,
                                             @Field("version") String version);

    /********************************* 版 本 更 新 ******************************/

    /**
     * 获取最新版本详细信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("interfaceController.do?phoneEdition")
    Observable<ApkInfoWrapper> phoneEdition(
            @Field("system_version") String system_version);

    @GET("interfaceController.do?phoneTab")
    @Deprecated
    Observable<PhoneTabModel> phoneTab();

    /**
     * 新Tab接口服务
     * phonetab
     */
    @FormUrlEncoded
    @POST("interfaceController.do?usrinfotag")
    Observable<PhoneTabModel> usrinfotag(@Field("sysversion") String sysversion, @Field("uid") String uid);

    /**
     * 保存用户信息
     */
    @FormUrlEncoded
    @POST("interfaceController.do?savetag")
    Observable<BaseModel> savetag(@Field("sysversion") String sysversion,
                                  @Field("userid") String uid, @Field("tags") String tags, @Field("token") String token);

    /**
     * 根据药品pmpid获取药品详细内容
     */
    @GET("interfaceController.do?drugbean")
    Observable<DrugDetailModel> drugbean(@Query("pmpid") String pmpid, @Query("version") String version);

    /**
     * 根据药品小类nid获取分支药品列表
     */
    @GET("interfaceController.do?drugtobean")
    Observable<DrugDetailModel> drugtobean(@Query("nid") String nid,@Query("userid") String userid, @Query("version") String version);

    /**
     * The Java name drugtosimilar differs from the drugsimilar action it posts to. All fields come
     * from the map, and the body is emitted as raw text for the caller to parse.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?drugsimilar")
    Observable<String> drugtosimilar(@FieldMap Map<String, String> map);

    /**
     * 获取用户收藏的药品信息列表
     * drugtolist
     */
    @GET("interfaceController.do?druglist")
    @Headers("Cache-Control: max-age=10")
    Observable<String> drugtolist(@QueryMap Map<String, String> map);


    /**
     * 获取关键字查询引擎药品信息
     * phonekeyword
     */
    @GET("interfaceController.do?phoneKeyword")
    Observable<String> phoneKeyword(@Query("version") String version);

    /**
     * 资讯banner
     */
    @GET("interfaceController.do?informationbanner")
    Observable<MBannerModel> informationbanner(@Query("sysversion") String sysversion,@Query("typeid") String typeid);

    /**
     * 获取药品信息列表
     * drug.method. drug_information
     */
    @FormUrlEncoded
    @POST("interfaceController.do?information")
    Observable<String> information(@FieldMap Map<String, String> map);

    /**
     * 药品信息详细内容
     * old_iso
     */
    @FormUrlEncoded
    @POST("interfaceController.do?phoneRoute")
    Observable<String> phoneRoute(@Field("nid") String uid,
                                  @Field("version") String version);

    /**
     * Same shape as phoneRoute: the parameter named uid is sent under the nid form key, with
     * version alongside it. Only the action key in the path differs between the two.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?phoneImpurity")
    Observable<String> phoneImpurity(@Field("nid") String uid,
                                     @Field("version") String version);

    /**
     * 查询本地数据最新更新时间
     * phonetoevaluation
     */
    @GET("interfaceController.do?phonetoevaluation")
    @Headers("Cache-Control: max-age=10")
    Observable<String> phoneToEvaluation(@Query("uid") String uid);

    /**
     * 获取手机药物数据版本
     * drug.infoms.phonedrug
     */
    @GET("interfaceController.do?phonedrug")
    @Headers("Cache-Control: max-age=10")
    Observable<String> phoneDrug(@Query("uid") String uid, @Query("version") String version);

    // 手机新闻
    @GET("interfaceController.do?AppNavtypelist")
    @Headers("Cache-Control: max-age=10")
    Observable<NewsModel> drugNewsInfo();

    /**
     * Parameterless GET on the controller endpoint. The response is converted into ShareUrlModel,
     * and it sets no Cache-Control header, unlike the list and banner calls.
     */
    @GET("interfaceController.do?getshare")
    Observable<ShareUrlModel> getshare();

    // 长链接转短链接
    @GET("https://api.weibo.com/2/short_url/shorten.json")
    Observable<ShortUrlModel> long2short(@Query("source") String source, @Query("url_long") String urlLong);

    /**
     * Posts a single informationid. The result type is the raw ParseJson, without the String type
     * argument used by the password calls, so the caller gets an untyped payload.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?information_hit")
    Observable<ParseJson> information_hit(@Field("informationid") String informationid);

    /**
     * GET whose query keys come entirely from the map and follow the fixed getnewdrugsid key, for
     * example ...?getnewdrugsid&uid=5. The result is converted into DrugTypeModel.
     */
    @GET("interfaceController.do?getnewdrugsid")
    Observable<DrugTypeModel> getNewdrugIDs(@QueryMap Map<String, String> map);

    /**
     * Sends informationid and userid with no token, unlike bookmark_information and
     * newbookmark_information below, which add token, book and sysversion. It returns a BaseModel
     * rather than ParseJson<String>.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?information_bookmark")
    Observable<BaseModel> information_bookmark(@Field("informationid") String informationid, @Field("userid") String userid);

    /**
     * 保存收藏
     *
     * @param userid
     * @param book
     * @param nid
     * @param token
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("interfaceController.do?bookmark")
    Observable<ParseJson<String>> bookmark(@Field("book") String book, @Field("nid") String nid, @Field("uid") String userid, @Field("token") String token, @Field("version") String version);

    /**
     * 老的 保存收藏pdf
     *
     * @param book
     * @param informationid
     * @param uid
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("interfaceController.do?bookmark_information")
    Observable<ParseJson<String>> bookmark_information(@Field("token") String token, @Field("userid") String uid, @Field("informationid") String informationid, @Field("book") String book, @Field("sysversion") String version);


    /**
     * 新 保存收藏pdf
     *
     * @param book
     * @param informationid
     * @param uid
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("interfaceController.do?newbookmark_information")
    Observable<ParseJson<String>> newbookmark_information(@Field("token") String token, @Field("userid") String uid, @Field("informationid") String informationid, @Field("book") String book, @Field("sysversion") String version);


    /**
     * 烟雾框
     */
    @GET("interfaceController.do?phoneFloating")
    Observable<FloatMakMode> phoneFloating();


    /**
     * 首界面图片
     */
    @GET("interfaceController.do?phoneStartPage")
    Observable<FloatMakMode> phoneStartPage();

    /**
     * Parameterless GET whose body is converted straight into PhoneDiscoverPage; a body that
     * cannot be mapped reaches the subscriber as an error.
     */
    @GET("interfaceController.do?phoneDiscoverPage")
    Observable<PhoneDiscoverPage> phoneDiscoverPage();


    /**********************************推荐页面获取数据**********************************/

    //发现联网接口(朋友圈)
    @GET("https://ugc.app.example/snsPros/discoverController/getDiscover")
    Observable<Discover> getDiscover();

    //发现列表
    @GET("interface29Controller.do?discoverlist")
    Observable<FindListBean> discoverlist(@Query("page") int page);

    //推荐邀请的用户
    @FormUrlEncoded
    @POST("interface29Controller.do?userRecommend")
    Observable<InviteFriendsJsonModel> userRecommend(@Field("userid") String userid, @Field("page") String page, @Field("count") String count);


    //分享接口
    @FormUrlEncoded
    @POST("interfaceController.do?share")
    Observable<String> share(@Field("uid") String uid,
                             @Field("token") String token);

    //朋友圈分享接口
    @FormUrlEncoded
    @POST("interfaceController.do?sharewx")
    Observable<String> sharewx(@Field("uid") String uid,
                               @Field("token") String token);

    /**
     * Relative path on ugcController.do rather than interfaceController.do. The nickName parameter
     * is sent under the name key. Retrofit leaves out any field passed as null, so only the
     * non-null values reach the body.
     */
    @FormUrlEncoded
    @POST("ugcController.do?change_userinfo")
    Observable<ChangeUserInfoResult> changeUserinfo(@Field("uid") String uid, @Field("token") String token, @Field("name") String nickName, @Field("sex") String sex, @Field("introduce") String introduce, @Field("address") String address);

    /**
     * Reads a user by a single uid query parameter and converts the reply into UserModel, the same
     * type that uploadfile and the book payment confirmations return.
     */
    @GET("ugcController.do?getUserInfo")
    Observable<UserModel> getUgcUserInfo(@Query("uid") String uid);

    @Multipart
    @POST("ugcController.do?uploaduserbackground")
    Observable<BaseModel> uploadbackground(@Part MultipartBody.Part file, @Part("uid") RequestBody uid, @Part("token") RequestBody token, @Part("username") RequestBody username);

    /**
     * Same multipart layout as uploadbackground, but with no token part; it posts to the
     * controller's uploadfile action and answers with a UserModel instead of a BaseModel.
     */
    @Multipart
    @POST("interfaceController.do?uploadfile")
    Observable<UserModel> uploadfile(@Part MultipartBody.Part file, @Part("uid") RequestBody uid, @Part("username") RequestBody username);

    /**
     * count=20 and client_types=11 are fixed in the path, so every page requested asks for 20
     * records. Only page and userid vary, and they travel in the form body, not the query string.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?beansuppliersrecords&count=20&client_types=11")
    Observable<ExchangeBeanRecordModel> beansuppliersrecords(@Field("page") String page, @Field("userid") String uid);

    @FormUrlEncoded
    @POST("interface29Controller.do?informationsearch")
    Observable<NewsListModel> informationSearch(@Field("name") String name, @Field("labid") @Nullable String labid, @Field("page") int page, @Field("count") int count, @Field("userid") String userid, @Field("qfie") String from);

    //应用推荐
    @GET("https://ugc.app.example/snsPros/memberinterface/appRecommend")
    Observable<AppRecommendJson> appRecommend(@Query("userid") String userid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //认证推荐
    @GET("https://ugc.app.example/snsPros/memberinterface/appAuthRecommend")
    Observable<AppRecommendJson> appAuthRecommend(@Query("userid") String userid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //点赞
    @GET("https://ugc.app.example/snsPros/weibointerface/favor/{weiboId}")
    Observable<ApproveJson> favor(@Path("weiboId") String id, @Query("memberId") String preId, @Query("token") String token);

    //评论接口
    @GET("https://ugc.app.example/snsPros/weibointerface/comment/{weiboId}")
    Observable<CommentJson> comment(@Path("weiboId") String id, @Query("content") String content, @Query("memberId") String preId, @Query("token") String token, @Query("commentId") String commentTo);


    //用户查看朋友圈内容
    @GET("https://ugc.app.example/snsPros/weibointerface/getList")
    Observable<GetListJson> getList(@Query("key") String key, @Query("userid") String userid, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * Map-driven overload of getList. The caller supplies every key, so key, userid, pageNo and
     * pageSize must be put into the map by hand to match the four-argument form.
     */
    @GET("https://ugc.app.example/snsPros/weibointerface/getList")
    Observable<GetListJson> getList(@QueryMap Map<String, String> map);

    //删除自己的朋友圈
    @GET("https://ugc.app.example/snsPros/weibointerface/delete/{weiboId}")
    Observable<DeleteJson> delete(@Path("weiboId") String preId, @Query("memberId") String userId, @Query("token") String token);


    //删除自己的评论
    @GET("https://ugc.app.example/snsPros/weibointerface/deletecomment/{commentId}")
    Observable<DeleteJson> deleteComment(@Path("commentId") String commentId, @Query("memberId") String userId, @Query("token") String token);

    //查询朋友圈数量
    @GET("https://ugc.app.example/snsPros/weibointerface/shareinfo")
    Observable<PageableListResult<Object>> countShare(@Query("memberId") String userId);

    /******************** 书城 *******************/
    @GET("interfaceController.do?bookExchangeconfig")
    Observable<BookExchangeConfig> bookExchangeconfig();

    /**
     * Four form fields. start and pageSize are Strings, so the caller formats the numbers itself,
     * and client_types is passed in here rather than fixed in the path as in bookwxbusiness.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?booklist")
    Observable<String> booklist(@Field("uid") String uid, @Field("pageSize") String pageSize, @Field("start") String start, @Field("client_types") String client_types);

    /**
     * The parameter named bookid is sent as beanbeid, and the answer is raw text for the caller to
     * parse. The separate bookwxbusiness call takes a prepay_id.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?bookwxsuppliers")
    Observable<String> bookwxsuppliers(@Field("uid") String userID,
                                       @Field("token") String token, @Field("beanbeid") String bookid);

    /**
     * The parameter named phone is posted under the uid key, together with prepay_id.
     * client_types=11 sits in the path, and the reply is converted into UserModel.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?bookwxbusiness&client_types=11")
    Observable<UserModel> bookwxbusiness(@Field("uid") String phone, @Field("prepay_id") String prepay_id);

    /**
     * Same three fields as bookwxsuppliers, with bookid again sent as beanbeid, but it posts to
     * the bookzfbsuppliers action. bookzfbbusiness is the matching call with out_trade_no.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?bookzfbsuppliers")
    Observable<String> bookzfbsuppliers(@Field("uid") String userID,
                                        @Field("token") String token, @Field("beanbeid") String bookid);

    /**
     * As in bookwxbusiness, the parameter named phone goes out as uid. This call passes
     * out_trade_no where the other passes prepay_id, and both answer with UserModel.
     */
    @FormUrlEncoded
    @POST("interfaceController.do?bookzfbbusiness&client_types=11")
    Observable<UserModel> bookzfbbusiness(@Field("uid") String phone, @Field("out_trade_no") String out_trade_no);

    /**************************** 定制 ************************************/

    @GET("https://ugc.app.example/snsPros/memberinterface/getuserinfo")
    Observable<GetCircleUserInfoResult> getMomentUserInfo(@Query("userid") String userId, @Query("mainid") String preid);

    /**
     * 查询用户动态
     *
     * @param userid   if type=0,then userid query value is preid ;if type=1,then userid query value is pid
     * @param pageNo
     * @param pageSize
     * @param friendId
     * @return
     */
    @GET("https://ugc.app.example/snsPros/weibointerface/getlisthasuid")
    Observable<GetListHasUid> getListHasUid(@Query("key") String type, @Query("userid") String userid, @Query("token") String token, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("myself") boolean friendId);

    /**
     * Same query keys as getListHasUid, plus loginMemberId, at the toHomeList address. Retrofit
     * writes the boolean myself as the text true or false, not 1 or 0, unlike the int myself of
     * getArticleList.
     */
    @GET("https://ugc.app.example/snsPros/weibointerface/toHomeList")
    Observable<GetListHasUid> toHomeList(@Query("key") String type, @Query("userid") String userid, @Query("loginMemberId") String loginMemberId, @Query("token") String token, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("myself") boolean friendId);
    /**
     * 用户关注接口
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/memberinterface/appfollows/{targetUserId}")
    Observable<FollowResultBean> follow(@Path("targetUserId") String personId, @Query("userid") String userId, @Query("token") String token, @Query("isAdd") boolean isAttent);

    /**
     * 获取用户关注列表
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/memberinterface/relationlist")
    Observable<GetRelationListResult> getRelationList(@Query("userid") String type, @Query("mainid") String index, @Query("page") int page, @Query("size") int size, @Query("type") String keywords);

    /**
     * 评论列表
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/weibointerface/commentList/{weiboId}")
    Observable<GetCommentListResult> getCommentList(@Path("weiboId") String preId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("memberId") String target);

    /**
     * 点赞列表
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/weibointerface/favorList/{weiboId}")
    Observable<GetFavorListResult> getFavorList(@Path("weiboId") String preId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("memberId") String member);

    /**
     * 转发列表
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/weibointerface/forwardList/{weiboId}")
    Observable<GetForwardListResult> getForwardList(@Path("weiboId") String preId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("memberId") String target);

    /**
     * 查询朋友圈详情
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/weibointerface/detail/{weiboId}")
    Observable<GetCircleDetailResult> getMomentDetail(@Path("weiboId") String preId, @Query("memberId") String target);

    /**
     * 发布朋友圈
     *
     * @return
     */
    @Multipart
    @POST("https://ugc.app.example/snsPros/weibointerface/publish")
    Observable<PostForwardJson> postContent(@PartMap Map<String, RequestBody> images, @Part("userid") RequestBody toId, @Part("token") RequestBody token, @Part("content") RequestBody content, @Part("forwardId") RequestBody forwardId, @Part("forwardIdTwo") RequestBody forwardIdTwo, @Part("imgWidth") RequestBody imgWidth, @Part("imgHeight") RequestBody imgHeight);

    /**
     * 用户推送资讯到朋友圈
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://ugc.app.example/snsPros/weibointerface/newsinforPushByUser")
    Observable<PostForwardJson> newsinforPushByUser(@Field("content") String content, @Field("userid") String userid, @Field("token") String token, @Field("newsid") String newsid, @Field("title") String title, @Field("img") String img, @Field("newsUrl") String newsUrl);

    /**
     * 分享资讯到朋友圈
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://ugc.app.example/snsPros/weibointerface/newsinforshare")
    Observable<PostForwardJson> newsinforshare(@Field("content") String content, @Field("userid") String userid, @Field("token") String token, @Field("newsid") String newsid, @Field("title") String title, @Field("img") String img, @Field("newsUrl") String newsUrl);

    /**
     * 获取兑吧地址
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/duibainterface/getDuibaUrl")
    Observable<GetDuibaUrlResult> getDuibaUrl(@Query("userid") String userid, @Query("token") String token);

    /******************** HI聊接口 *******************/
    /**
     * 发送私信
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://ugc.app.example/snsPros/chatMsg/sendChatMsg")
    Observable<SendMessageResultBean> sendPrivateMessage(@Field("content") String content, @Field("fromUid") String fromUid, @Field("token") String token, @Field("toUid") String toUid,
                                                         @Field("chatId") @Nullable String chatId, @Field("pageSize") int pageSize);

    /**
     * 获取消息数量
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/msg/getCount")
    Observable<CircleMessageCountBean> getCount(@Query("userid") String userid, @Query("token") String token, @Query("lastUpdate") String lastUpdate);

    /**
     * 获取留言列表
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/msg/getComment")
    Observable<GetCommentListResult> getComment(@Query("weiboId") String lastUpdate, @Query("id") String id, @Query("type") int type, @Query("fromType") int fromType, @Query("pageSize") int pageSize,
                                                @Query("token") String token);

    /**
     * 获取赞列表
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/msg/getFavorList")
    Observable<GetFavorListResult> getMsgFavorList(@Query("weiboId") String lastUpdate, @Query("id") String id, @Query("type") int type, @Query("fromType") int fromType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                   @Query("memberId") String token);

    /**
     * 获取转发列表
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/msg/getForwardidList")
    Observable<GetForwardListResult> getMsgForwardList(@Query("weiboId") String lastUpdate, @Query("id") String id, @Query("type") int type, @Query("fromType") int fromType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                       @Query("memberId") String token);

    /**
     * 获取联系人
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/memberinterface/getMyFriends")
    Observable<GetFriendsResultBean> getMyFriends(@Query("userid") String userid, @Query("token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取最近联系人
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/memberinterface/appgetcontacts")
    Observable<GetRecentContactFriendsResultBean> getRecentContactFriends(@Query("userid") String userid, @Query("token") String token);

    /**
     * 搜索用户号
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/memberinterface/searchUser")
    Observable<SearchUserResult> searchUser(@Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("userid") String userid);

    /**
     * 获取推荐用户号
     *
     * @return
     */
    @GET("https://ugc.app.example/snsPros/memberinterface/appRecommend")
    Observable<SuggestUserBean> suggestUser(@Query("userid") String userid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /************************* 优赞 Start ****************************/
    @GET("https://ugc.app.example/snsPros/youzaninterface/getUzToken")
    Observable<YouZanLoginToken> getUzToken();

    /**
     * Seven form fields posted to an absolute address; a null argument drops that field from the
     * body. The reply uses the same YouZanLoginToken type as the parameterless getUzToken.
     */
    @FormUrlEncoded
    @POST("https://ugc.app.example/snsPros/youzaninterface/getUzlogin")
    Observable<YouZanLoginToken> getUzlogin(@Field("nick_name") String nick_name,
                                          @Field("avatar") String avatar,
                                          @Field("open_user_id") String open_user_id,
                                          @Field("gender") String gender,
                                          @Field("telephone") String telephone,
                                          @Field("extra") String extra,
                                          @Field("device_id") String device_id);

    /**
     * Posts only open_user_id, the same key that getUzlogin sends, and emits the reply as raw text
     * rather than as a YouZanLoginToken.
     */
    @FormUrlEncoded
    @POST("https://ugc.app.example/snsPros/youzaninterface/getUzloginOut")
    Observable<String> getUzloginOut(@Field("open_user_id") String open_user_id);

    /**
     * 从服务器获取对应字段保存，用于判断是否显示对应模块
     * @return
     */
    @GET("https://ugc.app.example/snsPros/sysAction/getDataSwitch")
    Observable<DataSwitch> dataShowType();

    /**
     * 检测文章链接地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://ugc.app.example/snsPros/weibointerface/checkUrlDeatils")
    Observable<LinkData> getLinkData(@Field("url") String url);
    
    /** 发起：我的文章列表
     * @param loginMemberId
     * @param token
     * @param authUserId :list中查询对象的用户id
     * @param pageNo
     * @param pageSize
     * @param myself  :0:查看他人，1：查看自身
     * @param isFans  :0:自身查看不区分粉丝，1：作者查看自身过滤掉粉丝
     * @param authType ：0：查看所有的，1：查看原创
     * @return
     */
    @GET("https://ugc.app.example/snsPros/news/getNewsByDate")
    Observable<ArticleListResultBean> getArticleList(@Query("loginMemberId") String loginMemberId ,
                                                     @Query("token") String token ,
                                                     @Query("authUserId") String authUserId ,
                                                     @Query("pageNo") int pageNo ,
                                                     @Query("pageSize") int pageSize ,
                                                     @Query("myself") int myself ,
                                                     @Query("isFans") int isFans ,
                                                     @Query("authType") int authType) ;

    /**查询返回顶级的文章列表，时间降序
     * @param loginMemberId
     * @param token
     * @param authUserId :list中查询对象的用户id
     * @param pageNo
     * @param pageSize
     * @param myself  :0:查看他人，1：查看自身
     * @param isFans  :0:自身查看不区分粉丝，1：作者查看自身过滤掉粉丝
     * @param authType ：0：查看所有的，1：查看原创
     * @return
     */
    @GET("https://ugc.app.example/snsPros/news/getTopNews")
    Observable<ArticleListResultBean> getTopArticle(@Query("loginMemberId") String loginMemberId ,
                                                     @Query("token") String token ,
                                                     @Query("authUserId") String authUserId ,
                                                     @Query("pageNo") int pageNo ,
                                                     @Query("pageSize") int pageSize ,
                                                     @Query("myself") int myself ,
                                                     @Query("isFans") int isFans ,
                                                     @Query("authType") int authType) ;
    /**
     * 获取聊天详情列表
     * @param memberId ：用户id
     * @param token
     * @param chatId  ：聊天id
     * @param otherUid  ：对方id
     * @param pageNo  :请求所有则传0，请求指定页数，正常分页
     * @param pageSize
     * @return
     */
    @GET("https://ugc.app.example/snsPros/chatMsg/chatMsgDetail")
    Observable<ChatMsgListResultBean> getChatMsgList(@Query("memberId") String memberId ,
                                                     @Query("token") String token ,
                                                     @Query("chatId") String chatId ,
                                                     @Query("otherUid") String otherUid ,
                                                     @Query("pageNo") int pageNo ,
                                                     @Query("pageSize") int pageSize ) ;
}
