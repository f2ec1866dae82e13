/*
 * Downloads a URL to external storage on the calling thread and records the target path in shared
 * preferences, so InstallBroadcastReceiver can delete the file after this app is reinstalled.
 * Progress goes to the handler as one message with what 1 carrying the total size, then messages
 * with what 2 carrying the running byte count after each read.
 */
package com.veltevio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadHelper implements Constan {
	/**
	 * These values must equal UpdateHelper's MSG_TYPE_SET_MAX and MSG_TYPE_UPDATE_VALUE, because
	 * that class's handler receives these messages.
	 */
	public static int DOWNLOAD_MSG_TYPE_SET_MAX = 1;
	public static int DOWNLOAD_MSG_TYPE_UPDATE_VALUE = 2;
	String mURL = null;
	String mSavePath = null;
	Context mContext = null;
	Handler mProgressHandler = null;

	public DownloadHelper(Context context, String URL, String savePath,
			Handler progressHandler) {
		mURL = URL;
		mContext = context;
		mSavePath = savePath;
		mProgressHandler = progressHandler;
	}

	/**
	 * Throws when external storage is not mounted; otherwise it returns the written file or
	 * propagates any I/O or network exception.
	 */
	public File startDownload(boolean wifiOnly) throws Exception {
		SharedPreferences frPreferences = mContext.getSharedPreferences(
				KEY_SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
		String sdCardRoot = "";
		int connectFileSize = 0;
		String filePath = "";
		InputStream is = null;
		File file;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 判断sdcard是否存在
			SharedPreferences.Editor frEditor = frPreferences.edit();
			sdCardRoot = Environment.getExternalStorageDirectory()
					.toString();
			// A save path already under the storage root is used as is, and any other path is
			// treated as relative to the root. Example: root /sdcard and path games/x.apk give
			// /sdcard/games/x.apk.
			if (mSavePath.startsWith(sdCardRoot)) {
				filePath = mSavePath;
			} else {
				filePath = (new StringBuilder(sdCardRoot)).append("/")
						.append(mSavePath).toString();
			}
			// commit writes synchronously, so the path is stored before any byte is downloaded and
			// stays stored even if the download later fails.
			frEditor.putString(KEY_SHARED_PREFERENCE_UPDATED_APK_NAME,
					filePath);
			frEditor.commit();
			Log
					.e("cocos2d-x debug", "startDownload to filePath: "
							+ filePath);
			file = new File(filePath);
			URL url = new URL(mURL);
			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			conn.setConnectTimeout(5000);

			if (file.exists()) {
				file.delete();
			}
			// getContentLength returns -1 when the server sends no length, and that value is
			// passed on as the maximum unchanged.
			connectFileSize = conn.getContentLength();
			Log.e("cocos2d-x debug", "connectFileSize = "
					+ connectFileSize);
			sendMessage(DOWNLOAD_MSG_TYPE_SET_MAX, connectFileSize);
			is = conn.getInputStream();
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);

			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			try {
				while ((len = bis.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					total += len;
					// One message is sent per read, each read covering at most 1024 bytes.
					sendMessage(DOWNLOAD_MSG_TYPE_UPDATE_VALUE, total);
				}
			} finally {
				// Runs even when a read or write throws, so the streams are closed on failure too.
				fos.close();
				bis.close();
				is.close();
			}
		} else {
			throw new Exception("NO ENOUGH SPACE!");
		}
		return file;
	}
	
	private void sendMessage(int type, int value) {
		Message msg = mProgressHandler.obtainMessage();
		msg.what = type;
		msg.arg1 = value;
		mProgressHandler.sendMessage(msg);
	}
}
