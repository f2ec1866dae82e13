/*
 * Turns a purchase request in JSON into typed fields. The outer parse pulls out the "roleinfo" and
 * "iteminfo" objects and hands each one to the parse method of its nested class. Those methods
 * read every field through a key constant inherited from UserSystemConfig, and the String
 * overloads only build a JSONObject and delegate. A missing key or a value of the wrong type
 * throws JSONException out of parse, so a caller never gets a partly filled object.
 */
package com.veltevio.jni.usersystem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed from one JSON object that must hold both "roleinfo" and "iteminfo" objects. parse fills
 * only roleInfo and itemInfo.
 */
public class ProductInfo implements UserSystemConfig {

	public RoleInfo roleInfo;
	public ItemInfo itemInfo;
	public String notifyURL;

	public static class RoleInfo {
		public String userID;
		public String roleID;
		public String roleName;
		public int roleLevel;
		public String serverID;
		public String zoneName;
		public int zoneID;
		public String token;

		/**
		 * Malformed text throws JSONException from the JSONObject constructor before any field is
		 * read.
		 */
		public static RoleInfo parse(String jsonString) throws JSONException {
			JSONObject json = new JSONObject(jsonString);
			return parse(json);
		}

		public static RoleInfo parse(JSONObject json) throws JSONException {
			RoleInfo roleInfo = new RoleInfo();

			// All eight keys are required, and the first absent one throws and discards the
			// half-built object.
			roleInfo.userID = json.getString(KEY_USER_ID);
			roleInfo.roleID = json.getString(KEY_ROLE_ID);
			roleInfo.roleName = json.getString(KEY_ROLE_NAME);
			roleInfo.roleLevel = json.getInt(KEY_ROLE_LEVEL);
			roleInfo.serverID = json.getString(KEY_SERVER_ID);
			roleInfo.zoneName = json.getString(KEY_ZONE_NAME);
			roleInfo.zoneID = json.getInt(KEY_ZONE_ID);
			// Reads "tokenkey" through KEY_TOKEN_KEY, not through the login key
			// KEY_LOGIN_TOKEN_KEY, whose "tokenKey" differs in case.
			roleInfo.token = json.getString(KEY_TOKEN_KEY);

			return roleInfo;
		}
	}

	public static class ItemInfo {
		public String productID;
		public String productName;
		public String description;
		public String orderID;
		public int amount;
		public int gold;
		public String notifyURL;

		public static ItemInfo parse(String jsonString) throws JSONException {
			JSONObject json = new JSONObject(jsonString);
			return parse(json);
		}

		public static ItemInfo parse(JSONObject json) throws JSONException {
			ItemInfo itemInfo = new ItemInfo();

			itemInfo.productID = json.getString(KEY_PRODUCT_ID);
			itemInfo.productName = json.getString(KEY_PRODUCT_NAME);
			itemInfo.description = json.getString(KEY_DESCRIPTION);
			itemInfo.orderID = json.getString(KEY_ORDER_ID);
			itemInfo.amount = json.getInt(KEY_AMOUNT);
			itemInfo.gold = json.getInt(KEY_GOLD);
			// This notifyURL comes from inside "iteminfo", so it lands on itemInfo and not on the
			// outer notifyURL field.
			itemInfo.notifyURL = json.getString(KEY_NOTIFY_URL);

			return itemInfo;
		}
	}

	public static ProductInfo parse(String jsonString) throws JSONException {
		ProductInfo productInfo = new ProductInfo();

		JSONObject json = new JSONObject(jsonString);

		// The role object is parsed before the item object, so when both are bad the exception
		// raised is the role one.
		productInfo.roleInfo = ProductInfo.RoleInfo.parse(json
				.getJSONObject(KEY_ROLE_INFO));
		productInfo.itemInfo = ProductInfo.ItemInfo.parse(json
				.getJSONObject(KEY_ITEM_INFO));

		return productInfo;
	}
}
