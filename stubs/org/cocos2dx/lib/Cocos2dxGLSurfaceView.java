/*
 * Stand-in for the Cocos2d-x engine's GL view (org.cocos2dx.lib). Nothing is rendered: a plain view
 * whose queued events run, in order, on one background thread that stands for the GL thread.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Cocos2dxGLSurfaceView extends View {

	private static final ExecutorService GL_THREAD = Executors
			.newSingleThreadExecutor(new ThreadFactory() {
				public Thread newThread(Runnable runnable) {
					Thread thread = new Thread(runnable, "GLThread");
					thread.setDaemon(true);
					return thread;
				}
			});

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	public void queueEvent(Runnable event) {
		GL_THREAD.execute(event);
	}
}
