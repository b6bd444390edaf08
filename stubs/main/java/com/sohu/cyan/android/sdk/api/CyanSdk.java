// Stand-in for the Sohu Cyan comment SDK (not served): topics, comments, likes and the commenting user, kept on the replacement server.
package com.sohu.cyan.android.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.http.retrofit2.ServerInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sohu.cyan.android.sdk.activity.CyanPostCommentActivity;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.CommentActionResp;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.sohu.cyan.android.sdk.http.response.UserCommentResp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The comment service: each call is one form POST to {@link #HOST} (the replacement server
 * through {@link ServerInterceptor}); the answer reaches the listener on the main thread. The
 * commenting user is kept in the app's preferences.
 */
public class CyanSdk {

    public static final String HOST = "https://changyan.sohu.com/api/cyan/";

    public static Config config = new Config();

    private static CyanSdk instance;

    private static final Gson GSON = new Gson();

    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerInterceptor()).build();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SharedPreferences account;

    private CyanSdk(Context context) {
        account = context.getApplicationContext().getSharedPreferences("cyan_account", Context.MODE_PRIVATE);
    }

    public static synchronized CyanSdk register(Context context, Config config) {
        CyanSdk.config = config;
        return getInstance(context);
    }

    public static synchronized CyanSdk getInstance(Context context) {
        if (instance == null) {
            instance = new CyanSdk(context);
        }
        return instance;
    }

    public void setAccountInfo(AccountInfo info, CallBack callBack) {
        if (info == null || info.isv_refer_id == null || info.isv_refer_id.isEmpty()) {
            callBack.error(new CyanException(10, "no user"));
            return;
        }
        account.edit().putString("isv_refer_id", info.isv_refer_id).putString("nickname", info.nickname)
                .putString("img_url", info.img_url).apply();
        callBack.success();
    }

    /** The signed-in commenting user, or null. */
    public AccountInfo getAccountInfo() {
        String id = account.getString("isv_refer_id", null);
        if (id == null) {
            return null;
        }
        AccountInfo info = new AccountInfo();
        info.isv_refer_id = id;
        info.nickname = account.getString("nickname", null);
        info.img_url = account.getString("img_url", null);
        return info;
    }

    public void logOut(CallBack callBack) {
        account.edit().clear().apply();
        callBack.success();
    }

    public void loadTopic(String sourceId, String topicUrl, String title, int pageSize, int hotSize,
                          CyanRequestListener<TopicLoadResp> listener) {
        post("topic/load", form().add("source_id", str(sourceId)).add("topic_url", str(topicUrl))
                .add("topic_title", str(title)).add("page_size", "" + pageSize).add("hot_size", "" + hotSize),
                TopicLoadResp.class, listener);
    }

    public void getCommentCount(String sourceId, String topicUrl, long topicId, CyanRequestListener<TopicCountResp> listener) {
        post("topic/count", form().add("source_id", str(sourceId)).add("topic_url", str(topicUrl))
                .add("topic_id", "" + topicId), TopicCountResp.class, listener);
    }

    public void getTopicComments(long topicId, int pageSize, int pageNo, CyanRequestListener<TopicCommentsResp> listener) {
        post("topic/comments", form().add("topic_id", "" + topicId).add("page_size", "" + pageSize)
                .add("page_no", "" + pageNo), TopicCommentsResp.class, listener);
    }

    /** A like of the signed-in user; a second like of the same comment counts 0. */
    public void dingComment(long topicId, long commentId, CyanRequestListener<CommentActionResp> listener) {
        FormBody.Builder form = signedIn(listener);
        if (form != null) {
            post("comment/ding", form.add("topic_id", "" + topicId).add("comment_id", "" + commentId),
                    CommentActionResp.class, listener);
        }
    }

    public void submitComment(long topicId, String content, long replyId, CyanRequestListener<SubmitResp> listener) {
        FormBody.Builder form = signedIn(listener);
        if (form != null) {
            post("comment/submit", form.add("topic_id", "" + topicId).add("content", str(content))
                    .add("reply_id", "" + replyId), SubmitResp.class, listener);
        }
    }

    public void getUserComments(int pageNo, int pageSize, CyanRequestListener<UserCommentResp> listener) {
        FormBody.Builder form = signedIn(listener);
        if (form != null) {
            post("user/comments", form.add("page_no", "" + pageNo).add("page_size", "" + pageSize),
                    UserCommentResp.class, listener);
        }
    }

    /** Opens the page that writes a comment (an answer when replyId is not 0); it returns RESULT_OK with the comment. */
    public void startPostComment(Activity activity, long topicId, long replyId, String hint, int requestCode) {
        Intent intent = new Intent(activity, CyanPostCommentActivity.class);
        intent.putExtra(CyanPostCommentActivity.EXTRA_TOPIC_ID, topicId);
        intent.putExtra(CyanPostCommentActivity.EXTRA_REPLY_ID, replyId);
        intent.putExtra(CyanPostCommentActivity.EXTRA_HINT, hint);
        activity.startActivityForResult(intent, requestCode);
    }

    private FormBody.Builder signedIn(CyanRequestListener<?> listener) {
        AccountInfo info = getAccountInfo();
        if (info == null) {
            listener.onRequestFailed(new CyanException(10, "not logged in"));
            return null;
        }
        return form().add("isv_refer_id", info.isv_refer_id).add("nickname", str(info.nickname))
                .add("img_url", str(info.img_url));
    }

    private static FormBody.Builder form() {
        return new FormBody.Builder();
    }

    private static String str(String value) {
        return value == null ? "" : value;
    }

    private <T> void post(String action, FormBody.Builder form, final Class<T> type, final CyanRequestListener<T> listener) {
        Request request = new Request.Builder().url(HOST + action).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, new CyanException(1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                final T result;
                try {
                    JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                    if (!response.isSuccessful() || (json.has("success") && !json.get("success").getAsBoolean())) {
                        String message = json.has("message") ? json.get("message").getAsString() : "error " + response.code();
                        fail(listener, new CyanException(response.code(), message));
                        return;
                    }
                    result = GSON.fromJson(json, type);
                } catch (RuntimeException e) {
                    fail(listener, new CyanException(2, "bad answer"));
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRequestSucceeded(result);
                    }
                });
            }
        });
    }

    private void fail(final CyanRequestListener<?> listener, final CyanException e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFailed(e);
            }
        });
    }
}
