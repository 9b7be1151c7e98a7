/*
 * Shows a fixed two-item awards text in the one view of the award layout. On back it finishes
 * itself and starts the main activity.
 */
package com.mimenix.Aboutme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garbetia.railakshmi.LakshmiraiMain;
import com.garbetia.railakshmi.R;

public class Awords extends Activity {

public TextView about,t1,t2,t3;
	
	
	/**
	 * The entries are numbered by hand and separated by a blank line.
	 */
	String s="1) Raai Laxmi won the  Best Actor Award in a Negative Role - Female for Mankatha."+"\n\n2) Raai Laxmi won the Stylish Star of South Indian Cinema Female at South Indian International Movie Awards SIIMA Awards 2012.";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.award);
		
		about=(TextView)findViewById(R.id.awrd);
		about.setText(s);
	}
	public void onBackPressed() {
		super.onBackPressed();
		Intent i=new Intent(getApplicationContext(),LakshmiraiMain.class);
		startActivity(i);
	}
}
