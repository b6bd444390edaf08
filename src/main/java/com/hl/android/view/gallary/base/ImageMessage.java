/*
 * Serializable holder for one image's path, URL, name and decoded Bitmap, each reachable through a
 * public field or a plain getter and setter.
 */
package com.hl.android.view.gallary.base;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	public String path;

	public String url;

	public String name;
	
	public Bitmap bitmap;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Returns the constant 1 whatever the fields hold.
	 */
	public long getVersion() {
		return 1;
	}

}
