package com.sydelia.p2446;

public final class BuildConfig {
	public final static boolean DEBUG =  true;
}
