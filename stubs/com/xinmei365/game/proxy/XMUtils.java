/*
 * Stand-in for the channel SDK's utilities (com.xinmei365.game.proxy): the channel label is the
 * system property xmgame.channel.
 */
package com.xinmei365.game.proxy;

import android.content.Context;

public class XMUtils {

	public static String getChannelLabel(Context context) {
		return System.getProperty("xmgame.channel", "xm");
	}
}
