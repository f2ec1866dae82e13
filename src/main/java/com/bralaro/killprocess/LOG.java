package com.bralaro.killprocess;

public class LOG {
    private final static boolean isDebug = false;


    public static void e(String value) {
        if (isDebug) {
            android.util.Log.e("COCOS_TEST", value);
        }
    }

    public static void d(String value, String value1) {
        if (isDebug) {
            android.util.Log.d("一刀群侠传", value + "==" + value1);
        }
    }

    public static void d(String value) {
        if (isDebug) {
            android.util.Log.d("一刀群侠传", value);
        }
    }

    public static void i(String value, String value1) {
        if (isDebug) {
            android.util.Log.i("一刀群侠传", value + "==" + value1);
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

    public static void v(String value, String value1) {
        if (isDebug) {
            android.util.Log.v("一刀群侠传", value + "==" + value1);
        }
    }

    public static void w(String value, String value1) {
        if (isDebug) {
            android.util.Log.w("一刀群侠传", value + "==" + value1);
        }
    }

    public static void w(String value) {
        if (isDebug) {
            android.util.Log.w("一刀群侠传", value);
        }
    }


    public static void e(String TAG, String value) {
        if (isDebug) {
            android.util.Log.e(TAG, value);
        }
    }

}
