package chatListener;

import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.Group;

/**
 * Chat text, parsed chat entities and group info arrive through separate callbacks.
 */
public interface ChatListener {
	/**
	 * 获取消息主题
	 */
	public void onText(String text);
	
	/**
	 * 获取聊天信息
	 * @param chatEntity
	 */
	public void onChat(ChatEntity chatEntity);
	
	/**
	 * 获取小组信息
	 * @param group
	 */
	public void onGroup(Group group);
}
