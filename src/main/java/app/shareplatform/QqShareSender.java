/*
 * Sends a text-and-image share to QQ through the Tencent SDK and relays the outcome to a
 * ShareCallback. The constructor builds the SDK objects only when a QQ app id is configured; share
 * then copies the non-empty fields of a ShareContent into a Bundle and launches the share.
 * QqUiListener receives the SDK events and forwards them to the callback stored by the latest
 * share call. The hosting activity passes its onActivityResult data to handleActivityResult, which
 * forwards only a successful QQ share result to that listener.
 */
package app.shareplatform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.sharecontent.ShareContent;
import com.android.thirdloginshare.share.interfaces.ShareCallback;
import com.android.thirdloginshare.share.interfaces.ShareStarter;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.android.thirdloginshare.config.AppConfig;

/**
 * QQ分享工具
 * 
 *
 */
public class QqShareSender implements ShareStarter {
	private QQShare qqShare;
	
	private Tencent tencent;
	
	private Activity activity;
	
	ShareCallback shareListener;
	
	/**
	 * Created once per sender and used by both share and handleActivityResult, so both route
	 * events to the same callback field.
	 */
	private IUiListener uiListener = new QqUiListener(this);
	
	/**
	 * QQ分享初始化
	 * 
	 * @param _activity
	 */
	public QqShareSender(final Activity _activity) {
		String appId = AppConfig.getInstance().getQqAppId();
		// With no app id every field stays null, so share builds its Bundle but launches nothing.
		if (!TextUtils.isEmpty(appId)) {
			activity = _activity;
			tencent = Tencent.createInstance(appId,activity);
			qqShare = new QQShare(activity,tencent.getQQToken());
		}
	}

	@Override
	public void share(final ShareContent _content,final ShareCallback _callback) {
		shareListener = _callback;
		Bundle params = new Bundle();
		String title = _content.getTitle();
		if (!TextUtils.isEmpty(title)) {
			params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
		}
		String targetUrl = _content.getTargetUrl();
		if (!TextUtils.isEmpty(targetUrl)) {
			params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);			
		}
		String summary = _content.getSummary();
		if (!TextUtils.isEmpty(summary)) {
			params.putString(QQShare.SHARE_TO_QQ_SUMMARY,summary);
		}
		String imageUrl = _content.getImageUrl();
		if (!TextUtils.isEmpty(imageUrl)) {
			params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);			
		}
		//type : 必填,分享的类型。图文分享(普通分享)填QQShare.SHARE_TO_QQ_TYPE_DEFAULT 
		params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
		if(null != qqShare){
			qqShare.shareToQQ(activity, params, uiListener);
		}
	}
	
    /**
     * 在调用QQ分享的activity的onActivityResult方法中调用
     * 
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data
     */
    public boolean handleActivityResult(final int requestCode, final int resultCode, final Intent data){
    	boolean result = requestCode == Constants.REQUEST_QQ_SHARE && 
    			resultCode == Activity.RESULT_OK;
    	if(result){
    		tencent.handleLoginData(data, uiListener);
    	}
    	return result;
    }
}
