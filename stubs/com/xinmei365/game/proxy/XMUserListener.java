/*
 * Stand-in for the channel SDK's user listener (com.xinmei365.game.proxy).
 */
package com.xinmei365.game.proxy;

public interface XMUserListener {

	void onLoginSuccess(XMUser user, Object custom);

	void onLoginFailed(String reason, Object custom);

	void onLogout(Object custom);
}
