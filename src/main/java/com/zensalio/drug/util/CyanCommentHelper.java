/*
 * Static wrappers over the Cyan comment SDK's singleton. They register it with the floor style,
 * map the app's logged-in user (uid, name, avatar) to a Cyan AccountInfo, load topics, counts and
 * pages of comments, like comments, and open the comment list and post screens. postCommentOrLogin
 * is the path to writing: it opens the post screen at once when the SDK already holds an account.
 * Otherwise it signs the app user in first and passes the pending post to a RetryCallback. The
 * post screen is started for a result under REQUEST_POST_COMMENT.
 */
package com.zensalio.drug.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sohu.cyan.android.sdk.api.AccountInfo;
import com.sohu.cyan.android.sdk.api.Config;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.CommentActionResp;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.sohu.cyan.android.sdk.http.response.UserCommentResp;
import com.zensalio.drug.manager.UserManager;

/**
 * The news comments (Cyan SDK): topics of the news pages, their comments and likes, and the
 * commenting user, who is the app's logged-in user.
 */
public class CyanCommentHelper {

    /** Comments per page of the comment list. */
    public static final int PAGE_SIZE = 30;
    /** Hot comments the topic load returns at most. */
    public static final int HOT_SIZE = 10;
    /**
     * Request code the post screen is started with, so the calling activity's onActivityResult can
     * tell that the result comes from posting a comment.
     */
    public static final int REQUEST_POST_COMMENT = 0x6301;

    /**
     * The list activity is named by a string and started through setClassName, so this class has
     * no compile-time reference to it.
     */
    private static final String COMMENT_LIST_ACTIVITY = "com.zensalio.drug.ui.newsdetail.YDCommentListActivity";

    public static void initSdk(Context context) {
        Config config = new Config();
        config.ui.style = "floor";
        CyanSdk.register(context, config);
    }

    /** Signs the logged-in user in to the comment service; without one, nothing changes. */
    public static void syncDefaultAccount(Context context) {
        // Without a logged-in user, accountOfUser gives null and no account is set.
        AccountInfo info = accountOfUser();
        if (info != null) {
            CyanSdk.getInstance(context).setAccountInfo(info, new EmptyCallBack());
        }
    }

    public static void logOut(Context context) {
        CyanSdk.getInstance(context).logOut(new EmptyCallBack());
    }

    public static void loadTopic2(Context context, String topicUrl, String sourceId, String title,
                                  CyanRequestListener<TopicLoadResp> listener) {
        // Loads the topic by both sourceId and page URL, asking for PAGE_SIZE comments and up to
        // HOT_SIZE hot ones.
        CyanSdk.getInstance(context).loadTopic(sourceId, topicUrl, title, PAGE_SIZE, HOT_SIZE, listener);
    }

    public static void loadTopicStatList(Context context, String sourceId, String title,
                                         CyanRequestListener<TopicLoadResp> listener) {
        // The same load as loadTopic2, but with no topic URL, so only sourceId and title are
        // passed.
        CyanSdk.getInstance(context).loadTopic(sourceId, null, title, PAGE_SIZE, HOT_SIZE, listener);
    }

    public static void getCommentCount2(Context context, String sourceId, String topicUrl, long topicId,
                                        CyanRequestListener<TopicCountResp> listener) {
        CyanSdk.getInstance(context).getCommentCount(sourceId, topicUrl, topicId, listener);
    }

    /** pageNo counts from 1. */
    public static void loadTopicComments(Context context, long topicId, int pageNo,
                                         CyanRequestListener<TopicCommentsResp> listener) {
        // The page size is fixed at PAGE_SIZE, so pageNo 2 asks for comments 31 to 60.
        CyanSdk.getInstance(context).getTopicComments(topicId, PAGE_SIZE, pageNo, listener);
    }

    public static void loadUserComments(Context context, int pageNo, int pageSize,
                                        CyanRequestListener<UserCommentResp> listener) {
        // Unlike the topic comments, the caller chooses the page size here.
        CyanSdk.getInstance(context).getUserComments(pageNo, pageSize, listener);
    }

    public static void dingComment(Context context, long topicId, long commentId,
                                   CyanRequestListener<CommentActionResp> listener) {
        CyanSdk.getInstance(context).dingComment(topicId, commentId, listener);
    }

    public static void startCommentList(Activity activity, long topicId, String externalNewsId) {
        Intent intent = new Intent().setClassName(activity, COMMENT_LIST_ACTIVITY);
        // These extra keys are the ones the comment list activity is given the topic and the news
        // id under.
        intent.putExtra("mTopicId", topicId);
        intent.putExtra("externalNewsId", externalNewsId);
        activity.startActivity(intent);
    }

    /** The page that writes a new comment of the topic. */
    public static void openCommentPage(Activity activity, long topicId) {
        // replyId 0 and a null nickname make a new top-level comment with no reply hint, and
        // userId is 0.
        postCommentOrLogin(activity, topicId, 0, null, 0);
    }

    /**
     * The page that answers a comment (replyId 0: a new comment). When the comment service has no
     * user yet, the logged-in user is signed in first.
     */
    public static void postCommentOrLogin(Activity activity, long topicId, long replyId, String nickname, long userId) {
        // The hint is passed on as the post screen's content; nickname "abc" gives "回复 abc", and
        // no nickname gives no hint.
        String hint = nickname == null ? null : "回复 " + nickname;
        // An account already in the SDK means no sign-in round trip is needed before posting.
        if (CyanSdk.getInstance(activity).getAccountInfo() != null) {
            startPostComment(activity, topicId, userId, hint, replyId);
            return;
        }
        // The RetryCallback holds everything needed to open the post screen once the sign-in
        // answers.
        RetryCallback retry = new RetryCallback(activity, topicId, userId, hint, replyId);
        AccountInfo info = accountOfUser();
        if (info == null) {
            // With no logged-in user, the callback's error path runs at once with a null argument
            // instead of a sign-in request.
            retry.error(null);
        } else {
            CyanSdk.getInstance(activity).setAccountInfo(info, retry);
        }
    }

    /** parentId is the author of the answered comment. */
    public static void startPostComment(Activity activity, long topicId, long parentId, String content, long replyId) {
        // Started for a result under REQUEST_POST_COMMENT, with replyId choosing between a reply
        // and a new comment.
        CyanSdk.getInstance(activity).startPostComment(activity, topicId, replyId, content, REQUEST_POST_COMMENT);
    }

    private static AccountInfo accountOfUser() {
        UserManager userManager = UserManager.getInstance();
        String uid = userManager.getUid();
        // A null or empty uid counts as no logged-in user, and every caller then skips or fails
        // the sign-in.
        if (uid == null || uid.isEmpty()) {
            return null;
        }
        AccountInfo info = new AccountInfo();
        // The app's uid becomes Cyan's external reference id, which ties comments to the app
        // account.
        info.isv_refer_id = uid;
        info.nickname = userManager.getName();
        info.img_url = userManager.getAvatar();
        return info;
    }
}
