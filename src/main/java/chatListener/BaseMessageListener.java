package chatListener;

import com.zalrerex.sdk.module.HtBaseMessageEntity;

/**
 * 获取到消息后回调的接口
 */
public interface BaseMessageListener {
    /**
     * 获取消息实体，避免重复转换json
     * @param baseEntity
     */
    void onBaseMessage(HtBaseMessageEntity baseEntity);
}
