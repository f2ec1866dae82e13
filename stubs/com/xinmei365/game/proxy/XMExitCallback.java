/*
 * Stand-in for the channel SDK's exit callback (com.xinmei365.game.proxy).
 */
package com.xinmei365.game.proxy;

public interface XMExitCallback {

	void onExit();

	void onNo3rdExiterProvide();
}
