package com.zensalio.drug.model;

import java.io.Serializable;

/**
 * 绑定平台
 * 
 */
public class BindPlatformModel implements Serializable {
	 public int icon;
	 public String platform;

	/**
	 * 构造函数
	 * 
	 * @param platform
	 *            平台名称
	 * @param icon
	 *            图标ID
	 * 
	 */
	public BindPlatformModel(int icon, String platform) {
		// Argument order is the icon resource id first, then the platform name.
		this.icon = icon;
		this.platform = platform ;

	}};
