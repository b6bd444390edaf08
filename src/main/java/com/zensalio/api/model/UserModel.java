/*
 * Extends BaseModel with session identifiers and a User profile made of account, social-login,
 * counter and entitlement fields. The User getters turn raw values into display text: gender comes
 * from an int code, and an empty address or introduction gets placeholder text.
 */
package com.zensalio.api.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息
 */
public class UserModel extends BaseModel implements Serializable {

	public String sessid;
	public String session_name;
	public User user;

    public static class User implements Serializable {

	    public String name = "";
	    public String phoneno;
	    public String wxtoken;
	    public String mail = "";
	    public String uid;
	    public String alias;
	    public String userimg;  //头像
	    public String introduce;
	    public String address;
	    public String ispasswd;//是否设置密码
	    public String wxid;
	    public String qqtoken;
	    public String qqid;
	    public String wbid;
	    public String wbtoken;
	    public String favorTotal;
	    public String dynamicTotal;
	    public String followTotal;
	    public String shareInfoTotal;
	    public String forwardcommentTotal;
	    public String fansTotal;
	    public int sex;  // "sex":1--男，0--女
	    public int authentication;
	    public String whetherSignIn;
	    public String sharesize;
	    public String sharewxsize;
	    public int invitetotal;
	    public int newIntegral;
	    /**
	     * Product is itself Serializable, which lets a User holding products be serialized along
	     * with them.
	     */
	    public List<Product> product;
	    public int increaseIntegral;
	    public String medicinesize;
	    public String issuppliers;
		public ArrayList<String> bookids;

		public String getGender() {
	        String genderString;
	        // Any sex value other than 1 or 0 falls through to the default. For example, 2 or -1
	        // yields the undisclosed label.
	        switch (sex) {
                case 1:
                    genderString = "男";
                    break;
                case 0:
                    genderString = "女";
                    break;
                default:
                    genderString = "保密";
                    break;
            }
	        return genderString;
	    }

	    public String getAddress() {
	        // TextUtils.isEmpty treats null and "" alike, so both return the not-set placeholder.
	        // The same rule gives getIntroduce its fallback.
	        return TextUtils.isEmpty(address) ? "未设置" : address;
	    }

	    public String getIntroduce() {
	        return TextUtils.isEmpty(introduce) ? "暂无简介" : introduce;
	    }

	    public boolean isVipUser() {
	        // Any positive authentication value counts as VIP. Zero and negative values do not.
	        return authentication > 0;
	    }

	}
}
