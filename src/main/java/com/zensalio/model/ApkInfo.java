/*
 * Serializable record of an app update: where to download it, its version number, upgrade notes
 * and a force flag, all kept as strings. Values arrive through the five-argument constructor and
 * are read or replaced through paired getters and setters. toString prints the four stored fields.
 */
package com.zensalio.model;

import java.io.Serializable;

public class ApkInfo implements Serializable {
	/**
	 * Fixed serialization version, also exposed by the static getSerialversionuid.
	 */
	private static final long serialVersionUID = 1L;
	private String downloadAddress = "";// 下载地址
	private String editionNo = "";// 版本号
	private String upgradeInstructions = "";// 升级说明
	/**
	 * Held as text, not a boolean; the string is stored and returned unchanged.
	 */
	private String whetherForce = "";// 是否强制

	public ApkInfo(String downloadAddress, String editionNo, String editionDate, String upgradeInstructions, String whetherForce) {
		this.downloadAddress = downloadAddress;
		this.editionNo = editionNo;
		this.upgradeInstructions = upgradeInstructions;
		this.whetherForce = whetherForce;
	}

	public String getDownloadAddress() {
		return downloadAddress;
	}

	public void setDownloadAddress(String downloadAddress) {
		this.downloadAddress = downloadAddress;
	}

	public String getEditionNo() {
		return editionNo;
	}

	public void setEditionNo(String editionNo) {
		this.editionNo = editionNo;
	}

	public String getUpgradeInstructions() {
		return upgradeInstructions;
	}

	public void setUpgradeInstructions(String upgradeInstructions) {
		this.upgradeInstructions = upgradeInstructions;
	}

	public String getWhetherForce() {
		return whetherForce;
	}

	public void setWhetherForce(String whetherForce) {
		this.whetherForce = whetherForce;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "ApkInfo [downloadAddress=" + downloadAddress + ", editionNo=" + editionNo + ", upgradeInstructions=" + upgradeInstructions + ", whetherForce=" + whetherForce + "]";
	}

}
