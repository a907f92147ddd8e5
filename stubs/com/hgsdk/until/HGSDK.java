// Stand-in for the HG ad SDK: logs the lifecycle and shows a plain exit dialog.
package com.hgsdk.until;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class HGSDK {
	private static final String TAG = "HGSDK";

	public static void sdkPause(Activity activity) {
		Log.i(TAG, "sdkPause");
	}

	public static void sdkResume(Activity activity) {
		Log.i(TAG, "sdkResume");
	}

	public static void sdkExit(Activity activity, HGExitCallback callback) {
		Log.i(TAG, "sdkExit");
		new AlertDialog.Builder(activity).setTitle("退出游戏")
				.setPositiveButton("退出", (d, w) -> callback.onExitSuccess())
				.setNegativeButton("取消", (d, w) -> callback.onExitFail())
				.show();
	}
}
