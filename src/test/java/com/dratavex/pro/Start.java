/*
 * Manual driver that launches MainActivity, prints all log output to stdout and waits two seconds
 * for the floating button. It then plays the comma-separated messages from the msgs system
 * property in order.
 */
package com.dratavex.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		for (String msg : System.getProperty("msgs", "").split(",")) {
			// ok and cancel click the newest dialog's buttons; anything else goes to ShowMsg, and
			// the looper is drained after each.
			if (msg.equals("ok") || msg.equals("cancel")) {
				AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
				dialog.getButton(msg.equals("ok") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
			} else {
				MainActivity.ShowMsg(msg);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
