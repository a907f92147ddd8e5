// Stand-in for the HG ad SDK: logs the ad init, the native-ad placements asked for and the release.
package com.hgsdk.until;

import android.app.Activity;
import android.util.Log;

public class HGExeAd {
	private static final String TAG = "HGSDK";

	public final String raAdTask = "native_task";
	public final String raAdSetting = "native_setting";
	public final String raAdUnlock = "native_unlock";
	public final String raAdUpgrade = "native_upgrade";
	public final String raAdNight = "native_night";
	public final String raAdTouch = "native_touch";

	public void init(Activity activity, int num) {
		Log.i(TAG, "init " + num);
	}

	public void loadNative(String placement) {
		Log.i(TAG, "loadNative " + placement);
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
