/*
 * Robolectric tests that launch MainActivity afresh for each case and check it through the lines
 * the player and ad SDK classes log under the UnityPlayer and HGSDK tags. Tests drive the activity
 * through the controller, input dispatch or the static ShowMsg. They read the log with logs, click
 * the newest dialog with press, and idle the main looper so posted and delayed work has run before
 * asserting.
 */
package com.dratavex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.hgsdk.until.HGExeAd;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void launch() {
		// setup() runs create, start and resume, so each test begins with the player already
		// attached.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Returns the messages logged under tag that begin with prefix, in log order; an empty prefix
	 * keeps them all.
	 */
	private static List<String> logs(String tag, String prefix) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).filter(m -> m.startsWith(prefix)).toList();
	}

	/**
	 * Clicks a button of the newest dialog, then drains the main looper so any work the click
	 * posted has run.
	 */
	private static void press(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsThePlayerWithFocusAndNoTitle() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof CUnityPlayer);
		assertTrue(content.getChildAt(0).hasFocus());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("com.dratavex.pro", activity.getPackageName());
	}

	@Test
	public void adInitTakesTheNumberTheLibraryComputedFromTheKey() throws Exception {
		assertEquals(List.of("init 17"), logs("HGSDK", "init"));
		// A second class loader can't load dwlyv again: a failed load gives 0.
		ClassLoader other = new URLClassLoader(new URL[] {new URL("file:target/classes/")}, null);
		// The null parent makes this loader define NativeLibLoader afresh from the compiled
		// classes rather than reuse the app's copy.
		assertEquals(0, other.loadClass("com.obreria.dwlymnq.vivo.NativeLibLoader").getMethod("getNum").invoke(null));
	}

	@Test
	public void floatingButtonShowsAfterTwoSecondsAndOpensTheDialog() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// One second after launch only the player is in the content view; the button appears by
		// two seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, content.getChildCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		content.getChildAt(1).performClick();
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
		assertEquals(1, logs("HGSDK", "HGPopDlg show").size());
	}

	@Test
	public void inputReachesThePlayerAndBackIsConsumed() {
		// Four events must reach injectEvent: the touch, the scroll, the key release and the
		// multi-character key. Back is consumed without finishing, and a plain key press is
		// declined.
		MotionEvent motion = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 1, 1, 0);
		motion.setSource(InputDevice.SOURCE_MOUSE);
		assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
		assertTrue(activity.dispatchGenericMotionEvent(motion));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
		// This constructor builds an ACTION_MULTIPLE event carrying the string as its characters.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "x", 0, 0)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertEquals(4, logs("UnityPlayer", "injectEvent").size());
	}

	@Test
	public void lifecycleReachesThePlayerAndTheSdk() {
		Configuration config = new Configuration(activity.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		Intent intent = new Intent("next");
		// Destroy must reach the player's quit and the SDK's onDestroy, and newIntent must replace
		// the activity's intent.
		controller.pause().resume().configurationChange(config).windowFocusChanged(false).newIntent(intent).destroy();
		assertSame(intent, activity.getIntent());
		assertTrue(logs("UnityPlayer", "").containsAll(List.of(
				"pause", "resume", "configurationChanged " + config, "windowFocusChanged false", "quit")));
		assertTrue(logs("HGSDK", "").containsAll(List.of("sdkPause", "sdkResume", "onDestroy")));
	}

	@Test
	public void exitDialogCancelKeepsTheGameAndConfirmEndsIt() {
		MainActivity.ShowMsg("exit");
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		MainActivity.ShowMsg("exit");
		// Every permission passes, but System.exit throws instead of ending the test JVM, so the
		// exit status can be checked.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			press(AlertDialog.BUTTON_POSITIVE);
			throw new AssertionError("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed even on failure so later tests run without this manager.
			System.setSecurityManager(null);
		}
		// finish must have run before the exit call threw.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void spinPlaysTheVideoOnConfirmOnly() {
		MainActivity.ShowMsg("spin");
		assertEquals("领取奖励", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(logs("UnityPlayer", "UnitySendMessage").isEmpty());

		MainActivity.ShowMsg("spin");
		// Only confirming may send exeSpin to DailySpin, and only once.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("UnitySendMessage DailySpin.exeSpin()"), logs("UnityPlayer", "UnitySendMessage"));
	}

	@Test
	public void eachNativeAdMessageAsksForItsOwnPlacement() {
		// One native load per message, in the same order as the SDK's placement fields.
		Stream.of("task", "setting", "Unlock", "Upgrade", "night", "touch").forEach(MainActivity::ShowMsg);
		HGExeAd ad = MainActivity.exeAd;
		assertEquals(Stream.of(ad.raAdTask, ad.raAdSetting, ad.raAdUnlock, ad.raAdUpgrade, ad.raAdNight, ad.raAdTouch)
				.map(p -> "loadNative " + p).toList(), logs("HGSDK", "loadNative"));
	}

	@Test
	public void moreAndUnknownMessagesDoNothing() {
		// Drops the lines launch logged, so any later line comes from these messages.
		ShadowLog.clear();
		Stream.of("more", "unknown", "").forEach(MainActivity::ShowMsg);
		// Idling lets anything posted show up before asserting that nothing happened.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertTrue(logs("HGSDK", "").isEmpty());
		assertTrue(logs("UnityPlayer", "").isEmpty());
	}
}
