/*
 * Drives an in-app update: downloadAndInstallApk asks the user through a dialog, startUpdate
 * downloads the APK on a worker thread with DownloadHelper, and installApk hands the file to the
 * system installer. All UI work goes through one static Handler created in initFromJava, so
 * initFromJava must run first, on a thread with a Looper. That handler's messages create the
 * progress dialog, set its maximum, update it, show a prepared dialog builder, or show a toast and
 * close the progress dialog. The context, the handler and the progress dialog are static and
 * shared by all these calls.
 */
package com.veltevio.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxHelper;

public class UpdateHelper {
	private static Handler sProgressHandler = null;
	private static Context mContext = null;
	private static ProgressDialog pd = null;
	
	private static final int MSG_TYPE_CREATE_PROGRESS = 0;
	/**
	 * Values 1 and 2 must stay equal to DownloadHelper's message types, whose messages this
	 * handler receives.
	 */
	private static final int MSG_TYPE_SET_MAX = 1;
	private static final int MSG_TYPE_UPDATE_VALUE = 2;
	private static final int MSG_TYPE_SHOW_UPDATE_HINT = 3;
	private static final int MSG_TYPE_SHOW_TOAST_HINT = 4;
	
	public static void initFromJava(Context context) {
		mContext = context;
		// The no-argument Handler constructor binds to the Looper of the thread calling
		// initFromJava, so handleMessage runs on that thread.
		sProgressHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_TYPE_CREATE_PROGRESS: {
					createProgressDialog();
					break;
				}
				case MSG_TYPE_SET_MAX: {
					setMaxProgress(msg.arg1);
					break;
				}
				case MSG_TYPE_UPDATE_VALUE: {
					updateProgress(msg.arg1);
					break;
				}
				case MSG_TYPE_SHOW_UPDATE_HINT:
					AlertDialog.Builder builder = (AlertDialog.Builder) msg.obj;
					builder.show();
					break;
				case MSG_TYPE_SHOW_TOAST_HINT:
					String content = (String) msg.obj;
					Toast.makeText(mContext, content, Toast.LENGTH_LONG)
							.show();
					pd.dismiss();
					break;
				default:
					break;
				}
			}
		};
	}

	public static void createProgressDialog() {
		pd = new ProgressDialog(mContext);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setTitle(mContext.getApplicationInfo().name);
		pd.setMessage("正在更新..(KB)");
		pd.setCanceledOnTouchOutside(false);
		pd.setCancelable(false);
		pd.show();
	}
	
	/**
	 * Byte counts are shown in KB by integer division; for example, 2,500,000 bytes sets a maximum
	 * of 2441.
	 */
	public static void setMaxProgress(int max) {
		if (pd == null) {
			createProgressDialog();
		}
		pd.setMax(max/1024);
	}
	
	public static void updateProgress(int progress) {
		if (pd == null) {
			createProgressDialog();
		}
		pd.setProgress(progress/1024);
	}

	/**
	 * The worker thread queues the create-dialog message before downloading, and the handler
	 * processes messages in order, so the dialog exists before progress arrives. Any exception
	 * during the download or the install step is reported as a toast.
	 */
	public static void startUpdate(final String apkURL, final String savedPath) {
		new Thread() {
			@Override
			public void run() {
				Message msg = new Message();
				msg.what = MSG_TYPE_CREATE_PROGRESS;
				sProgressHandler.sendMessage(msg);
				try {
					DownloadHelper dh = new DownloadHelper(mContext, apkURL,
							savedPath, sProgressHandler);
					File apkFile = dh.startDownload(true);
					sleep(100);
					installApk(apkFile.toString());
				} catch (Exception e) {
					e.printStackTrace();
					msg = new Message();
					msg.what = MSG_TYPE_SHOW_TOAST_HINT;
					msg.obj = "更新出现错误,请检查网络环境和SD卡容量!";
					sProgressHandler.sendMessage(msg);
				}
			}
		}.start();
	}
	
	/**
	 * The save path is the external storage path from Cocos2dxHelper followed by the last URL
	 * segment; for example, .../dl/game.apk appends game.apk. No separator is inserted, so the
	 * helper's path must end with one. The dialog is shown through the handler, so this method can
	 * be called from any thread.
	 */
	public static void downloadAndInstallApk(final String apkURL) {
		StringBuilder strBuilder = new StringBuilder(apkURL);
		String fileName = strBuilder.substring(strBuilder.lastIndexOf("/") + 1);
		strBuilder = new StringBuilder(Cocos2dxHelper.getAbsolutePathOnExternalStorage());
		final String savedPath = strBuilder.append(fileName).toString();
		Log.e("cocos2d-x debug", "savedPath = " + savedPath);
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("烈火一刀");
		builder.setMessage("检测到新版本客户端\n点击确定开始下载\n(建议在WIFI连接情况下进行下载)");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				startUpdate(apkURL, savedPath);
			}
		});
		builder.setCancelable(false);
		Message msg = new Message();
		msg.what = MSG_TYPE_SHOW_UPDATE_HINT;
		msg.obj = builder;
		sProgressHandler.sendMessage(msg);
	}

	// 安装 apk 文件
	public static void installApk(String filepath) {
		// Opens the system installer for the file through ACTION_VIEW with the APK MIME type, or
		// shows a toast if the file is missing; both paths then start checkOldFiles.
		File file = new File(filepath);
		if (file.exists()) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			mContext.startActivity(intent);
		} else {
			sProgressHandler.obtainMessage(MSG_TYPE_SHOW_TOAST_HINT, "找不到目标apk文件!安装失败").sendToTarget();
		}
		checkOldFiles();
	}
	
	public static void checkOldFiles() {
		// The scan runs on its own thread so the recursive walk does not block the caller.
		Thread checkThread = new Thread() {
			@Override
			public void run() {
				removeMODS(Cocos2dxHelper.getSDPath() + "/xgame_lhyd");
			}
		};
		checkThread.start();
	}
	
	/**
	 * Recursively walks dirPath and deletes every file named MODS or UserDefault.xml at any depth.
	 * Directories themselves are kept, and a path that does not exist does nothing.
	 */
	public static void removeMODS(String dirPath) {
		File file = new File(dirPath);
		if (file.exists()) {
			if (file.isDirectory()) {
				String[] fileNames = file.list();
				for (int i = 0; i < fileNames.length; i++) {
					StringBuilder stringBuilder = new StringBuilder(dirPath);
					stringBuilder.append("/").append(fileNames[i]);
					removeMODS(stringBuilder.toString());
				}
			} else {
				Log.d("TAG", "check file name: " + file.getName());
				if (file.getName().equals("MODS") ||
						file.getName().equals("UserDefault.xml")) {
					Log.d("TAG", "delete file: " + file.getName());
					file.delete();
				}
			}
		}
	}
}
