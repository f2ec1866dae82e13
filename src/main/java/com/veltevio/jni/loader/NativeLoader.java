package com.veltevio.jni.loader;

public class NativeLoader {

	// 加载游戏的 native 库
	public static void loadNative() {
		System.loadLibrary("game");
	}
}
