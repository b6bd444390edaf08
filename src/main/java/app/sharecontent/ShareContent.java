/*
 * Holds the fields of one share as plain mutable properties with no checks; the platform senders
 * read them, each using only the fields its message kind needs.
 */
package app.sharecontent;

import com.android.thirdloginshare.share.interfaces.ContentType;
import com.android.thirdloginshare.share.interfaces.ShareType;

/**
 * 分享内容,
 * 包括标题,简介,跳转URL地址,音乐URL,图片URL地址等信息的封装
 * 
 */
public class ShareContent {

	private String title;

	private String targetUrl;

	private String summary;

	/**
	 * The WeChat music share appends this after the target URL and a #wechat_music_url= marker.
	 */
	private String musicUrl;

	private String imageUrl;

	/**
	 * Picks the WeChat message kind; the QQ sender never reads it.
	 */
	private ContentType type;

	/**
	 * WECHAT sends to a WeChat chat; any other value, null included, sends to the timeline.
	 */
	private ShareType shareType;

	public String getSummary() {
		return summary;
	}

	public void setSummary(final String _summary) {
		summary = _summary;
	}

	public ContentType getType() {
		return type;
	}

	public void setType(final ContentType _type) {
		type = _type;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(final String _imageUrl) {
		imageUrl = _imageUrl;
	}

	public String getMusicUrl() {
		return musicUrl;
	}

	public void setMusicUrl(final String _url) {
		musicUrl = _url;
	}

	public ShareType getShareType() {
		return shareType;
	}

	public void setShareType(final ShareType _shareType) {
		shareType = _shareType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(final String _title) {
		title = _title;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(final String _targetUrl) {
		targetUrl = _targetUrl;
	}
}
