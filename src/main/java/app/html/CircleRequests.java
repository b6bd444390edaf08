/*
 * Every method only builds an Observable, and callers must subscribe for anything to be sent. The
 * write methods read uid and token from UserManager when they are called, not when they are
 * subscribed, so a stream built before login keeps the old values. Response handling such as
 * counter updates, EventBus posts and the 905 login check lives in the Action1 classes of this
 * package. Those actions are attached with doOnNext after the scheduler transformer, so they run
 * on whatever thread that transformer delivers to.
 */
package app.html;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import app.request.ListRequestHelper;
import app.runner.RequestExecutor;

import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.api.model.ApproveJson;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.CommentBean;
import com.zensalio.api.model.CommentJson;
import com.zensalio.api.model.DeleteJson;
import com.zensalio.api.model.GetListHasUid;
import com.zensalio.api.model.GetListJson;
import com.zensalio.api.model.LinkData;
import com.zensalio.api.model.PostForwardJson;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.widget.bttom_share.Collection;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

import com.zensalio.drug.model.ShareBean;

/**
 * Static builders for circle feed requests. Each pairs a ZensalioApi call with
 * ApiTransformers.applySchedulers(), and most also take an Action1 from this package.
 */
public class CircleRequests {

    /**
     * The first getList argument is null, and page number and size are sent as decimal strings
     * (page 2 becomes "2"); no Action1 is attached, so a 905 code reaches the subscriber as
     * ordinary data.
     */
    public static Observable<GetListJson> getCircleList(ZensalioApi zensalioApi, String pageType, int pageNum, int pageSize) {
        return zensalioApi.getList(null, pageType, String.valueOf(pageNum), String.valueOf(pageSize)).compose(ApiTransformers.applySchedulers());
    }

    /**
     * Same paging as getCircleList, but built through ListRequestHelper and a RequestExecutor
     * instead of ZensalioApi.
     */
    public static Observable<GetListJson> getCircleListByClient(RequestExecutor requestExecutor, String pageType, int pageNum, int pageSize) {
        // No ApiTransformers.applySchedulers() is composed here, so threading is whatever
        // ListRequestHelper.getList returns.
        return ListRequestHelper.getList(requestExecutor, ListRequestHelper.buildParams(pageType, String.valueOf(pageNum), String.valueOf(pageSize)));
    }
    /**
     * 登录前动态显示的内容
     */
    public static Observable<AppRecommendJson> getAppRecommend(ZensalioApi zensalioApi, String pageType, int pageNum, int pageSize) {
        return zensalioApi.appRecommend(pageType, pageNum, pageSize).compose(ApiTransformers.applySchedulers());
    }

    /**
     * 登录后动态显示的内容
     */
    public static Observable<AppRecommendJson> getAppAuthRecommend(ZensalioApi zensalioApi, String pageType, int pageNum, int pageSize) {
        return zensalioApi.appAuthRecommend(pageType, pageNum, pageSize).compose(ApiTransformers.applySchedulers());
    }

    /**
     * This is the only list request that attaches LoginCheckAction, so here a 905 code becomes an
     * OtherDeviceLoginException error rather than data.
     */
    public static Observable<GetListHasUid> getUidCircleList(ZensalioApi zensalioApi, String type, String uid, int pageNum, int pageSize) {
        return zensalioApi.getListHasUid(null, type, uid, String.valueOf(pageNum), String.valueOf(pageSize), false)
                .compose(ApiTransformers.applySchedulers())
                .doOnNext(LoginCheckAction.getInstance());
    }

    public static Observable<CommentJson> commentCircle(ZensalioApi zensalioApi, CircleBean circleBean, String comment, String cid, String title) {
        String uid = UserManager.getInstance().getUid();
        String token = UserManager.getInstance().getToken();
        String cyName = UserManager.getInstance().getCyName();

        // The CommentBean is built from the current user and passed to CommentAction, so listeners
        // of the comment event get the local comment without reading it back from the response.
        final CommentBean commentBean = new CommentBean(uid, cid, comment, cyName, title, circleBean.mId);

        // circleBean must be non-null, since its mId is read both here and in the CommentBean.
        return zensalioApi.comment(circleBean.mId, comment, uid, token, cid)
                .compose(ApiTransformers.applySchedulers())
                .doOnNext(CommentAction.create(circleBean, commentBean));
    }


