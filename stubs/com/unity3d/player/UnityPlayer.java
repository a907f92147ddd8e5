// Stand-in for the Unity engine's player view: it logs what the activity hands it, nothing more.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	private static final String TAG = "UnityPlayer";

	public UnityPlayer(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		Log.i(TAG, "created");
	}

	/**
	 * This stub only logs; in Unity it calls the named method on the named GameObject in the
	 * running scene.
	 */
	public static void UnitySendMessage(String gameObject, String method, String arg) {
		Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + "(" + arg + ")");
	}

	public boolean injectEvent(InputEvent event) {
		Log.i(TAG, "injectEvent " + event);
		return true;
	}

	public void configurationChanged(Configuration config) {
		Log.i(TAG, "configurationChanged " + config);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void quit() {
		Log.i(TAG, "quit");
	}
}
