/*
 * Asks a remote portal whether a media URL is valid. validate wraps the URL in a JSON object,
 * URL-encodes it, and signs the concatenated request fields plus the app secret through SignUtil.
 * It then posts appid, cmd, params, sign and timestamp asynchronously through HttpUtil. The raw
 * response text, or null on failure, goes to the caller's callback on the request thread.
 */
package com.zalrerex.media.player.validate;

import com.zalrerex.media.player.config.AppConfig;
import com.zalrerex.media.player.http.HttpUtil;
import com.zalrerex.media.player.util.SignUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class UrlValidator {

    private static String validateCmd = "media.url.validate";
    private static String validateUrl = "https://media.example/api/sdk/portal.php";

    public static void validate(String url, final ValidateCallback callback) {
        String time = String.valueOf(System.currentTimeMillis());
        StringBuffer SignatureStringBuffer = new StringBuffer();
        try {
            JSONObject params = new JSONObject();
            params.put("url", url);
            String temp = URLEncoder.encode(params.toString());
            // The signed string lists each field name followed by its value in alphabetical name
            // order, then appends the secret, e.g. "appid" + id + "cmdmedia.url.validateparams" +
            // encoded JSON + "timestamp" + millis + secret. The secret itself is never added to
            // the posted fields.
            SignatureStringBuffer.append("appid").append(AppConfig.appId).append("cmd").append(validateCmd).append("params").append(temp).append("timestamp").append(time).append(AppConfig.appSecret);
            String sign = SignUtil.sign(SignatureStringBuffer.toString());

            Map<String, String> queryData = new HashMap<>();
            queryData.put("appid", AppConfig.appId);
            queryData.put("cmd", validateCmd);
            // params carries the already encoded JSON and buildQuery encodes values again, so the
            // body holds it encoded twice while the signature covers the once-encoded text.
            queryData.put("params", temp);
            queryData.put("sign", sign);
            queryData.put("timestamp", time);

            HttpUtil.postAsync(validateUrl, queryData, new HttpUtil.HttpCallback() {
                @Override
                public void onResult(String result) {
                    if(callback != null){
                        callback.onResult(result);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public interface ValidateCallback {
        void onResult(String value);
    }
}
