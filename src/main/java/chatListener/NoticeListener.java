/*
 * Callback contract that delivers each announcement as a NoticeEntity.
 */
package chatListener;

import com.zalrerex.sdk.module.NoticeEntity;

public interface NoticeListener {
	/**
	 * 获取公告实体
	 * @param notice
	 */
	public void onNotice(NoticeEntity notice);
}
