package com.veltevio.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UtilsHelper {
	/**
	 * Meta-data of the manifest's application that holds the six-character channel ID.
	 */
	public static final String META_CHANNEL_ID = "CHANNEL_ID";

	private static Context mContext = null;

	public static void init(Context context) {
		mContext = context;
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * aapt stores an all-digit value as a number, so it is read as an object.
	 */
	public static String getChannelID() throws PackageManager.NameNotFoundException {
		ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(
				mContext.getPackageName(), PackageManager.GET_META_DATA);
		return String.valueOf(info.metaData.get(META_CHANNEL_ID));
	}
}
