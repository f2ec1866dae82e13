/*
 * Reads a login role from JSON into public fields. The String overload parses the text and then
 * delegates to the JSONObject overload. It is a separate type from ProductInfo.RoleInfo, so
 * neither can be passed where the other is expected, even though their fields match.
 */
package com.veltevio.jni.usersystem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top-level role info passed to notifyLoginInfo. It reads the same keys as ProductInfo.RoleInfo,
 * through the same constants.
 */
public class RoleInfo implements UserSystemConfig
{
	public String userID;
	public String roleID;
	public String roleName;
	public int roleLevel;
	public String serverID;
	public String zoneName;
	public int zoneID;
	public String token;

	public static RoleInfo parse(String jsonString) throws JSONException {

        JSONObject json = new JSONObject(jsonString);
        return parse(json);
	}

	/**
	 * Each key is required, and getInt throws JSONException when "rolelevel" or "zoneid" cannot be
	 * read as an int.
	 */
	public static RoleInfo parse(JSONObject json) throws JSONException {
		RoleInfo roleInfo = new RoleInfo();

		roleInfo.userID = json.getString( KEY_USER_ID );
		roleInfo.roleID = json.getString( KEY_ROLE_ID );
		roleInfo.roleName = json.getString( KEY_ROLE_NAME );
		roleInfo.roleLevel = json.getInt( KEY_ROLE_LEVEL );
		roleInfo.serverID = json.getString( KEY_SERVER_ID );
		roleInfo.zoneName = json.getString( KEY_ZONE_NAME );
		roleInfo.zoneID = json.getInt( KEY_ZONE_ID );
		roleInfo.token = json.getString( KEY_TOKEN_KEY );

		return roleInfo;
	}
}
