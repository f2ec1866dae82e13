/*
 * Stand-in for the channel SDK's splash screen (com.xinmei365.game.proxy): a plain full-screen view
 * in the subclass's background colour, then onSplashStop() after a short delay.
 */
package com.xinmei365.game.proxy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public abstract class XMSplashActivity extends Activity {

	private static final long SPLASH_MILLIS = 1500;

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View splash = new View(this);
		splash.setBackgroundColor(getBackgroundColor());
		setContentView(splash);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				onSplashStop();
			}
		}, SPLASH_MILLIS);
	}
}
