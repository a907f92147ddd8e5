// Stand-in for the HG ad SDK: a plain floating button over the activity that Util holds; a tap
// goes to that activity when it is an OnClickListener.
package com.hgsdk.floatview;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

public class FloatPopup {
	private static final FloatPopup instance = new FloatPopup();

	public interface OnClickListener {
		void onXfqClick();
	}

	public static FloatPopup getInstance() {
		return instance;
	}

	public void show() {
		Log.i("HGSDK", "FloatPopup show");
		Activity activity = (Activity) Util.context;
		Button button = new Button(activity);
		button.setText("HG");
		button.setOnClickListener(v -> {
			Log.i("HGSDK", "FloatPopup click");
			if (activity instanceof OnClickListener) {
				((OnClickListener) activity).onXfqClick();
			}
		});
		activity.addContentView(button, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
