package chatListener;

/**
 * 系统消息监听器
 */
public interface MessageListener {
    /**
     * 获取系统消息
     * @param data
     */
    void onSystemMessage(String term, String event, int time, String data);

    /**
     * 获取消息实体，避免重复转换json
     * @param message
     */
    void onMessage(Object message);
}
