/*
 * Maps a response with a session name and id, status, success, and a User with mail, name, uid,
 * image and two integral counters. getUserModel builds it through JsonParserUtil.fromJson.
 */
package com.zensalio.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;

public class UserModel implements Serializable {

  public String session_name;
  public String sessid;

  public int status;
  public boolean success;
  public User user;

  public static UserModel getUserModel(String json) {
    return JsonParserUtil.fromJson(json, UserModel.class);
  }

  public static class User implements Serializable {
    public String mail = "";
    public String name = "";
    public String uid;
    public String userimg = "";
    public int increaseIntegral;
    public int newIntegral;


  }
}
