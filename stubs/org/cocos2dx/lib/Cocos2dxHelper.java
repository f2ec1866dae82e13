/*
 * Stand-in for the Cocos2d-x engine's helper (org.cocos2dx.lib): keeps the game's delegate and
 * answers the external storage paths that the update uses.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Environment;

import com.veltevio.BaseAppDelegate;

import java.io.File;

public class Cocos2dxHelper {

	private static Context sContext = null;
	private static BaseAppDelegate sFDelegate = null;

	static void init(Context context) {
		sContext = context;
	}

	public static void setFDelegate(BaseAppDelegate delegate) {
		sFDelegate = delegate;
	}

	static BaseAppDelegate getFDelegate() {
		return sFDelegate;
	}

	/** This app's folder on external storage, made if missing, ending in "/". */
	public static String getAbsolutePathOnExternalStorage() {
		File dir = new File(getSDPath() + "/Android/data/" + sContext.getPackageName() + "/files");
		dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}

	/** The external storage root, with no trailing "/". */
	public static String getSDPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
