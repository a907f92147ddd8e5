// Stand-in for the HG ad SDK: keeps the activity for FloatPopup.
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
