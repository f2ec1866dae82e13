package com.veltevio;

import android.os.Bundle;

import com.veltevio.utils.UpdateHelper;
import com.veltevio.utils.UtilsHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base of the game activity: the engine's activity plus the helpers that need the context.
 */
public class BaseActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UtilsHelper.init(this);
		UpdateHelper.initFromJava(this);
	}
}
