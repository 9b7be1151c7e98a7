/*
 * Robolectric tests of the tab screens. Abouttab's selected tab is green and the other white, and
 * switching tabs swaps the colors. On each of the seven screens the menu button toggles the
 * drawer, and each drawer button starts another screen, while a screen's own button starts
 * nothing. Share builds the same chooser text on every screen. About and Awords show their profile
 * text and return to main on back. Gallery, News and Points each show a single green tab with
 * their title.
 */
package com.garbetia.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.garbetia.host.HostRunner;
import com.garbetia.host.WebServer;
import com.garbetia.railakshmi.LakshmiraiMain;
import com.garbetia.railakshmi.R;
import com.mimenix.Aboutme.About;
import com.mimenix.Aboutme.Awords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class TabScreensTest {
	/**
	 * ARGB ints. Color.parseColor of a six-digit hex gives full alpha, so "#37cf71" becomes
	 * 0xff37cf71.
	 */
	private static final int GREEN = 0xff37cf71, WHITE = 0xffffffff;
	/**
	 * Same order as EmptyTab's arrays, so DRAWER[i] is expected to open SCREENS[i].
	 */
	private static final int[] DRAWER = { R.id.about, R.id.cast, R.id.gallery, R.id.vid, R.id.news, R.id.point, R.id.fan };
	private static final Class<?>[] SCREENS = { Abouttab.class, CastTab.class, GalleryTab.class, VideoTab.class,
			NewsTab.class, PointsTab.class, FanTab.class };

	private static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Relies on the tab's background being a ColorDrawable, which is what setBackgroundColor
	 * installs.
	 */
	private static int color(TabWidget tabs, int i) {
		return ((ColorDrawable) tabs.getChildAt(i).getBackground()).getColor();
	}

	@Test
	public void selectedTabIsGreenAndTheOthersWhite() {
		TabActivity about = start(Abouttab.class);
		TabWidget tabs = about.getTabHost().getTabWidget();
		assertEquals(GREEN, color(tabs, 0));
		assertEquals(WHITE, color(tabs, 1));
		about.getTabHost().setCurrentTab(1);
		assertEquals(WHITE, color(tabs, 0));
		assertEquals(GREEN, color(tabs, 1));
	}

	@Test
	public void menuTogglesTheDrawerWhoseButtonsOpenTheOtherScreens() throws Exception {
		WebServer.start();
		for (Class<?> screen : SCREENS) {
			Activity activity = start(screen.asSubclass(Activity.class));
			assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
			// The drawer is found as the parent of the fan button, which sits inside the drawer's
			// layout.
			View drawer = (View) activity.findViewById(R.id.fan).getParent();
			assertEquals(View.GONE, drawer.getVisibility());
			activity.findViewById(R.id.menu).performClick();
			assertEquals(View.VISIBLE, drawer.getVisibility());
			activity.findViewById(R.id.menu).performClick();
			assertEquals(View.GONE, drawer.getVisibility());
			for (int i = 0; i < DRAWER.length; i++) {
				activity.findViewById(DRAWER[i]).performClick();
				Intent started = nextStarted();
				// For a screen's own button the test expects no listener, so the click queues
				// nothing and nextStarted returns null.
				if (SCREENS[i] == screen)
					assertEquals(null, started);
				else
					assertEquals(screen + " -> " + SCREENS[i], SCREENS[i].getName(), started.getComponent().getClassName());
			}
		}
	}

	@Test
	public void shareOffersTheAppInAChooser() {
		// Rebuilt by hand to match EmptyTab's assembly line by line. The app name opens the text,
		// two blank lines follow, then the details, the store link and the wishes, and the app
		// name again after "Thanks," before the regards.
		String body = "Rai Lakshmi\n\n\n" + string(R.string.email_details)
				+ "\nhttps://play.google.com/store/apps/details?id=com.garbetia.railakshmi\n" + string(R.string.email_wishes)
				+ "\n\nThanks,\nRai Lakshmi\n" + string(R.string.email_regards);
		for (Class<?> screen : SCREENS) {
			start(screen.asSubclass(Activity.class)).findViewById(R.id.share).performClick();
			Intent chooser = nextStarted();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The chooser carries the send intent inside it as its EXTRA_INTENT.
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals(screen.getName(), "text/plain", send.getType());
			assertEquals("Rai Lakshmi", send.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals(screen.getName(), body, send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	private static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void aboutAndAwardsShowTheProfileAndGoBackToMain() {
		TabActivity screen = start(Abouttab.class);
		// The tab's content is an embedded activity, and LocalActivityManager returns the one
		// currently shown.
		About about = (About) screen.getLocalActivityManager().getCurrentActivity();
		assertTrue(((TextView) about.findViewById(R.id.about)).getText().toString().startsWith(" Raai Laxmi"));
		String labels = ((TextView) about.findViewById(R.id.text)).getText().toString();
		String values = ((TextView) about.findViewById(R.id.textView1)).getText().toString();
		assertTrue(labels.contains("Birth Place") && values.contains("Belgaum"));
		// Labels and values sit in two TextViews side by side, so both must have the same number
		// of lines. Limit -1 keeps trailing empty strings: "a\nb\n" splits into 3 parts with it
		// and 2 without.
		assertEquals(labels.split("\n", -1).length, values.split("\n", -1).length);
		about.onBackPressed();
		assertEquals(LakshmiraiMain.class.getName(), nextStarted().getComponent().getClassName());

		screen = start(Abouttab.class);
		// Tab 1 holds the awards page.
		screen.getTabHost().setCurrentTab(1);
		Awords awards = (Awords) screen.getLocalActivityManager().getCurrentActivity();
		String text = ((TextView) awards.findViewById(R.id.awrd)).getText().toString();
		// Awards are numbered "1) ", "2) " and so on, each set apart from the last by a blank
		// line.
		assertTrue(text.startsWith("1) ") && text.contains("\n\n2) "));
		awards.onBackPressed();
		assertEquals(LakshmiraiMain.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void galleryNewsAndPointsShowTheirOneTab() {
		Class<?>[] screens = { GalleryTab.class, NewsTab.class, PointsTab.class };
		String[] titles = { "Gallery", "News", "Points" };
		for (int i = 0; i < screens.length; i++) {
			TabWidget tabs = ((TabActivity) start(screens[i].asSubclass(Activity.class))).getTabHost().getTabWidget();
			// Exactly one tab, the one EmptyTab adds.
			assertEquals(1, tabs.getTabCount());
			assertEquals(titles[i], ((TextView) tabs.getChildTabViewAt(0)).getText().toString());
			assertEquals(GREEN, color(tabs, 0));
		}
	}
}
