package com.sm.lyzh.qk;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
