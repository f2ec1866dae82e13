/*
 * Wraps android.util.Log behind the constant isDebug flag, which is false, so every method here
 * returns without logging. The two-argument d, i, v and w methods write under one fixed tag, with
 * the caller's tag joined to the message by "==". e(tag, msg) keeps the caller's tag, and e(value)
 * uses its own fixed tag.
 */
package com.bralaro.killprocess;

public class LOG {
    /**
     * Set to true to enable output; callers still build their message strings even while it is
     * false.
     */
    private final static boolean isDebug = false;


    public static void e(String value) {
        if (isDebug) {
            android.util.Log.e("COCOS_TEST", value);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            android.util.Log.d("一刀群侠传", tag + "==" + msg);
        }
    }

    public static void d(String value) {
        if (isDebug) {
            android.util.Log.d("一刀群侠传", value);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            android.util.Log.i("一刀群侠传", tag + "==" + msg);
        }
    }

    public static void i(String value) {
        if (isDebug) {
            android.util.Log.i("一刀群侠传", value);
        }
    }

    public static void v(String value) {
        if (isDebug) {
            android.util.Log.v("一刀群侠传", value);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            android.util.Log.v("一刀群侠传", tag + "==" + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            android.util.Log.w("一刀群侠传", tag + "==" + msg);
        }
    }

    public static void w(String value) {
        if (isDebug) {
            android.util.Log.w("一刀群侠传", value);
        }
    }


    public static void e(String tag, String msg) {
        if (isDebug) {
            android.util.Log.e(tag, msg);
        }
    }

}
