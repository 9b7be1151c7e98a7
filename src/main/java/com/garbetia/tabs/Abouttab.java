/*
 * Builds a two-tab screen that hosts the About and Awords activities inside a shared layout. The
 * layout also holds a left slide-out drawer, an ad banner, a share button and buttons that open
 * the sibling tab screens. onCreate wires all of these, reads an optional "position" extra and
 * forwards it to both tab intents, then adds the tabs and paints the first one as selected. After
 * that, onTabChanged repaints the indicators whenever the user switches tabs, so exactly one of
 * them carries the highlight colour.
 */
package com.garbetia.tabs;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.navdrawer.SimpleSideDrawer;
import com.mimenix.Aboutme.About;
import com.mimenix.Aboutme.Awords;
import com.garbetia.railakshmi.R;

/**
 * TabActivity, TabHost and TabSpec belong to the deprecated tab API, and this annotation silences
 * the deprecation warnings they raise.
 */
@SuppressWarnings("deprecation")

public class Abouttab extends TabActivity implements
		TabHost.OnTabChangeListener, AnimationListener {
	/**
	 * Holds the value of the launching intent's "position" extra and stays 0 when no extras
	 * arrive. It is passed on unchanged to both hosted activities.
	 */
	private int position;
	private TabHost tabHost;
	/**
	 * Only the buttons looked up in onCreate get listeners, so any button not assigned there stays
	 * null in this class.
	 */
	public Button about, fan, news, vid, point, cast, gallery,share;

	private SimpleSideDrawer mNav;
	Button menu;
	Animation animMove;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// CastTab and FanTab inflate this same layout, so every id looked up below must exist in
		// it; a missing id makes findViewById return null and the following setOnClickListener
		// throw.
		setContentView(R.layout.abouttab);
		mNav = new SimpleSideDrawer(this);
		mNav.setLeftBehindContentView(R.layout.activity_behind_left_simple);

		menu = (Button) findViewById(R.id.menu);

		// A single animation instance is loaded once and started on both tab labels, so the two
		// labels animate together.
		animMove = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.mov);

		animMove.setAnimationListener(this);
		share = (Button) findViewById(R.id.share);
		
		// Builds a plain-text ACTION_SEND whose subject is the app name and whose body joins a
		// heading, the details string, a store link, the wishes string and a sign-off.
		// createChooser makes the user pick the target app on every share.
		share.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent share = new Intent(android.content.Intent.ACTION_SEND);
					share.setType("text/plain"); 
					// app_name is read through the R class of another package rather than this
					// app's R.
					share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(com.openaphid.flip.R.string.app_name));
					String body_details = "Rai Lakshmi"+"\n\n";
					body_details = body_details + "\n" + getResources().getString(R.string.email_details)+"\n"+ "https://play.google.com/store/apps/details?id=com.garbetia.railakshmi";
					body_details = body_details + "\n" + getResources().getString(R.string.email_wishes) +"\n"+"\n" + "Thanks," +"\n"+ getResources().getString(com.openaphid.flip.R.string.app_name)+"\n"+getResources().getString(R.string.email_regards);
					share.putExtra(Intent.EXTRA_TEXT, body_details);
	                startActivity(Intent.createChooser(share, "Share Image"));
					
					
				}
			});
		// Requests a banner for the adView in the layout each time the activity is created, with
		// gender set on the request as targeting.
		AdView adview = (AdView) this.findViewById(R.id.adView);
		AdRequest re = new AdRequest();
		re.setGender(AdRequest.Gender.FEMALE);
		adview.loadAd(re);
		menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mNav.toggleLeftDrawer();
			}
		});

		// Each listener below starts a sibling screen through the application context with no
		// extras. In the target, getExtras() is then null, so its position stays 0.
		cast = (Button) findViewById(R.id.cast);
		gallery = (Button) findViewById(R.id.gallery);
		vid = (Button) findViewById(R.id.vid);
		news = (Button) findViewById(R.id.news);
		point = (Button) findViewById(R.id.point);
		fan = (Button) findViewById(R.id.fan);

		{
			fan.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent about = new Intent(
							getApplicationContext(),
							FanTab.class);

					startActivity(about);
				}
			});
		}
		point.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent about = new Intent(
						getApplicationContext(),
						PointsTab.class);

				startActivity(about);
			}
		});

		news.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent about = new Intent(
						getApplicationContext(),
						NewsTab.class);

				startActivity(about);
			}
		});
		vid.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent about = new Intent(
						getApplicationContext(),
						VideoTab.class);

				startActivity(about);
			}
		});

		gallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent about = new Intent(
						getApplicationContext(),
						GalleryTab.class);

				startActivity(about);
			}
		});
	{
		cast.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent about = new Intent(
						getApplicationContext(),
						CastTab.class);

				startActivity(about);
			}
		});
	}
		// getExtras() returns null when the launcher set no extras, and getInt returns 0 when the
		// key is absent, so position is 0 in both cases.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			position = extras.getInt("position");
		}

		// TabActivity finds its TabHost in the content view by the framework id, so
		// R.layout.abouttab must contain one.
		tabHost = getTabHost();

		tabHost.setOnTabChangedListener(this);

		Intent intentAbout = new Intent().setClass(this, About.class);

		// Custom TextView indicators are used instead of plain string labels so that the code can
		// animate them and later recolour their parent indicator views.
		TextView tview = new TextView(this);
		tview.setText("About");
		tview.startAnimation(animMove);
		tview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		tview.setGravity(Gravity.CENTER);

		TextView tview1 = new TextView(this);
		tview1.setText("Awards");
		tview1.startAnimation(animMove);
		tview1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		tview1.setGravity(Gravity.CENTER);

		TabSpec tabSpecAbout = tabHost.newTabSpec("About")

		.setIndicator(tview).setContent(intentAbout);

		// Both hosted activities receive the same position value under the same key.
		intentAbout.putExtra("position", position);

		Intent intentAwards = new Intent().setClass(this, Awords.class);

		TabSpec tabSpecAwards = tabHost.newTabSpec("Awards")
				.setIndicator(tview1).setContent(intentAwards);

		intentAwards.putExtra("position", position);

		// The order of addTab fixes the tab indices, About at 0 and Awards at 1. Those indices are
		// what the highlight code below and onTabChanged use.
		tabHost.addTab(tabSpecAbout);

		tabHost.addTab(tabSpecAwards);

		// onCreate paints the starting state itself: every indicator is set to white, then index 0
		// is set to the highlight colour.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#ffffff"));
		tabHost.getTabWidget().setCurrentTab(0);
		tabHost.getTabWidget().getChildAt(0)
				.setBackgroundColor(Color.parseColor("#37cf71"));

	}

	/**
	 * The highlight is chosen by getCurrentTab() rather than by tabId. For example, switching to
	 * Awards whitens both indicators and then colours index 1, leaving index 0 white.
	 */
	public void onTabChanged(String tabId) {
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#ffffff"));
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(Color.parseColor("#37cf71"));
	}

	/**
	 * These three callbacks are required because the activity is registered as animMove's
	 * listener; start, repeat and end trigger no action.
	 */
	@Override
	public void onAnimationEnd(Animation arg0) {

	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}

}
