// Stand-in for the HG ad SDK: the SDK's dialog, a title and a close button.
package com.hgsdk.floatview;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class HGPopDlg {
	private final Activity activity;

	public HGPopDlg(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		Log.i("HGSDK", "HGPopDlg show");
		new AlertDialog.Builder(activity).setTitle("HG").setNegativeButton("关闭", null).show();
	}
}
