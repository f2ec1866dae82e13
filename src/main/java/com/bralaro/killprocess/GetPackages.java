/*
 * Runs one check on a background thread: it collects the running and the installed non-system
 * apps, fetches a package list as JSON by HTTP POST, and posts a message to the handler for each
 * listed entry that matches a local app. Entries flagged notOpen are matched against all installed
 * apps and reported with arg1 1; the others are matched only against running apps and reported
 * with arg1 0. Each message has what 110 and the matched app label as obj, and arg1 lines up with
 * the type argument of CheckPackageUtil.dialog. The run clears CheckPackageUtil.isChecking when it
 * finishes.
 */
package com.bralaro.killprocess;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class GetPackages implements Runnable {
    /**
     * Default endpoint; getResultForHttpPost uses the packages.url system property instead when
     * that property is set.
     */
    private static final String URL = "http://203.0.113.10/sy_api/getPackages.php";
    private Handler mHandler;
    private Context mContext;

    public GetPackages(Context context, Handler handler) {
        this.mHandler = handler;
        this.mContext = context;
    }

    @Override
    public void run() {
        CheckPackageUtil.isChecking = true;
        ActivityManager activityManager = (ActivityManager) this.mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<CheckPackageUtil> runningAppInfo = CheckPackageUtil.queryAllRunningAppInfo(activityManager, this.mContext);
        List<CheckPackageUtil> allAppInfo = CheckPackageUtil.queryAllAppInfo(activityManager, this.mContext);
        // Stays null if the request or the JSON parse throws, and a null value skips all matching
        // below.
        PackageKey packageKey = null;
        try {
            String result = getResultForHttpPost();
            LOG.d("TAG", "php result : " + result);
            Gson gson = new Gson();
            packageKey = gson.fromJson(result, PackageKey.class);
        } catch (IOException | JsonParseException e) {
            LOG.d("TAG", "error exception: " + e.getMessage());
            e.printStackTrace();
        }
        if (packageKey != null && packageKey.getPkgList() != null && this.mHandler != null) {
            Iterator<PackageKey.PkgInfo> it = packageKey.getPkgList().iterator();
            while (it.hasNext()) {
                PackageKey.PkgInfo pkgInfo = it.next();
                Message msg;
                // Each server entry produces at most one message, because each inner loop breaks
                // on its first match.
                if (pkgInfo.getNotOpen()) {
                    Iterator<CheckPackageUtil> it2 = allAppInfo.iterator();
                    while (it2.hasNext()) {
                        CheckPackageUtil appInfo = it2.next();
                        if (matchPackage(appInfo, pkgInfo)) {
                            msg = new Message();
                            msg.what = 110;
                            msg.obj = appInfo.getAppLabel();
                            msg.arg1 = 1;
                            this.mHandler.sendMessage(msg);
                            break;
                        }
                    }
                } else {
                    Iterator<CheckPackageUtil> it1 = runningAppInfo.iterator();
                    while (it1.hasNext()) {
                        CheckPackageUtil appInfo = it1.next();
                        if (matchPackage(appInfo, pkgInfo)) {
                            msg = new Message();
                            msg.what = 110;
                            msg.arg1 = 0;
                            msg.obj = appInfo.getAppLabel();
                            this.mHandler.sendMessage(msg);
                            break;
                        }
                    }
                }
            }
        }
        LOG.d("TAG", "check finish");
        // Cleared after matching so that a later checkPackage call can start a new run.
        CheckPackageUtil.isChecking = false;
    }

    /**
     * Returns true when the app's package name equals the entry's pkg, or when any dot-separated
     * segment of the name equals one of the entry's keys. Example: package com.foo.bar with keys
     * [foo] matches through the segment foo even though pkg differs. A null package name never
     * matches.
     */
    private boolean matchPackage(CheckPackageUtil appInfo, PackageKey.PkgInfo pkgInfo) {
        boolean matched = true;
        String appPkgName = appInfo.getPkgName();
        if (appPkgName == null || !appPkgName.equals(pkgInfo.getPkg())) {
            if (appPkgName == null || "".equals(appPkgName)) {
                return false;
            }
            // The dot is escaped because split takes a regex, and a bare dot would match any
            // character.
            for (String split : appPkgName.split("\\.")) {
                Iterator<String> it = pkgInfo.getKey().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    if (split != null && key != null && !"".equals(split) && !"".equals(key) && key.equals(split)) {
                        LOG.e("TAG", "匹配成功: key: " + key + ",split: " + split);
                        return matched;
                    }
                }
            }
            matched = false;
        }
        return matched;
    }

    /**
     * Posts an empty form body encoded as UTF-8 and returns the response body on status 200; any
     * other status is logged and yields an empty string.
     */
    public String getResultForHttpPost() throws ClientProtocolException, IOException {
        HttpPost httpPost = new HttpPost(System.getProperty("packages.url", URL));
        List<NameValuePair> list = new ArrayList<>();
        httpPost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
        HttpResponse response = new DefaultHttpClient().execute(httpPost);
        if (response.getStatusLine().getStatusCode() == 200) {
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        }
        LOG.d("TAG", "net error, code: " + response.getStatusLine().getStatusCode());
        return "";
    }
}
