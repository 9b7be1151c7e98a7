/*
 * Robolectric tests of CastTab's past tab (0) and upcoming tab (1), run against the local
 * WebServer. Each tab downloads a movie list off the main thread and shows one flip page per
 * movie. It saves the list Base64-encoded in the files directory and reads that copy back when the
 * server is down or the answer is cut short. With no server and no copy, each tab toasts. Tapping
 * a past poster writes it to external storage and shares it. waitFor drives the main looper while
 * background threads finish, and the server is stopped after every test.
 */
package com.mimenix.Past;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aphidmobile.flip.FlipViewController;
import com.garbetia.host.HostRunner;
import com.garbetia.host.WebServer;
import com.garbetia.railakshmi.R;
import com.garbetia.tabs.CastTab;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(HostRunner.class)
public class CastTest {

	private static ViewGroup content(TabActivity cast, int tab) {
		// Switching first makes that tab's embedded activity current; the flip view is added to
		// its content root.
		cast.getTabHost().setCurrentTab(tab);
		return cast.getLocalActivityManager().getCurrentActivity().findViewById(android.R.id.content);
	}

	/** The tab's flip pages, once its list has been downloaded or read back. */
	private static FlipViewController pages(TabActivity cast, int tab) throws InterruptedException {
		ViewGroup content = content(cast, tab);
		waitFor(() -> content.getChildCount() > 0);
		return (FlipViewController) content.getChildAt(0);
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** Runs the main looper until the condition holds, while background threads do their work. */
	private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of 10 ms, about five seconds, before the final assertion fails.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Delivers to the main thread what background threads posted there.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	@After
	public void stopTheServer() {
		// Stopped after every test so a running server never carries into the next one.
		WebServer.stop();
	}

	@Test
	public void pastAndUpComingShowOnePagePerMovieAndKeepACopy() throws Exception {
		WebServer.start();
		TabActivity cast = Robolectric.buildActivity(CastTab.class).setup().get();
		FlipViewController past = pages(cast, 0);
		// The served past list has three movies, so three pages.
		assertEquals(3, past.getChildCount());
		View page = past.getCurrentView();
		assertEquals("Rock N' Roll", text(page, R.id.title));
		assertEquals("Ranjith.", text(page, R.id.dir));
		assertEquals("Studio One.", text(page, R.id.pro));
		assertEquals("Mohanlal, Lakshmi Rai.", text(page, R.id.cast));
		assertEquals("Vidyasagar.", text(page, R.id.music));
		assertEquals("2007.", text(page, R.id.date));
		assertEquals("Malayalam.", text(page, R.id.lang));
		ImageView poster = (ImageView) page.findViewById(R.id.img);
		// The poster is fetched on its own thread after the page appears, so the test waits for
		// the bitmap.
		waitFor(() -> poster.getDrawable() instanceof BitmapDrawable);
		past.showNext();
		assertEquals("Mankatha", text(past.getCurrentView(), R.id.title));

		FlipViewController upcoming = pages(cast, 1);
		assertEquals(2, upcoming.getChildCount());
		assertEquals("Untitled Thriller", text(upcoming.getCurrentView(), R.id.title));

		File files = RuntimeEnvironment.getApplication().getFilesDir();
		byte[] list = Files.readAllBytes(Path.of("stubs", "data", "past.json"));
		// The saved copy is the downloaded list Base64-encoded; decoding it must give back the
		// served bytes exactly.
		assertArrayEquals(list, Base64.decode(Files.readString(new File(files, "pastfile.txt").toPath()), Base64.DEFAULT));
		// The upcoming list is kept under its own file name.
		assertTrue(new File(files, "fuaterfile.txt").exists());

		// With the server stopped, a new screen must rebuild both tabs from the copies saved
		// above.
		WebServer.stop();
		cast = Robolectric.buildActivity(CastTab.class).setup().get();
		assertEquals(3, pages(cast, 0).getChildCount());
		assertEquals(2, pages(cast, 1).getChildCount());
	}

	@Test
	public void theScreenIsNotHeldWhileTheListDownloads() throws Exception {
		WebServer.start();
		// The test expects setup to return and the tab to stay empty while the list's answer waits
		// on this latch; counting down lets the answer through.
		CountDownLatch hold = WebServer.hold();
		TabActivity cast = Robolectric.buildActivity(CastTab.class).setup().get();
		assertEquals(0, content(cast, 0).getChildCount());
		hold.countDown();
		assertEquals(3, pages(cast, 0).getChildCount());
	}

	@Test
	public void aDroppedDownloadKeepsTheSavedCopyAndWithNoCopyTheUserIsTold() throws Exception {
		WebServer.stop();
		TabActivity cast = Robolectric.buildActivity(CastTab.class).setup().get();
		// With no server and no saved copy, the past tab toasts once; opening the upcoming tab
		// adds a second toast, the network notice.
		waitFor(() -> ShadowToast.shownToastCount() == 1);
		content(cast, 1);
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("Please Check Network ", ShadowToast.getTextOfLatestToast());

		WebServer.start();
		cast = Robolectric.buildActivity(CastTab.class).setup().get();
		// A full run with the server up saves fresh copies for both tabs before the cut answers
		// start.
		pages(cast, 0);
		pages(cast, 1);
		// From here the server's answers are cut short. The tabs must still show the full counts,
		// taken from the copies saved just before.
		WebServer.cutShort = true;
		cast = Robolectric.buildActivity(CastTab.class).setup().get();
		assertEquals(3, pages(cast, 0).getChildCount());
		assertEquals(2, pages(cast, 1).getChildCount());
	}

	@Test
	public void tappingAPastPosterSharesIt() throws Exception {
		WebServer.start();
		TabActivity cast = Robolectric.buildActivity(CastTab.class).setup().get();
		pages(cast, 0).getCurrentView().findViewById(R.id.img).performClick();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("Rai Lakshmi", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The poster is written under a fixed name in external storage and shared by file URI; its
		// bytes must equal the served image.
		File image = new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg");
		assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
		assertArrayEquals(Files.readAllBytes(Path.of("stubs", "data", "posters", "past1.png")), Files.readAllBytes(image.toPath()));
	}
}
