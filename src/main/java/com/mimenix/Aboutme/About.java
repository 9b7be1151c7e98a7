/*
 * Shows a fixed biography screen. onCreate inflates the about layout and puts the biography string
 * into one text view. It puts a column of field labels and a matching column of values into two
 * others, each with the same padding and tightened line spacing. Pressing back lets the default
 * handling finish this activity and then starts the main activity.
 */
package com.mimenix.Aboutme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garbetia.railakshmi.LakshmiraiMain;
import com.garbetia.railakshmi.R;

public class About extends Activity{
	
	public TextView about,t1,t2,t3;
	/**
	 * Biography text, set unchanged into the about view; it is a per-instance field, not a string
	 * resource.
	 */
	String s=" Raai Laxmi (formerly known as Lakshmi Rai) is an Indian film actress who appears in South Indian films. She has been in the option list for many Tamil successful production houses, to name Muni 2 aka Kanchana and Mankatha, Aranmani. Raai made her debut into Malayalam films in the year 2007 with the film called Rock N' Roll.  She followed up with several successful films such as Annan Thambi (2008), 2 Harihar Nagar (2009), Chattambinadu (2009), Evidam Swargamanu (2009), Oru Marubhoomikkadha (2011) and Mayamohini (2012), Rajadi Raaja. She is considered as one of the most established and successful actress in the industry. Her Telugu special appearance in the film Balupu, as Lakki Raai is one such ever successful song across.";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		about=(TextView)findViewById(R.id.about);
		t1=(TextView)findViewById(R.id.text);
		t2=(TextView)findViewById(R.id.textView1);
		about.setText(s);
		// The labels here and the values on the next line use the same pattern of line breaks,
		// including the extra blank line before the last entry, so the label lines match the value
		// lines row for row.
		t1.setText(" Name"+"\n \n DOB"+" \n \n Birth Place"+"\n \n Height"+"\n \n\n Occupation"+"\n");
		t2.setText("Lakshmi Rai."+"\n \nMay 5, 1989. "+"\n \nBelgaum,Karnataka."+"\n \n5'9."+"\n \n\n Actress."+"\n");
		t1.setPadding(10, 10, 10, 10);
		// An extra of -5 with a multiplier of 1.0 makes each line five pixels tighter than the
		// font's normal spacing.
		t1.setLineSpacing(-5.0f, 1.0f);
		t2.setPadding(10, 10, 10, 10);
		t2.setLineSpacing(-5.0f, 1.0f);
	}
	public void onBackPressed() {
		super.onBackPressed();
		// Started with a plain intent and no flags, after the default handling above has finished
		// this activity.
		Intent i=new Intent(getApplicationContext(),LakshmiraiMain.class);
		startActivity(i);
	}


}
