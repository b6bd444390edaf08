/*
 * Builds WeChat share requests for text, picture, webpage or music content and sends them to a
 * chat or the timeline. The constructor registers the API only when an app id is configured; share
 * stores the callback in a static field and dispatches on the content type. Text is sent at once,
 * while the other kinds pass through sendWithThumbnail, which decodes the image and sends on a
 * pool thread, so share returns before those requests go out.
 */
package app.shareplatform;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.imageutil.BitmapCompressor;
import app.imageutil.BitmapUtils;
import app.sharecontent.ShareContent;
import com.android.common.manager.ThreadPoolManager;
import com.android.thirdloginshare.share.interfaces.ContentType;
import com.android.thirdloginshare.share.interfaces.ShareCallback;
import com.android.thirdloginshare.share.interfaces.ShareStarter;
import com.android.thirdloginshare.share.interfaces.ShareType;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.android.thirdloginshare.config.AppConfig;

/**
 * 微信分享工具,致力处理微信分享的
 * 
 *
 */
public class WeChatShareSender implements ShareStarter {
	/**
	 * Null when no app id is configured; share then stores the callback but sends nothing.
	 */
	IWXAPI api;
	
	/**
	 * 分享至会话
	 */
	public static final int SCENE_SESSION = 0;
	
	/**
	 * 分享至朋友圈
	 */
	public static final int SCENE_TIMELINE = 1;
	
	/**
	 * Side length in pixels of the square thumbnail made by centerCrop.
	 */
	private static final int THUMB_SIZE = 116;
	
	/**
	 * Static, so all instances share it; each share call replaces it, and only getListener reads
	 * it here.
	 */
	private static ShareCallback listener;
	
	/**
	 * 初始化微信API,appId取自配置,为空时不初始化
	 * 
	 * @param _activity
	 */
	public WeChatShareSender(final Activity _activity) {
	    String appId = AppConfig.getInstance().getWechatAppId();
		if (!TextUtils.isEmpty(appId)) {
			api = WXAPIFactory.createWXAPI(_activity, appId, true);
			api.registerApp(appId);
		}
	}

	@Override
	public void share(final ShareContent _content,final ShareCallback _callback) {
	    listener = _callback;
		if(api != null){
			ContentType type = _content.getType();
			// TEXT, PICTURE, WEBPAG and MUSIC each have a builder; other types send nothing.
			switch(type){
				case TEXT:
					shareText(_content);
					break;
				case PICTURE:
					shareImage(_content);
					break;
				case WEBPAG:
					shareWebpage(_content);
					break;
				case MUSIC:
					shareMusic(_content);
					break;
				default:
					break;
			}
		}
	}
	
	private void shareText(final ShareContent _content) {
	    String description = _content.getSummary();
	    
	    WXTextObject textObj = new WXTextObject();
        textObj.text = description;

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = description;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction id is the current time in milliseconds as text.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// ShareType.WECHAT maps to SCENE_SESSION (0); any other share type maps to SCENE_TIMELINE
		// (1).
		req.scene = _content.getShareType() == ShareType.WECHAT ? SCENE_SESSION : SCENE_TIMELINE;
		api.sendReq(req);
    }

	private void shareImage(final ShareContent _content) {
	    // Left without image data here; sendWithThumbnail swaps in the decoded bitmap, and if
	    // decoding fails the request goes out with this empty object.
	    WXImageObject imgObj = new WXImageObject();

		WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = _content.getShareType() == ShareType.WECHAT ? SCENE_SESSION : SCENE_TIMELINE;
        
        // doInBackground
        sendWithThumbnail(_content.getImageUrl(), req);
	}
	/**
	 * 分享网页地址
	 * @param _content
	 */
	private void shareWebpage(final ShareContent _content) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = _content.getTargetUrl();
		
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = _content.getTitle();
		msg.description = _content.getSummary();

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = _content.getShareType() == ShareType.WECHAT ? SCENE_SESSION : SCENE_TIMELINE;
		// doInBackground
		sendWithThumbnail(_content.getImageUrl(), req);
	}

	private void shareMusic(final ShareContent _content) {
	    WXMusicObject music = new WXMusicObject();
		// With target T and music M this gives T#wechat_music_url=M; a null part becomes the text
		// null.
		music.musicUrl = _content.getTargetUrl() + "#wechat_music_url=" + _content.getMusicUrl();
		
		WXMediaMessage msg = new WXMediaMessage(music);
		msg.title = _content.getTitle();
		msg.description = _content.getSummary();
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = _content.getShareType() == ShareType.WECHAT ? SCENE_SESSION : SCENE_TIMELINE;
		// doInBackground
		sendWithThumbnail(_content.getImageUrl(), req);
	}
	

	/**
	 * Runs on ThreadPoolManager. If the image cannot be decoded, the request is still sent without a
	 * thumbnail. Any throwable drops the request with no callback.
	 */
	private void sendWithThumbnail(final String _url, final SendMessageToWX.Req _req) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					// Fetches over the network when the URL starts with http, otherwise reads it
					// as a file path; null on any failure.
					Bitmap bitmap = BitmapUtils.decodeBitmap(_url);
					if (bitmap != null) {
						if (_req.message.mediaObject instanceof WXImageObject) {
							// Picture shares take the full decoded bitmap as the payload before it
							// is cropped for the thumbnail.
							_req.message.mediaObject = new WXImageObject(bitmap);
						}
						// Scales to cover 116x116 and keeps the centre; a 400x200 image scales by
						// 0.58 to 232x116 and loses 58 pixels on each side.
						bitmap = BitmapUtils.centerCrop(bitmap, THUMB_SIZE, THUMB_SIZE);

						// PNG bytes of the thumbnail, or null if compression fails, which leaves
						// thumbData null.
						byte[] thumbData = BitmapCompressor.compressToBytes(bitmap);
						_req.message.thumbData = thumbData;
					}
					api.sendReq(_req);
				} catch (Throwable t) {
					return;
				}
			}
		};
		//放到后台执行
		ThreadPoolManager.getInstance().execute(runnable);
	}
	
	public static ShareCallback getListener() {
		return listener;
	}
	
}
