/*
 * Small working replacement of the SimpleSideDrawer library: the left "behind" layout is laid over
 * the activity's content, hidden, and toggleLeftDrawer shows or hides it.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SimpleSideDrawer {
	private final ViewGroup mContent;
	private View mLeftBehind;

	public SimpleSideDrawer(Activity act) {
		mContent = (ViewGroup) act.findViewById(android.R.id.content);
	}

	public View setLeftBehindContentView(int layout) {
		mLeftBehind = LayoutInflater.from(mContent.getContext()).inflate(layout, mContent, false);
		mLeftBehind.setVisibility(View.GONE);
		mContent.addView(mLeftBehind);
		return mLeftBehind;
	}

	public void toggleLeftDrawer() {
		mLeftBehind.setVisibility(mLeftBehind.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
