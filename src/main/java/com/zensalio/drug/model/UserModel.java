package com.zensalio.drug.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;
import java.util.ArrayList;

// 用户账户
public class UserModel implements Serializable {

	public User user;

    public String sessid;

    public String session_name;

    public int status;

    public boolean success;
    
    /**
     * Parses a full response string into a UserModel through JsonParserUtil.
     */
    public static UserModel getUserModel(String jsonStr){
    	return  JsonParserUtil.fromJson(jsonStr, UserModel.class);
    }

    /**
     * name, mail and userimg start as "" while the other strings start as null. The integral
     * counts are ints, but the size counts are strings.
     */
    public static class User implements Serializable {
        // 第三方唯一id
        public String uid;
        // 昵称
        public String name = "";
        // 手机号,如果是第三方登录,那么这里是2重新绑定的手机
        public String phoneno ;
        // 邮箱
        public String mail = "";
        // 是否设置过密码
        public String ispasswd;
        // 微博id
        public String wbid;
        // 微信id
        public String wxid;
        // QQid
        public String qqid;
        // 微博令牌
        public String wbtoken;
        // 微信令牌
        public String wxtoken;
        // QQ令牌
        public String qqtoken;
        // 头像
        public String userimg = "";
        // 用户是否签到 0表示未签到 1表示已签到
        public String whetherSignIn;

        // 用户出现的别名，如果是第三方首次登陆注册,直接存别名,页面上默认显示
        public String alias;

        // 用户增加的积分
        public int increaseIntegral;

        // 用户剩余的积分
        public int newIntegral;

        // 分享的药物数量
        public String sharesize;

        public String sharewxsize;

        // 总共药物的数量
        public String medicinesize;
        // 用户的全部产品
        public ArrayList<Producet> product;
        /**
         * bookids holds plain id strings, while product holds full Producet entries.
         */
        public ArrayList<String> bookids;
    }
}
