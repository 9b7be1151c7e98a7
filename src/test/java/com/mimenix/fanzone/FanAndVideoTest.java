/*
 * Robolectric tests of FanTab's two web tabs and of VideoTab. Online, each tab loads its mobile
 * page directly. Offline, each loads the local asset index page with the wanted address, without
 * its scheme, as the currUrl parameter. A followed link is then taken over by the client, which
 * toasts the network notice and loads the asset page for the new address. Back steps through the
 * WebView's history first and opens the main screen once none is left. VideoTab plays the videos
 * entry its position extra picks.
 */
package com.mimenix.fanzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.garbetia.host.HostRunner;
import com.garbetia.railakshmi.LakshmiraiMain;
import com.garbetia.railakshmi.R;
import com.garbetia.tabs.FanTab;
import com.garbetia.tabs.VideoTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(HostRunner.class)
public class FanAndVideoTest {

	private static Activity tab(TabActivity screen, int tab) {
		// Makes the tab current first, so the embedded activity returned is that tab's page.
		screen.getTabHost().setCurrentTab(tab);
		return screen.getLocalActivityManager().getCurrentActivity();
	}

	private static String loaded(Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void onlineTheFanTabsLoadTheirPages() {
		TabActivity fan = Robolectric.buildActivity(FanTab.class).setup().get();
		assertEquals("https://m.facebook.com/ExampleCelebrity", loaded(tab(fan, 0)));
		assertEquals("http://m.twitter.com/examplecelebrity", loaded(tab(fan, 1)));
	}

	@Test
	public void offlineTheLocalPageIsShownAndBackWalksTheHistoryToMain() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, ConnectionDetector reports the device offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		TabActivity fan = Robolectric.buildActivity(FanTab.class).setup().get();
		Activity facebook = tab(fan, 0);
		assertEquals("file:///android_asset/index.html?currUrl=m.facebook.com/ExampleCelebrity", loaded(facebook));
		WebView page = (WebView) facebook.findViewById(R.id.webview);
		// A true result means the client handles the link itself instead of letting the WebView
		// follow it.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://m.facebook.com/photos"));
		Activity twitter = tab(fan, 1);
		assertEquals("file:///android_asset/index.html?currUrl=m.twitter.com/examplecelebrity", loaded(twitter));

		WebView web = (WebView) twitter.findViewById(R.id.webview);
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.twitter.com/photos"));
		assertEquals("Please Check Network ", ShadowToast.getTextOfLatestToast());
		// The followed link's address, without its scheme, becomes the currUrl of the asset page.
		assertEquals("file:///android_asset/index.html?currUrl=m.twitter.com/photos", loaded(twitter));

		// While the shadow reports history, back is consumed and calls goBack exactly once.
		shadowOf(web).setCanGoBack(true);
		assertTrue(twitter.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		shadowOf(web).setCanGoBack(false);
		// With no history left, back is sent as a full down-up pair through dispatchKeyEvent, and
		// the page then starts the main screen.
		twitter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		twitter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LakshmiraiMain.class.getName(), main.getComponent().getClassName());
	}

	@Test
	public void videosTabPlaysTheEntryAtPosition() {
		String[] videos = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.videos);
		for (int position = 0; position < 2; position++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTab.class);
			// Position 0 is left out of the intent so that the default index is exercised.
			if (position > 0)
				intent.putExtra("position", position);
			TabActivity screen = Robolectric.buildActivity(VideoTab.class, intent).setup().get();
			// The video page's content root holds the VideoView as its first child.
			ViewGroup content = screen.getLocalActivityManager().getCurrentActivity().findViewById(android.R.id.content);
			ShadowVideoView video = shadowOf((VideoView) content.getChildAt(0));
			assertEquals(videos[position], video.getVideoURIString());
			// START shows that start() was called on the view.
			assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		}
	}
}
