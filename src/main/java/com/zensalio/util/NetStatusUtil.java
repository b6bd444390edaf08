/*
 * Classifies the device's connectivity as none, Wi-Fi or WWAN. getNetworkStatus checks the Wi-Fi
 * network first and then the active network, and isNetworkAvailable builds on that result.
 * isActiveNetworkAvailable looks only at the active network and tests availability, not
 * connection.
 */
package com.zensalio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** 
 * 类说明: 简单的网络状态的判断
 */  
public class NetStatusUtil {  
	/** 网络状态：无网络，WiFi，WWAN网络  */
	public static enum NetworkStatus {None, WiFi, WWAN}
	
	/** 
	 * 获取网络的连接情况 
	 * 
	 * @return 网络状态 
	 */  
	public static NetworkStatus getNetworkStatus(Context context) {  
		// A null context yields None instead of failing on getSystemService.
		if (null == context) {
			return NetworkStatus.None;
		}
		
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);  
		// Wi-Fi is tested first, so a Wi-Fi link that is available and connected or still
		// connecting wins over any other network.
		if (  null != info 
		   && info.isAvailable() 
		   && info.isConnectedOrConnecting()) 
		{  
			return NetworkStatus.WiFi;  
		}  
		
		// The active network's type is never checked, so any available, connected or connecting
		// network that got past the Wi-Fi test is reported as WWAN.
		info = manager.getActiveNetworkInfo();  
		if (  null != info
		   && info.isAvailable() 
		   && info.isConnectedOrConnecting())
		{
			return NetworkStatus.WWAN;  
		}
		
		return NetworkStatus.None;  
	}  

	/**
	 * 判断当前是否有可用的网络
	 * 
	 * @return true / false
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkStatus status = NetStatusUtil.getNetworkStatus(context);
		return (status == NetworkStatus.WiFi || status == NetworkStatus.WWAN);
	}

	/**
	 * 判断当前连接的网络是否可用
	 */
	public static boolean isActiveNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// Unlike getNetworkStatus, this has no null-context guard and tests only isAvailable, not
		// whether the network is connected.
		if (networkInfo != null)
			return networkInfo.isAvailable();
		else
			return false;
	}

}
