// Stand-in for the HG ad SDK: a rewarded video that loads and plays through at once.
package com.hgsdk.until.ad;

import android.app.Activity;
import android.util.Log;

public class HGMovie {

	public void create(Activity activity, HGMovieCallback callback) {
		Log.i("HGSDK", "HGMovie create");
		callback.onAdSuccess();
		callback.onVideoPlayStart();
		callback.onVideoPlayComplete();
		callback.onVideoPlayClose();
	}
}
