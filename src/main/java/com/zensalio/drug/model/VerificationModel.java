/*
 * Holds user, status and success, all as plain strings.
 */
package com.zensalio.drug.model;

// 只包含返回的状态信息
public class VerificationModel {

    public String user;

    public String status;

    public String success;
}
