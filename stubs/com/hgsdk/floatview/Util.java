// Stand-in for the HG ad SDK, which can't be had here: keeps the activity for FloatPopup.
package com.hgsdk.floatview;

import android.content.Context;
import android.util.Log;

public class Util {
	static Context context;

	public static void setContext(Context c) {
		Log.i("HGSDK", "setContext " + c);
		context = c;
	}
}