    /**
     * Each call sends one favor request; ApproveAction decides from the response whether the count
     * goes up or down, so the client never tracks the toggle state itself.
     */
    public static Observable<ApproveJson> approveCircle(ZensalioApi zensalioApi, CircleBean circleBean) {
        String uid = UserManager.getInstance().getUid();
        String token = UserManager.getInstance().getToken();

        return zensalioApi.favor(circleBean.mId, uid, token)
                .compose(ApiTransformers.applySchedulers())
                .doOnNext(ApproveAction.create(circleBean));
    }

    public static Observable<DeleteJson> deleteCircle(ZensalioApi zensalioApi, CircleBean circleBean) {
        String uid = UserManager.getInstance().getUid();
        String token = UserManager.getInstance().getToken();

        return zensalioApi.delete(circleBean.mId, uid, token)
                .compose(ApiTransformers.applySchedulers())
                .doOnNext(DeleteAction.create(circleBean));
    }

    public static Observable<PostForwardJson> forwardShare(ZensalioApi zensalioApi, ShareCollection shareCollection, String type, String uid, String token) {
        ShareBean shareBean = shareCollection.shareBean;
        Collection collection = shareCollection.collection;

        // shareCollection, its shareBean and its collection must all be non-null: the link comes
        // from the collection and the text and image come from the shareBean.
        final String linkUrl = collection.url;
        final String content = shareBean.content;
        final String icon = shareBean.icon;
        final String title = shareBean.title;

        return zensalioApi.newsinforshare(type, uid, token, linkUrl, content, icon, title)
                .compose(ApiTransformers.applySchedulers())
                .doOnNext(ShareForwardAction.getInstance());
    }

    public static Observable<PostForwardJson> pushForward(ZensalioApi zensalioApi, LinkData pushBean, String type, String uid, String token) {
        // A push forward always sends empty content, so only title, icon and link describe it.
        String content = "";
        String linkUrl = pushBean.getUrl();
        String icon = pushBean.getImg();
        String title = pushBean.getTitle();

        // The argument order here is content, title, icon, link, unlike newsinforshare above,
        // which takes link, content, icon, title; keep each order matched to its own API method.
        return zensalioApi.newsinforPushByUser(type, uid, token, content, title, icon, linkUrl)
                .compose(ApiTransformers.applySchedulers())
                .doOnNext(PushForwardAction.getInstance());
    }

    public static Observable<PostForwardJson> postContent(ZensalioApi zensalioApi, @Nullable CircleBean circleBean,
                                                          String userId, String token, @NonNull String content,
                                                          Map<String, RequestBody> map,
                                                          String name, String tag) {

        // A non-null circleBean means this post forwards an existing one; the same flag goes to
        // PostContentAction as hasBean and chooses the event type there.
        boolean isForward = circleBean != null;

        RequestBody mcid = null;
        RequestBody cid = null;

        if (isForward) {
            // Forwarding a post that is itself a forward sends the inner original's id as mcid and
            // the outer post's id as cid. For example, forwarding A, which forwards B, gives
            // mcid=B and cid=A, while forwarding an original A gives mcid=A and no cid. This
            // branch needs mWeiBoSolrEntity to be non-null.
            if (circleBean.isForward()) {
                CircleBean circleBeanTmp = circleBean.mWeiBoSolrEntity;
                mcid = circleBeanTmp.mId != null ? RequestBody.create(null, circleBeanTmp.mId) : null;
                cid = circleBean.mId != null ? RequestBody.create(null, circleBean.mId) : null;
            } else if (circleBean.mId != null) {
                mcid = RequestBody.create(null, circleBean.mId);
            }
        }

        // Empty or null userId, token, tag and name are sent as null parts rather than empty ones;
        // content is always wrapped and so must not be null.
        RequestBody requestBodyUserId = !TextUtils.isEmpty(userId) ? RequestBody.create(null, userId) : null;
        RequestBody requestBodyToken = !TextUtils.isEmpty(token) ? RequestBody.create(null, token) : null;
        RequestBody requestBodyContent = RequestBody.create(null, content);
        RequestBody requestBodyMcid = mcid;
        RequestBody requestBodyCid = cid;
        RequestBody requestBodyTag = !TextUtils.isEmpty(tag) ? RequestBody.create(null, tag) : null;
        RequestBody requestBodyName = !TextUtils.isEmpty(name) ? RequestBody.create(null, name) : null;


        return zensalioApi.postContent(map, requestBodyUserId, requestBodyToken, requestBodyContent, requestBodyMcid,
                requestBodyCid, requestBodyName, requestBodyTag)
                .compose(ApiTransformers.applySchedulers())
                .doOnNext(PostContentAction.create(isForward, circleBean));
    }
}
