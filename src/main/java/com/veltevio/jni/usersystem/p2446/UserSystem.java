/*
 * Binds the abstract user-system calls to the GameProxy singleton, using the activity held by
 * UserSystemBase. Login and logout go straight to the proxy. notifyLoginInfo sends three
 * extra-data reports in a fixed order: enterServer, createRole, then levelUp. purchase first sends
 * a levelUp report built from the product's role, then logs the payment to analytics, then starts
 * the proxy's payment. This back end offers no user center and returns no pay type list.
 */
package com.veltevio.jni.usersystem.p2446;

import com.veltevio.jni.usersystem.ProductInfo;
import com.veltevio.jni.usersystem.RoleInfo;
import com.veltevio.jni.usersystem.UserSystemBase;
import com.veltevio.jni.usersystem.UserSystemConfig;
import com.xinmei365.game.proxy.GameProxy;
import com.xinmei365.game.proxy.PayCallBack;

import java.util.HashMap;
import java.util.Map;

import mobi.shoumeng.sdk.game.AnalyticsGameSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSystem extends UserSystemBase {
    @Override
    public void initSDK(String appParamsJson) throws JSONException {
    }

    /**
     *  execute login method
     */
    @Override
    public void login() {
        super.login();
        GameProxy.getInstance().login(mActivity, "login");
    }

    @Override
    public void notifyLoginInfo(RoleInfo info) {
        super.notifyLoginInfo(info);
        // Each helper calls setExtData with its own _id tag, so the proxy receives the three
        // reports in this order.
        enterServer(info);
        createRole(info);
        levelUp(info);
    }

    /**
     * execute logout method
     */
    @Override
    public void logout() {
        GameProxy.getInstance().logout(mActivity, "logout");
    }

    /**
     * @return if has userCenter
     */
    @Override
    public boolean hasUserCenter() {
        return false;
    }

    /**
     * if exists userCenter,open it otherwise ignore
     */
    @Override
    public void openUserCenter() {
    }

    /**
     * @return the payTypes the app support
     */
    @Override
    public UserSystemPayType[] getSupportPayType() {
        // A null list makes UserSystemManager.getSupportPayType fill every slot with -1.
        return null;
    }

	@Override
    public void purchase(final ProductInfo product, UserSystemPayType payType) {
        Map<String, String> datas = new HashMap<String, String>();

        // Before paying, the current role is sent as a levelUp report, the same payload as
        // levelUp(info).
        datas.put("_id", "levelUp");             // 默认固定值levelUp

        datas.put("roleId", product.roleInfo.roleID);               // 角色id

        datas.put("roleName", product.roleInfo.roleName);           // 角色名

        // Appending "" turns the numeric level into text, because the map holds only strings.
        datas.put("roleLevel", product.roleInfo.roleLevel+"");         // 角色等级

        datas.put("zoneId", product.roleInfo.serverID);                 // 区服id

        datas.put("zoneName", product.roleInfo.zoneName);            // 区服名

        // balance, vip and partyName are fixed values, not read from RoleInfo.
        datas.put("balance", "0");             // 用户游戏内余额

        datas.put("vip", "1");                   // vip等级

        datas.put("partyName", "无帮派");           // 用户所在帮派

        JSONObject obj = new JSONObject(datas);
        GameProxy.getInstance().setExtData(mActivity, obj.toString());

        int ratio=100;

        // serverID is parsed with Integer.valueOf here, so it must be a decimal integer string or
        // a NumberFormatException ends the purchase before pay is called.
        AnalyticsGameSDK.paymet(mActivity, LoginListener.channelLabel, product.roleInfo.userID, product.itemInfo.orderID, product.itemInfo.amount, Integer.valueOf(product.roleInfo.serverID), ratio);
        // The amount passed to pay is scaled by 100, so an amount of 6 becomes 600, and the extra
        // field joins server and order, so server "12" with order "A001" gives "12,A001".
        GameProxy.getInstance().pay(mActivity, product.itemInfo.amount * 100,
                "元宝", product.itemInfo.gold,
                product.roleInfo.serverID + "," + product.itemInfo.orderID,
                product.itemInfo.notifyURL, new PayCallBack() {

                    @Override
                    public void onSuccess(String orderID) {
                    }

                    @Override
                    public void onFail(String errorMessage) {
                    }
                });
    }

    /**
     * enterServer, createRole and levelUp build the same nine fields from RoleInfo and differ only
     * in the _id tag.
     */
    private void enterServer(final RoleInfo roleInfo){
        Map<String, String> datas = new HashMap<String, String>();

        datas.put("_id", "enterServer");             // 默认固定值enterServer

        datas.put("roleId", roleInfo.roleID);               // 角色id

        datas.put("roleName", roleInfo.roleName);           // 角色名

        datas.put("roleLevel", roleInfo.roleLevel+"");         // 角色等级

        datas.put("zoneId", roleInfo.serverID);                 // 区服id

        datas.put("zoneName", roleInfo.zoneName);            // 区服名

        datas.put("balance", "0");             // 用户游戏内余额

        datas.put("vip", "1");                   // vip等级

        datas.put("partyName", "无帮派");           // 用户所在帮派

        JSONObject obj = new JSONObject(datas);
        GameProxy.getInstance().setExtData(mActivity, obj.toString());
    }

    private void createRole(final RoleInfo roleInfo){
        Map<String, String> datas = new HashMap<String, String>();

        datas.put("_id", "createRole");             // 默认固定值createRole

        datas.put("roleId", roleInfo.roleID);               // 角色id

        datas.put("roleName", roleInfo.roleName);           // 角色名

        datas.put("roleLevel", roleInfo.roleLevel+"");         // 角色等级

        datas.put("zoneId", roleInfo.serverID);                 // 区服id

        datas.put("zoneName", roleInfo.zoneName);            // 区服名

        datas.put("balance", "0");             // 用户游戏内余额

        datas.put("vip", "1");                   // vip等级

        datas.put("partyName", "无帮派");           // 用户所在帮派

        JSONObject obj = new JSONObject(datas);
        GameProxy.getInstance().setExtData(mActivity, obj.toString());
    }

    private void levelUp(final RoleInfo roleInfo){
        Map<String, String> datas = new HashMap<String, String>();

        datas.put("_id", "levelUp");             // 默认固定值levelUp

        datas.put("roleId", roleInfo.roleID);               // 角色id

        datas.put("roleName", roleInfo.roleName);           // 角色名

        datas.put("roleLevel", roleInfo.roleLevel+"");         // 角色等级

        datas.put("zoneId", roleInfo.serverID);                 // 区服id

        datas.put("zoneName", roleInfo.zoneName);            // 区服名

        datas.put("balance", "0");             // 用户游戏内余额

        datas.put("vip", "1");                   // vip等级

        datas.put("partyName", "无帮派");           // 用户所在帮派

        JSONObject obj = new JSONObject(datas);
        GameProxy.getInstance().setExtData(mActivity, obj.toString());
    }
}
