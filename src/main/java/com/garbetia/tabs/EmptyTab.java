/*
 * Base activity for single-tab screens; each subclass supplies only its title. onCreate inflates
 * the shared layout and builds a left side drawer. It wires the menu button to the drawer, the
 * share button to a send chooser, and loads an ad. Each drawer button except the current screen's
 * own starts its screen. Last it adds one tab with an animated title label. setContent(this) makes
 * the activity its own TabContentFactory, so createTabContent is asked for the tab's view and
 * returns a blank one.
 */
package com.garbetia.tabs;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.navdrawer.SimpleSideDrawer;
import com.garbetia.railakshmi.R;

/**
 * The frame of the one-tab screens that have no content of their own (Gallery, News, Points),
 * written as VideoTab: abouttab layout, side drawer whose buttons open the other screens, share
 * and ad, and a single tab titled by the screen.
 */
@SuppressWarnings("deprecation")
abstract class EmptyTab extends TabActivity implements TabHost.TabContentFactory {

	/**
	 * DRAWER_BUTTONS and SCREENS are parallel arrays: the button at index i opens the screen at
	 * index i, so both must keep the same length and order.
	 */
	private static final int[] DRAWER_BUTTONS = { R.id.about, R.id.cast, R.id.gallery, R.id.vid,
			R.id.news, R.id.point, R.id.fan };
	private static final Class<?>[] SCREENS = { Abouttab.class, CastTab.class, GalleryTab.class,
			VideoTab.class, NewsTab.class, PointsTab.class, FanTab.class };

	/**
	 * Set in onCreate before the menu listener that toggles it is registered, so the listener
	 * never sees it null.
	 */
	private SimpleSideDrawer mNav;

	abstract String title();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abouttab);
		mNav = new SimpleSideDrawer(this);
		mNav.setLeftBehindContentView(R.layout.activity_behind_left_simple);

		findViewById(R.id.menu).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mNav.toggleLeftDrawer();
			}
		});
		findViewById(R.id.share).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				// The app name is read from the R class of the com.openaphid.flip package. It is
				// used as the subject and again as the signature after "Thanks,".
				String appName = getResources().getString(com.openaphid.flip.R.string.app_name);
				share.putExtra(Intent.EXTRA_SUBJECT, appName);
				String body_details = "Rai Lakshmi" + "\n\n";
				body_details += "\n" + getResources().getString(R.string.email_details) + "\n";
				body_details += "https://play.google.com/store/apps/details?id=com.garbetia.railakshmi";
				body_details += "\n" + getResources().getString(R.string.email_wishes) + "\n";
				body_details += "\nThanks," + "\n" + appName + "\n";
				body_details += getResources().getString(R.string.email_regards);
				share.putExtra(Intent.EXTRA_TEXT, body_details);
				startActivity(Intent.createChooser(share, "Share Image"));
			}
		});
		AdView adview = (AdView) findViewById(R.id.adView);
		AdRequest re = new AdRequest();
		re.setGender(AdRequest.Gender.FEMALE);
		adview.loadAd(re);

		for (int i = 0; i < DRAWER_BUTTONS.length; i++) {
			final Class<?> screen = SCREENS[i];
			// A screen puts no listener on its own drawer button, so tapping that button there
			// starts nothing.
			if (screen == getClass())
				continue;
			findViewById(DRAWER_BUTTONS[i]).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getApplicationContext(), screen));
				}
			});
		}

		TextView tview = new TextView(this);
		// The title is used twice: as this label's text and as the tab's tag.
		tview.setText(title());
		tview.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.mov));
		tview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		tview.setGravity(Gravity.CENTER);
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec(title()).setIndicator(tview).setContent(this));
		// The only tab sits at index 0. Its green background is set once here, and this class
		// never changes it.
		tabHost.getTabWidget().getChildAt(0).setBackgroundColor(Color.parseColor("#37cf71"));
	}

	/** The tab has no content of its own yet. */
	@Override
	public View createTabContent(String tag) {
		return new View(this);
	}
}
