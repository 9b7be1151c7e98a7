/*
 * Runs the same shell as the other tab screens, with the shared layout, drawer, ad banner, share
 * button and sibling navigation, but its two tabs host the Past and Futur activities. onCreate
 * wires the views, takes an optional "position" extra, hands it to both tab intents, adds the tabs
 * and highlights index 0. onTabChanged then keeps the highlight on whichever tab is current. Here
 * the about button is wired and cast is not, because the cast button is not looked up in this
 * class.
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
import com.mimenix.Past.Past;
import com.mimenix.futur.Futur;
import com.garbetia.railakshmi.R;

/**
 * This annotation suppresses the warnings produced by the deprecated TabActivity-based tab API.
 */
@SuppressWarnings("deprecation")
public class CastTab extends TabActivity implements
		TabHost.OnTabChangeListener, AnimationListener {
	/**
	 * Set from the incoming "position" extra, otherwise left at 0, and forwarded to both hosted
	 * activities.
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
		// Inflates the same layout as Abouttab, so the ids used below, such as menu, share, adView
		// and the navigation buttons, must resolve in it.
		setContentView(R.layout.abouttab);
		mNav = new SimpleSideDrawer(this);
		mNav.setLeftBehindContentView(R.layout.activity_behind_left_simple);

		menu = (Button) findViewById(R.id.menu);

		// The animation is loaded once and reused for both indicator labels; its listener is this
		// activity.
		animMove = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.mov);

		animMove.setAnimationListener(this);
		share = (Button) findViewById(R.id.share);
		// The share intent carries plain text: the subject is the app name and the body is the
		// heading, details string, store link, wishes string and sign-off joined by newlines. A
		// chooser is shown on every tap.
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
		AdView adview = (AdView) this.findViewById(R.id.adView);
		AdRequest re = new AdRequest();
		re.setGender(AdRequest.Gender.FEMALE);
		adview.loadAd(re);
		// The menu button opens the left drawer when it is closed and closes it when it is open.
		menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mNav.toggleLeftDrawer();
			}
		});

		// The buttons looked up here open the other screens, each as a new activity started from
		// the application context without a position extra.
		about = (Button) findViewById(R.id.about);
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
		// The surrounding braces form an ordinary block inside onCreate, so this runs in sequence
		// with the statements around it.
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
		// Without extras, or without the key, position keeps its value of 0.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			position = extras.getInt("position");
		}

		tabHost = getTabHost();

		tabHost.setOnTabChangedListener(this);

		// The Past tab's content is a separate activity that the TabHost runs inside this screen.
		Intent intentPast = new Intent().setClass(this, Past.class);

		// The text views serve as tab indicators so that they can carry the shared animation and a
		// 20dip centred label.
		TextView tview = new TextView(this);
		tview.setText("Past");
		tview.startAnimation(animMove);
		tview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		tview.setGravity(Gravity.CENTER);

		TextView tview1 = new TextView(this);
		tview1.setText("Up Coming");
		tview1.startAnimation(animMove);
		tview1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		tview1.setGravity(Gravity.CENTER);

		// The tag "Past" identifies the tab spec; the highlight code relies only on tab indices.
		TabSpec tabSpecPast = tabHost.newTabSpec("Past")

		.setIndicator(tview)
				.setContent(intentPast);

		intentPast.putExtra("position", position);

		Intent intentUpComing = new Intent().setClass(this, Futur.class);

		TabSpec tabSpecUpComing = tabHost.newTabSpec("Up Coming")
				.setIndicator(tview1).setContent(intentUpComing);

		intentUpComing.putExtra("position", position);

		// Past is added first and so takes index 0, while Up Coming takes index 1.
		tabHost.addTab(tabSpecPast);

		tabHost.addTab(tabSpecUpComing);

		// The initial state is drawn here: all indicators are set to white and index 0 to the
		// highlight colour, matching the call to setCurrentTab(0).
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#ffffff"));
		tabHost.getTabWidget().setCurrentTab(0);
		tabHost.getTabWidget().getChildAt(0)
				.setBackgroundColor(Color.parseColor("#37cf71"));

	}

	/**
	 * All indicators are cleared, then the one at getCurrentTab() is coloured. For example,
	 * selecting Up Coming highlights index 1.
	 */
	public void onTabChanged(String tabId) {
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#ffffff"));
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(Color.parseColor("#37cf71"));
	}

	/**
	 * These are no-op AnimationListener callbacks for animMove.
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
