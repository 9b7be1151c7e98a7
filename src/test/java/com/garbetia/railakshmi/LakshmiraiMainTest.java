/*
 * Robolectric tests of the main screen. The first test checks that each of the seven buttons
 * already carries an animation after create. It checks that the ad has loaded once the screen is
 * visible, and that each button starts its own screen, which is then built from that intent and
 * must not finish at once. Back on main must leave it open. The second test opens the studio
 * dialog, checks that its www button sends a VIEW intent for the site, and that cls closes the
 * dialog.
 */
package com.garbetia.railakshmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garbetia.host.HostRunner;
import com.garbetia.host.WebServer;
import com.garbetia.tabs.Abouttab;
import com.garbetia.tabs.CastTab;
import com.garbetia.tabs.FanTab;
import com.garbetia.tabs.GalleryTab;
import com.garbetia.tabs.NewsTab;
import com.garbetia.tabs.PointsTab;
import com.garbetia.tabs.VideoTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(HostRunner.class)
public class LakshmiraiMainTest {

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void buttonsAnimateInAndOpenTheirScreens() throws Exception {
		WebServer.start();
		// Only create has run at this point, so the animations are checked before start and
		// resume.
		ActivityController<LakshmiraiMain> controller = Robolectric.buildActivity(LakshmiraiMain.class).create();
		LakshmiraiMain main = controller.get();
		// buttons and screens are parallel: index i of one pairs with index i of the other.
		int[] buttons = { R.id.about, R.id.cast, R.id.gallery, R.id.vid, R.id.news, R.id.point, R.id.fan };
		for (int button : buttons)
			assertNotNull(main.findViewById(button).getAnimation());
		controller.start().resume().visible();
		assertEquals("Ad", ((TextView) main.findViewById(R.id.adView)).getText().toString());
		Class<?>[] screens = { Abouttab.class, CastTab.class, GalleryTab.class, VideoTab.class, NewsTab.class,
				PointsTab.class, FanTab.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			Intent started = nextStarted();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// Building the started screen from the very intent main sent shows it sets up from
			// that intent without finishing.
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
			assertFalse(screen.isFinishing());
		}
		main.onBackPressed();
		assertFalse(main.isFinishing());
	}

	@Test
	public void studioDialogOpensTheSiteAndCloses() {
		LakshmiraiMain main = Robolectric.buildActivity(LakshmiraiMain.class).setup().get();
		main.findViewById(R.id.vega).performClick();
		// This is the dialog the vega button just opened, the latest one shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.www).performClick();
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.studio.example", view.getDataString());
		dialog.findViewById(R.id.cls).performClick();
		assertFalse(dialog.isShowing());
	}
}
