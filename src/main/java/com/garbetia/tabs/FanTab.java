/*
 * Sets up a two-tab screen whose tabs host the Facebookapp and Twitter activities, inside the same
 * shell as the other tab screens: the shared layout, left drawer, ad banner, share button and
 * sibling navigation. onCreate builds everything in order: views and listeners first, then the
 * optional "position" extra, then the tabs, then the initial highlight. onTabChanged then moves
 * the highlight to the current tab. The fan button is neither looked up nor given a listener in
 * this class.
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
import com.mimenix.fanzone.Facebookapp;
import com.mimenix.fanzone.Twitter;
import com.garbetia.railakshmi.R;

/**
 * This annotation hides the deprecation warnings from TabActivity and the TabHost API.
 */
@SuppressWarnings("deprecation")
public class FanTab extends TabActivity implements
		TabHost.OnTabChangeListener, AnimationListener {
	/**
	 * Defaults to 0 and is replaced by the "position" extra when the launching intent carries
	 * extras. Both tab intents receive it.
	 */
	private int position;
	private TabHost tabHost;
	public Button about, fan, news, vid, point, cast, gallery,share;
	
	private SimpleSideDrawer mNav;
	Button menu;
	Animation animMove;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares its layout with Abouttab and CastTab, so each findViewById below depends on that
		// layout's ids.
		setContentView(R.layout.abouttab);
		mNav = new SimpleSideDrawer(this);
		mNav.setLeftBehindContentView(R.layout.activity_behind_left_simple);

		menu = (Button) findViewById(R.id.menu);

		// One animation object drives both tab labels, with this activity attached as its
		// listener.
		animMove = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.mov);

		animMove.setAnimationListener(this);
		share = (Button) findViewById(R.id.share);
		// Tapping share sends a text/plain ACTION_SEND. The subject is the app name and the body
		// is built by concatenating the heading, the details and wishes strings, a store link and
		// a closing signature, and a chooser lists the receiving apps.
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain"); 
				
				share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(com.openaphid.flip.R.string.app_name));
				String body_details = "Rai Lakshmi"+"\n\n";
				body_details = body_details + "\n" + getResources().getString(R.string.email_details)+"\n"+ "https://play.google.com/store/apps/details?id=com.garbetia.railakshmi";
				body_details = body_details + "\n" + getResources().getString(R.string.email_wishes) +"\n"+"\n" + "Thanks," +"\n"+ getResources().getString(com.openaphid.flip.R.string.app_name)+"\n"+getResources().getString(R.string.email_regards);
				share.putExtra(Intent.EXTRA_TEXT, body_details);
                startActivity(Intent.createChooser(share, "Share Image"));
				
			}
		});
		
		// Loads a banner into the layout's adView, with the request's gender field set for ad
		// targeting.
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

		// The about, cast, gallery, vid, news and point buttons are looked up, and each starts its
		// screen with an Intent that has no extras, so the target's position stays 0.
		about = (Button) findViewById(R.id.about);
		cast = (Button) findViewById(R.id.cast);
		gallery = (Button) findViewById(R.id.gallery);
		vid = (Button) findViewById(R.id.vid);
		news = (Button) findViewById(R.id.news);
		point = (Button) findViewById(R.id.point);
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
		// The braces around this call are a plain statement block and do not change when or how it
		// runs.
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
	{
		about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent about = new Intent(
						getApplicationContext(),
						Abouttab.class);

				startActivity(about);
			}
		});
	}
		// getInt falls back to 0 when the key is missing, and the null check covers an intent with
		// no extras at all.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			position = extras.getInt("position");
		}

		tabHost = getTabHost();

		tabHost.setOnTabChangedListener(this);

		// The Facebook tab runs the Facebookapp activity as its content.
		Intent intentFacebook = new Intent().setClass(this, Facebookapp.class);

		// Text views are used as indicators so that each can run the animation and later be
		// recoloured through its parent indicator view.
		TextView tview = new TextView(this);
		tview.setText("Facebook");
		tview.startAnimation(animMove);
		tview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		tview.setGravity(Gravity.CENTER);

		TextView tview1 = new TextView(this);
		tview1.setText("Twitter");
		tview1.startAnimation(animMove);
		tview1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		tview1.setGravity(Gravity.CENTER);

		TabSpec tabSpecFacebook = tabHost.newTabSpec("Facebook")

		.setIndicator(tview).setContent(intentFacebook);

		intentFacebook.putExtra("position", position);

		Intent intentTwitter = new Intent().setClass(this, Twitter.class);

		TabSpec tabSpecTwitter = tabHost.newTabSpec("Twitter")
				.setIndicator(tview1).setContent(intentTwitter);

		intentTwitter.putExtra("position", position);

		// Facebook becomes index 0 and Twitter index 1, and the indices drive all highlight
		// painting.
		tabHost.addTab(tabSpecFacebook);

		tabHost.addTab(tabSpecTwitter);

		// The starting colours are painted here: white for every indicator, then the highlight for
		// index 0.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#ffffff"));
		tabHost.getTabWidget().setCurrentTab(0);
		tabHost.getTabWidget().getChildAt(0)
				.setBackgroundColor(Color.parseColor("#37cf71"));

	}

	/**
	 * Repaints on each switch by clearing every indicator and then colouring getCurrentTab(). For
	 * example, moving to Twitter colours index 1 and leaves Facebook white.
	 */
	public void onTabChanged(String tabId) {
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#ffffff"));
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(Color.parseColor("#37cf71"));
	}

	/**
	 * These empty bodies satisfy AnimationListener for animMove; no step waits on the animation.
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
