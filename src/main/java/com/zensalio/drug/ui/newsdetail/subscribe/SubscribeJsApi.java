package com.zensalio.drug.ui.newsdetail.subscribe;

/**
 * Calls the subscription page makes from JavaScript through SubscribeJsBridge; changing a
 * signature breaks the page's calls.
 */
public interface SubscribeJsApi {

    /**
     * 跳转个人主页
     *
     * @param sourceUser {@link com.zensalio.api.model.CircleUserBean}
     */
    void toPersonalCenter(String sourceUser);

    /**
     * 关注与取消关注
     *
     * @param status 关注结果
     */
    void follow(int status,
                String sourceUserId, String sourceUser);

    /**
     * 刷新页面
     */
    void reloadUrl();


    /**
     * Opens news search with the given tag.
     */
    void tagClick(String tag);

    /**
     * 刷新未读文章数
     */
    void refreshUnreadArticleCount(int count);


    /**
     * 获取设备品牌
     */
    String getDeviceModel();

    /**
     * 获取 token
     */
    String getToken();

    /**
     * 获取用户ID
     */
    String getUserId();

    /**
     * 跳转登录
     */
    void toLogin();

    /**
     * 异地登录处理
     */
    void otherDeviceLogin();

    /**
     * 跳转到推荐列表
     */
    void toRecommendList();
}
