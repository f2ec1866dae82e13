package com.veltevio;

import android.view.KeyEvent;

/**
 * The game's delegate that the engine calls: back key and teardown.
 */
public interface BaseAppDelegate {

	public boolean onKeyDown(int keyCode, KeyEvent event);

	public void beforeDestroy();
}
