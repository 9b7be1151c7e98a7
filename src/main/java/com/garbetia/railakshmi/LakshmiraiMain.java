/*
 * Main menu screen, reached from the login activity, offering seven buttons that each open one tab
 * activity. onCreate binds the buttons, starts an entry animation on each, loads a banner ad and
 * wires the click handlers. Tapping the vega layout opens a title-less dialog with a link that
 * opens the studio's website in a browser and a close button. The activity itself listens to the
 * animations, but those callbacks do nothing, and pressing back is ignored, so this screen stays
 * on top until a tab is opened.
 */
package com.garbetia.railakshmi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.garbetia.tabs.Abouttab;
import com.garbetia.tabs.CastTab;
import com.garbetia.tabs.FanTab;
import com.garbetia.tabs.GalleryTab;
import com.garbetia.tabs.NewsTab;
import com.garbetia.tabs.PointsTab;
import com.garbetia.tabs.VideoTab;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * The animation listener is implemented only so that each button animation can report to this
 * activity.
 */
public class LakshmiraiMain extends Activity implements Animation.AnimationListener{
	
	public Button about;
	public Button cast;
	public Button vid;
	public Button gallery;
	public Button news;
	public Button point;
	public Button fan;
	JSONObject json;
	ListView li;
	int code;
	String name,first;
	
	private String prefName="report";
	Animation animMove,animMove1,animMove2,animMove3,animMove4,animMove5,animMove6,animMove7;
	
	LinearLayout vega;
	InputStream is=null;
	String result=null;
	String line=null;
	
	TextView tx,tx1,www;
	public Button cls;
	private SharedPreferences prefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        about=(Button)findViewById(R.id.about);
        cast=(Button)findViewById(R.id.cast);
        gallery=(Button)findViewById(R.id.gallery);
        vid=(Button)findViewById(R.id.vid);
        news=(Button)findViewById(R.id.news);
        point=(Button)findViewById(R.id.point);
        fan=(Button)findViewById(R.id.fan);
        vega=(LinearLayout)findViewById(R.id.vega);

		// Each button gets its own Animation instance; about and point load the same resource
		// separately so each runs on its own.
		animMove = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.top);
		// This activity receives start, end and repeat events, and all three handlers are empty.
		animMove.setAnimationListener(this);
		about.startAnimation(animMove);
		
		animMove1 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim_out);
		animMove1.setAnimationListener(this);
		cast.startAnimation(animMove1);
		
		animMove2 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim_in);
		animMove2.setAnimationListener(this);
		gallery.startAnimation(animMove2);

		animMove3 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim_translate);
		animMove3.setAnimationListener(this);
		vid.startAnimation(animMove3);
		
		animMove4 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move3);
		animMove4.setAnimationListener(this);
		news.startAnimation(animMove4);
		
		animMove5 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.top);
		animMove5.setAnimationListener(this);
		point.startAnimation(animMove5);
		
		animMove6 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move4);
		animMove6.setAnimationListener(this);
		fan.startAnimation(animMove6);
        
        // load ads
        
        AdView adview = (AdView) findViewById(R.id.adView);
        AdRequest re= new AdRequest();
    	// The ad request is tagged with a female gender before the banner loads it.
    	re.setGender(AdRequest.Gender.FEMALE);
    	adview.loadAd(re);
        
        vega.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				
				// A fresh dialog is built on each tap of the vega layout, so its views and
				// listeners are bound again every time.
				final Dialog d=new Dialog(LakshmiraiMain.this);
				android.view.Window w=d.getWindow();
				// requestFeature has to come before setContentView, since Android rejects window
				// features once content has been set.
				w.requestFeature(w.FEATURE_NO_TITLE);
				d.setContentView(R.layout.close);
				
				// The lookup goes through the dialog, because the link view belongs to the
				// dialog's layout and not to the activity's.
				www=(TextView)d.findViewById(R.id.www);
				d.show();
				
				www.setOnClickListener(new View.OnClickListener() {
					
					
					public void onClick(View arg0) {
						
									String url = "http://www.studio.example";
									// ACTION_VIEW with an http URI lets the system pick a browser
									// to open the page.
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);
							 
					}
				});
				
				
				cls=(Button)d.findViewById(R.id.cls);
				cls.setOnClickListener(new View.OnClickListener() {
					
					
					public void onClick(View v) {
						
						// d is final so this listener can capture it and close the same dialog
						// that was shown.
						d.dismiss();
					}
				});
			}
		});
        
        
        
        fan.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// The application context here only identifies the target class; startActivity is
				// called on this activity, so each tab opens in this activity's task.
				Intent about = new Intent(LakshmiraiMain.this.getApplicationContext(),FanTab.class);
				startActivity(about);
			}
		});
    	
    	
    	// point, news, vid, gallery, cast and about follow the same pattern as fan, each opening
    	// its matching tab activity.
    	point.setOnClickListener(new View.OnClickListener() {
			
    		
			public void onClick(View v) {
				Intent about = new Intent(LakshmiraiMain.this.getApplicationContext(),PointsTab.class);
				startActivity(about);
			}
		});
    	news.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent about = new Intent(LakshmiraiMain.this.getApplicationContext(),NewsTab.class);
				startActivity(about);
			}
		});
    	vid.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent about = new Intent(LakshmiraiMain.this.getApplicationContext(),VideoTab.class);
				startActivity(about);
			}
		});
    	gallery.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent about = new Intent(LakshmiraiMain.this.getApplicationContext(),GalleryTab.class);
				startActivity(about);
			}
		});
    	cast.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent about = new Intent(LakshmiraiMain.this.getApplicationContext(),CastTab.class);
				startActivity(about);
			}
		});
    	about.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent about = new Intent(LakshmiraiMain.this.getApplicationContext(),Abouttab.class);
				startActivity(about);
			}
		});
    }
	
	
	
	
	/**
	 * The end, repeat and start callbacks are empty, so the animations trigger no further work
	 * when they finish.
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
	// back navigation is disabled on the main screen
	public void onBackPressed(){
		
	}
}
