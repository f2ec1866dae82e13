/*
 * Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib). The engine is not rebuilt here and
 * nothing is rendered: the activity shows a plain GL view stand-in, hands the back key to the game's
 * delegate and tells the delegate of the teardown.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.veltevio.BaseAppDelegate;

public class Cocos2dxActivity extends Activity {

	private static Cocos2dxGLSurfaceView sGLView = null;

	public static Cocos2dxGLSurfaceView getGLView() {
		return sGLView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.init(this);
		sGLView = new Cocos2dxGLSurfaceView(this);
		setContentView(sGLView);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		BaseAppDelegate delegate = Cocos2dxHelper.getFDelegate();
		if (delegate != null && delegate.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseAppDelegate delegate = Cocos2dxHelper.getFDelegate();
		if (delegate != null) {
			delegate.beforeDestroy();
		}
	}
}
