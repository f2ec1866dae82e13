/*
 * Stand-in for the channel SDK's payment callback (com.xinmei365.game.proxy).
 */
package com.xinmei365.game.proxy;

public interface PayCallBack {

	void onSuccess(String orderID);

	void onFail(String errorMessage);
}
