/*
 * Stand-in for the channel SDK's signed-in user (com.xinmei365.game.proxy).
 */
package com.xinmei365.game.proxy;

public class XMUser {

	private final String userID;
	private final String channel;
	private final String token;
	private final String productCode;

	XMUser(String userID, String channel, String token, String productCode) {
		this.userID = userID;
		this.channel = channel;
		this.token = token;
		this.productCode = productCode;
	}

	public String getUserID() {
		return userID;
	}

	public String getChannelUserId() {
		return userID;
	}

	public String getChannelID() {
		return channel;
	}

	public String getChannelLabel() {
		return channel;
	}

	public String getToken() {
		return token;
	}

	public String getProdcutCode() {
		return productCode;
	}
}
