/*
 * On a package-added broadcast for this app's own package, deletes the APK file whose path
 * DownloadHelper saved and then clears the stored path. Broadcasts for other actions or other
 * packages are ignored.
 */
package com.veltevio.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;

public class InstallBroadcastReceiver extends BroadcastReceiver implements
		Constan {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			String installedPackage = intent.getDataString();
			String frPackageName = context.getApplicationInfo().packageName;
			Log.i("ccm", "the install packageTag is " + installedPackage
					+ " | the application package name is " + frPackageName);
			// The data string has the form package:<name>, so this app's package name gets the
			// same prefix before comparing.
			if (installedPackage.equals("package:" + frPackageName)) {
				SharedPreferences frPreferences = context
						.getSharedPreferences(KEY_SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
				String downloadFilePath = frPreferences.getString(
						KEY_SHARED_PREFERENCE_UPDATED_APK_NAME, "");
				File downloadFile = new File(downloadFilePath);
				if (downloadFile.exists()) {
					downloadFile.delete();
				}
				frPreferences.edit()
						.putString(KEY_SHARED_PREFERENCE_UPDATED_APK_NAME, "")
						.commit();
			}
		}
	}
}
