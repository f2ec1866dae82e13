/*
 * Holds one app's label, icon, package name, pid and process name, and builds lists of such
 * records from the package manager: either every installed non-system app, or only those whose
 * package appears in a running process. checkPackage starts a background GetPackages run, which
 * compares these lists with a server-sent list and reports matches through a Handler. dialog then
 * shows the blocking message for a reported match and finishes the activity once the user confirms
 * it. The static isChecking flag is shared with GetPackages so that a new check is not started
 * while one is still in progress.
 */
package com.bralaro.killprocess;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckPackageUtil {
    private static final String TAG = "TAG";
    /**
     * Set here before the worker thread starts and cleared by GetPackages at the end of its run;
     * volatile so the worker's write is seen by the thread that calls checkPackage.
     */
    public static volatile boolean isChecking = false;
    private String appLabel;
    private Drawable appIcon;
    private String pkgName;
    private int pid;
    private String processName;

    public String getAppLabel() {
        return this.appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public Drawable getAppIcon() {
        return this.appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getPkgName() {
        return this.pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getPid() {
        return this.pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getProcessName() {
        return this.processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    /**
     * Returns records only for non-system apps that own a package in a currently running process,
     * filled with that process's pid and name. Example: a process with pid 1234 listing packages
     * a.b and c.d maps both names to that process, so an installed non-system app a.b yields a
     * record with pid 1234.
     */
    public static List<CheckPackageUtil> queryAllRunningAppInfo(ActivityManager activityManager, Context context) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> listApplications = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        List<ApplicationInfo> tmp = new ArrayList<>();
        Iterator<ApplicationInfo> iterator = listApplications.iterator();
        ApplicationInfo info;
        while (iterator.hasNext()) {
            info = iterator.next();
            // Any app carrying FLAG_SYSTEM is dropped, so system apps are never reported.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                LOG.d(TAG, "排除系统应用：" + info.packageName);
            } else {
                tmp.add(info);
            }
        }
        listApplications = tmp;
        // Keyed by package name; when a package appears in several processes, put overwrites the
        // entry, so the process listed last wins.
        Map<String, RunningAppProcessInfo> pkgProcessAppMap = new HashMap<>();
        List<RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
        for (RunningAppProcessInfo appProcess : appProcessList) {
            int pid = appProcess.pid;
            String processName = appProcess.processName;
            LOG.i(TAG, "processName: " + processName + "  pid: " + pid);
            String[] pkgNameList = appProcess.pkgList;
            int i = 0;
            while (i < pkgNameList.length) {
                String pkgName = pkgNameList[i];
                LOG.i(TAG, "packageName " + pkgName + " at index " + i + " in process " + pid);
                pkgProcessAppMap.put(pkgName, appProcess);
                i++;
            }
        }
        List<CheckPackageUtil> runningAppInfos = new ArrayList<>();
        for (ApplicationInfo app : listApplications) {
            // Installed apps with no running process are skipped.
            if (pkgProcessAppMap.containsKey(app.packageName)) {
                int pid = pkgProcessAppMap.get(app.packageName).pid;
                String processName = pkgProcessAppMap.get(app.packageName).processName;
                runningAppInfos.add(getAppInfo(pm, app, pid, processName));
            }
        }
        return runningAppInfos;
    }

    /**
     * Lists every installed non-system app whether or not it runs; pid stays at its default 0, and
     * the process name comes from the ApplicationInfo rather than from a live process.
     */
    public static List<CheckPackageUtil> queryAllAppInfo(ActivityManager activityManager, Context context) {
        PackageManager pm = context.getPackageManager();
        List<CheckPackageUtil> packageList = new ArrayList<>();
        List<ApplicationInfo> listApplications = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (ApplicationInfo info : listApplications) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                LOG.d(TAG, "排除系统应用：" + info.packageName);
            } else {
                CheckPackageUtil appInfo = new CheckPackageUtil();
                // loadLabel returns a CharSequence; the cast requires it to be a String at
                // runtime.
                appInfo.setAppLabel((String) info.loadLabel(pm));
                appInfo.setAppIcon(info.loadIcon(pm));
                appInfo.setPkgName(info.packageName);
                appInfo.setProcessName(info.processName);
                packageList.add(appInfo);
            }
        }
        return packageList;
    }

    /**
     * Builds one record from an app plus the pid and process name of the process it was found in.
     */
    public static CheckPackageUtil getAppInfo(PackageManager pm, ApplicationInfo app, int pid, String processName) {
        CheckPackageUtil appInfo = new CheckPackageUtil();
        appInfo.setAppLabel((String) app.loadLabel(pm));
        appInfo.setAppIcon(app.loadIcon(pm));
        appInfo.setPkgName(app.packageName);
        appInfo.setPid(pid);
        appInfo.setProcessName(processName);
        return appInfo;
    }

    /**
     * Shows an error dialog naming the app: type 1 uses the text asking the user to uninstall an
     * installed app, and any other value uses the text asking them to quit a running one.
     * Confirming dismisses the dialog and finishes the given activity.
     */
    public static void dialog(final Activity context, String label, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (type == 1) {
            builder.setMessage("防外挂系统检测到您手机安装了“" + label + "”软件，该软件涉嫌修改游戏数据，请卸载该软件并清理内存后再启动游戏！");
        } else {
            builder.setMessage("防外挂系统检测到您手机运行了“" + label + "”软件，该软件涉嫌修改游戏数据，请退出该软件并清理内存后再启动游戏！");
        }
        builder.setTitle("错误");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                context.finish();
            }
        });
        // Without this, the back key could close the dialog and leave the activity running.
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Starts one background check unless one is already running; the flag is set before the thread
     * starts, so a later call made meanwhile only logs.
     */
    public static void checkPackage(final Context context, Handler handler) {
        if (!isChecking) {
            LOG.d(TAG, "start check");
            isChecking = true;
            GetPackages gp = new GetPackages(context, handler);
            Thread t = new Thread(gp);
            t.start();
            return;
        }
        LOG.d(TAG, "checking");
    }
}
