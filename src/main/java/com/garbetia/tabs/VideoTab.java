/*
 * Hosts a single-tab screen whose only tab embeds the Videosper activity, surrounded by a left
 * slide-out drawer, a share button and a banner ad. All setup happens in onCreate: the drawer and
 * animation come first, then the button listeners and the ad, and finally the tab itself. An
 * integer "position" extra from the launching intent is read into a field and forwarded to the
 * embedded activity's intent. Tab indicators are recoloured both at creation and on every tab
 * change, and the animation callbacks do nothing.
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
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.navdrawer.SimpleSideDrawer;
import com.garbetia.railakshmi.R;
import com.garbetia.railakshmi.video.Videosper;

public class VideoTab extends TabActivity implements OnTabChangeListener, AnimationListener {

	private TabHost tabHost;
	/**
	 * Index taken from the launching intent's "position" extra. It stays 0 when the intent carries
	 * no extras, and is passed on unchanged to the embedded video activity.
	 */
	private int position;
	public Button news, vid, share, gallery, point, about, fan, cast;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abouttab);
		// The drawer is built only after setContentView, so the layout it wraps is already in
		// place, and before the lookups of the menu and navigation buttons.
		mNav = new SimpleSideDrawer(this);
		mNav.setLeftBehindContentView(R.layout.activity_behind_left_simple);

		menu = (Button) findViewById(R.id.menu);
		
		// Loaded once and later started on the tab label view; this activity is the listener, but
		// its callbacks are empty.
		animMove = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.mov);
		animMove.setAnimationListener(this);

		share = (Button) findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Builds a plain-text send intent: the subject is the app name, and the body joins
				// a title line, localized detail and wishes strings, a store link, a "Thanks"
				// sign-off with the app name, and a regards string. The chooser lets the user pick
				// the receiving app.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(com.openaphid.flip.R.string.app_name));
				String body_details = "Rai Lakshmi"+"\n\n";
				body_details+="\n"+getResources().getString(R.string.email_details)+"\n";
				body_details+="https://play.google.com/store/apps/details?id=com.garbetia.railakshmi";
				body_details+="\n"+getResources().getString(R.string.email_wishes)+"\n";
				body_details += "\nThanks,"+"\n"+getResources().getString(com.openaphid.flip.R.string.app_name)+"\n";
				body_details += getResources().getString(R.string.email_regards);
				share.putExtra(android.content.Intent.EXTRA_TEXT, body_details);
				startActivity(Intent.createChooser(share, "Share Image"));
			}
		});
		  AdView adview = (AdView) findViewById(R.id.adView);
		    // Gender targeting is set on the request before loadAd, since the request is what gets
		    // sent.
		    AdRequest re = new AdRequest();
		    re.setGender(AdRequest.Gender.FEMALE);
		    adview.loadAd(re);
		    
		    menu.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The single menu button both opens and closes the left drawer.
					mNav.toggleLeftDrawer();
				}
			});
		
		
		about =  (Button )findViewById(R.id.about);
		cast =  (Button )findViewById(R.id.cast);
		gallery =  (Button )findViewById(R.id.gallery);
		news =  (Button )findViewById(R.id.news);
		point =  (Button )findViewById(R.id.point);
		fan =  (Button )findViewById(R.id.fan);
		    fan.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Each navigation button starts its own tab activity with an explicit intent
					// built from the application context.
					Intent about = new Intent(getApplicationContext(), FanTab.class);
					startActivity(about);
						
				}
			});
		    point.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(getApplicationContext(), PointsTab.class);
					startActivity(about);
						
				}
			});
		    news.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(getApplicationContext(), NewsTab.class);
					startActivity(about);
						
				}
			});
		    gallery.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(getApplicationContext(), GalleryTab.class);
					startActivity(about);
						
				}
			});
		    cast.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(getApplicationContext(), CastTab.class);
					startActivity(about);
						
				}
			});

		    about.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(getApplicationContext(), Abouttab.class);
					startActivity(about);
						
				}
			});

	    
	     // getExtras returns null when the launching intent has no extras, so the null check keeps
	     // position at its default of 0.
	     Bundle extras = getIntent().getExtras();
			if (extras != null) {
				position = extras.getInt("position");
			}
	     tabHost = getTabHost();
			tabHost.setOnTabChangedListener(this);
	   /* Intent to be displayed in new tab */
	     Intent intentVideos = new Intent().setClass(this, Videosper.class);



			TextView tview = new TextView(this);
			tview.setText("Videos");
			// The slide animation runs on the label as it is created, before the view is attached
			// as the tab indicator.
			tview.startAnimation(animMove);
			tview.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 20);
			tview.setGravity(Gravity.CENTER);
	     /* Using TabSpec setContent(Intent) method, we can open any Activity 
			into the Tab */
	     TabSpec tabSpecVideos = tabHost
	       .newTabSpec("Videos").setIndicator(tview)
	       .setContent(intentVideos);

	     // Forwards this activity's position to the embedded video activity through the same
	     // intent object used as the tab content.
	     intentVideos.putExtra("position", position);
	     // Adding tab1 to the TabHost
	     tabHost.addTab(tabSpecVideos);
	     // With only one tab added, this loop paints exactly one indicator.
	     for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
				tabHost.getTabWidget().getChildAt(i)
						.setBackgroundColor(Color.parseColor("#37cf71")); // unselected
			}

			// Selects tab 0, the only tab, and colours its indicator.
			tabHost.getTabWidget().setCurrentTab(0);
			tabHost.getTabWidget().getChildAt(0)
					.setBackgroundColor(Color.parseColor("#37cf71")); // selected
	}
	private SimpleSideDrawer mNav;
	Button menu;

	@Override
	public void onTabChanged(String tabId) {
		// Repaints every indicator first, then the one at getCurrentTab, so the current tab is
		// coloured last.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#37cf71")); // unselected
		}

		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(Color.parseColor("#37cf71")); // selected
	}
	
	Animation animMove;

	/**
	 * These three empty methods exist because AnimationListener requires them.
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
