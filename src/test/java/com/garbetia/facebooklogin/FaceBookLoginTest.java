/*
 * Robolectric tests of the login screen, run against the local WebServer. Facebook.putAccount sets
 * the account that a login will get; all nulls means there is none. Skip opens the main screen. A
 * first login registers the account, stores its id and opens main. A second tap on the same screen
 * reuses the session, and a login from a new screen is refused registration. With no account an
 * error toast appears and nothing starts. With the server down, main still opens. A stored session
 * is used while its expiry lies ahead and re-authorized after it passes.
 */
package com.garbetia.facebooklogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.garbetia.host.HostRunner;
import com.garbetia.host.WebServer;
import com.garbetia.railakshmi.LakshmiraiMain;
import com.garbetia.railakshmi.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(HostRunner.class)
public class FaceBookLoginTest {

	@Before
	public void setUp() throws Exception {
		WebServer.start();
		// Clears the account before each test, so only tests that set one have one.
		Facebook.putAccount(null, null, null, null);
	}

	private static FaceBookLogin start() {
		return Robolectric.buildActivity(FaceBookLogin.class).setup().get();
	}

	private static void assertOpenedMain() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LakshmiraiMain.class.getName(), next.getComponent().getClassName());
		// Clearing the queue makes the next check see only activities started after this one.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	/** Clicks, then lets the work in the background and the main thread's messages run out. */
	private static void click(View button) throws InterruptedException {
		button.performClick();
		CountDownLatch done = new CountDownLatch(1);
		// The serial executor runs tasks one at a time in submission order, so this countdown runs
		// only after every task the click queued there has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		// Delivers what those tasks posted back to the main thread, such as their toasts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void skipOpensMainAndTheAdIsLoaded() {
		FaceBookLogin login = start();
		// The ad view is read as a TextView here; its text Ad is the sign that the ad loaded.
		assertEquals("Ad", ((TextView) login.findViewById(R.id.adView)).getText().toString());
		login.findViewById(R.id.skp).performClick();
		assertOpenedMain();
	}

	@Test
	public void loginRegistersTheFanOnceThenUsesTheSession() throws Exception {
		Facebook.putAccount("token-1001", "1001", "Lakshmi", "Fan");
		FaceBookLogin login = start();
		click(login.findViewById(R.id.facebook));
		assertTrue(ShadowToast.showedToast("Thank you for Logging In, Lakshmi Fan!"));
		assertTrue(ShadowToast.showedToast("Inserted Successfully"));
		// The registered account id is kept in the report preferences under the key id.
		assertEquals("1001", login.getSharedPreferences("report", 0).getString("id", null));
		assertOpenedMain();

		click(login.findViewById(R.id.facebook));
		assertTrue(ShadowToast.showedToast("Has valid session"));
		assertEquals("name:Lakshmi", ((TextView) login.findViewById(R.id.username)).getText().toString());
		assertOpenedMain();

		// The reset ensures the absence check below sees only toasts from this third login.
		ShadowToast.reset();
		click(start().findViewById(R.id.facebook));
		assertTrue(ShadowToast.showedToast("Sorry, Try Again"));
		assertTrue(!ShadowToast.showedToast("Inserted Successfully"));
	}

	@Test
	public void loginWithoutAnAccountFails() throws Exception {
		click(start().findViewById(R.id.facebook));
		assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
		// A failed login starts no activity at all.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void loginWithTheServerDownStillOpensMain() throws Exception {
		WebServer.stop();
		Facebook.putAccount("token-1002", "1002", "Raai", "Fan");
		click(start().findViewById(R.id.facebook));
		assertTrue(ShadowToast.showedToast("Invalid IP Address"));
		assertOpenedMain();
	}

	@Test
	public void restoredSessionIsUsedUntilItExpires() throws Exception {
		Facebook.putAccount("token-1003", "1003", "Laxmi", "Fan");
		Context app = RuntimeEnvironment.getApplication();
		// Writes the same preference file and keys that SessionStore.restore reads, with an expiry
		// one minute (60000 ms) ahead, so the restored session is valid.
		app.getSharedPreferences("facebook-session", 0).edit().putString("access_token", "token-1003")
				.putLong("expires_in", System.currentTimeMillis() + 60000).commit();
		click(start().findViewById(R.id.facebook));
		assertTrue(ShadowToast.showedToast("Has valid session"));

		ShadowToast.reset();
		// An expiry 1 ms in the past makes the restored session invalid, so the next login has to
		// authorize anew.
		app.getSharedPreferences("facebook-session", 0).edit().putLong("expires_in", System.currentTimeMillis() - 1).commit();
		click(start().findViewById(R.id.facebook));
		assertTrue(ShadowToast.showedToast("Authorizing"));
		assertTrue(ShadowToast.showedToast("Thank you for Logging In, Laxmi Fan!"));
	}
}
