package com.zensalio.appconfig;

/**
 * The server's result codes. A reply's errCode is 901 plus the code's position in eErrCode, so
 * 901 is the first constant and 905 (YD_USER_LOGOUT, signed in on another device) the fifth.
 */
public class Constants {

    public enum eErrCode {
        YD_USER_EXIST,
        YD_MAILBOX_EXIST,
        YD_USER_NOT_EXIST,
        YD_USER_OLD_PWD_ERR,
        YD_USER_LOGOUT,
        YD_USER_EXIST_PASS,
        YD_USER_IS_REPEAT,
        YD_USER_FIND_PWD_NULL,
        YD_USER_MODIFY_PWD_SUCCESS,
        YD_USER_SET_PWD_SUCCESS,
        YD_USER_MODIFY_NAME_SUCCESS,
        YD_USER_MODIFY_NICKNAME_SUCCESS,
        YD_PHONE_NUM_EXIST,
        YD_PHONE_NUM_NULL,
        YD_PHONE_SMS_SEND_SUCCESS,
        YD_PHONE_SMS_SEND_FAIL,
        YD_PHONE_MODIFY_SUCCESS,
        YD_QUICK_PHONE_NOT_REGIDT,
        YD_VERFICODE_LIMIT,
        YD_VERIFICATCODE_OK,
        YD_VERIFICATCODE_INPUT_ERR,
        YD_MAILBOX_BIND_SUCCESS,
        YD_MAILBOX_BIND_ERR,
        YD_MAILBOX_SEND_VERIFICATCODE_SUCCESS,
        YD_MEDICINE_COLLECTION_SUCCESS,
        YD_MEDICINE_COLLECTION_DEL
    }

    /**
     * The text shown for each code, in the order of eErrCode: messages[errCode - 901].
     */
    public static final String[] messages = {
            "用户名已存在",
            "邮箱已存在",
            "用户不存在",
            "原密码错误",
            "您的账号已在其他设备登录",
            "用户已存在",
            "用户名重复",
            "找回密码的账号不存在",
            "密码修改成功",
            "密码设置成功",
            "用户名修改成功",
            "昵称修改成功",
            "手机号已存在",
            "手机号不存在",
            "短信发送成功",
            "短信发送失败",
            "手机号修改成功",
            "手机号未注册",
            "验证码获取次数已达上限",
            "验证码正确",
            "验证码输入错误",
            "邮箱绑定成功",
            "邮箱绑定失败",
            "邮箱验证码发送成功",
            "收藏成功",
            "已取消收藏"
    };
}
