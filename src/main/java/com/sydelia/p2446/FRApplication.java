/*
 * Keeps the game's main activity and handles the back key by asking the game proxy to exit. If the
 * proxy has no exit screen of its own, a local yes/no dialog is shown instead. setMainActivity
 * must be called before onKeyDown or showDialog, because both use mActivity. Either exit path
 * tears down the proxy, finishes the activity and ends the process.
 */
package com.sydelia.p2446;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.veltevio.BaseAppDelegate;
import com.xinmei365.game.proxy.GameProxy;
import com.xinmei365.game.proxy.XMExitCallback;

public class FRApplication extends Application implements BaseAppDelegate {

	Activity mActivity;
	static FRApplication sharedApplication = null;
	private boolean flag = true;
	private boolean isdown = false;

	/**
	 * Creates the shared instance on the first call and returns that same object on later calls.
	 */
	public static FRApplication sharedApplication() {
		if (sharedApplication == null)
			sharedApplication = new FRApplication();
		return sharedApplication;
	}

	public void setMainActivity(Activity act) {
		mActivity = act;
	}

	public void beforeDestroy() {
	}

	public void showDialog() {
		new AlertDialog.Builder(mActivity)
				.setIcon(android.R.drawable.ic_dialog_alert).setTitle("退出")
				.setMessage("确定要退出游戏吗？")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {

					// Chosen only on "yes"; "no" passes a null listener, so the dialog just
					// closes.
					public void onClick(DialogInterface dialog, int which) {
						GameProxy.getInstance().onDestroy(mActivity);
						GameProxy.getInstance().applicationDestroy(mActivity);
						mActivity.finish();
						System.exit(0);
					}

				}).setNegativeButton("否", null).show();
	}

	/**
	 * Returns true only for the back key, which consumes it; any other key returns false and is
	 * left to the caller.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			GameProxy.getInstance().exit(mActivity, new XMExitCallback() {

				@Override
				public void onNo3rdExiterProvide() {
					showDialog();
				}

				@Override
				public void onExit() {
					GameProxy.getInstance().applicationDestroy(mActivity);
					GameProxy.getInstance().onDestroy(mActivity);
					mActivity.finish();
					System.exit(0);

				}

			});

			return true;
		}

		return false;
	}

}
