/*
 * Stand-in for the analytics SDK (mobi.shoumeng.sdk.game): each event is logged with its values.
 */
package mobi.shoumeng.sdk.game;

import android.content.Context;
import android.util.Log;

public class AnalyticsGameSDK {

	static final String TAG = "AnalyticsGameSDK";

	public static void active(Context context, String channelLabel) {
		Log.i(TAG, "active " + channelLabel);
	}

	public static void loginOrRegister(Context context, String channelLabel, String userId) {
		Log.i(TAG, "loginOrRegister " + channelLabel + " " + userId);
	}

	public static void paymet(Context context, String channelLabel, String userId, String orderId,
			int amount, int serverId, int ratio) {
		Log.i(TAG, "paymet " + channelLabel + " " + userId + " " + orderId + " " + amount + " "
				+ serverId + " " + ratio);
	}
}
