/*
 * White splash screen that opens xgame when the splash ends, then finishes itself so back won't
 * return here.
 */
package com.sydelia.p2446;

import android.content.Intent;
import android.graphics.Color;

import com.xinmei365.game.proxy.XMSplashActivity;

public class LoadingActivity extends XMSplashActivity{
 
	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		Intent intent = new Intent(this, xgame.class);
		startActivity(intent);
		finish();
		
	}

}
