/*
 * Stand-in for the FlipView page-flip renderer, which is not rebuilt here: it shows the adapter's
 * pages one at a time, without the flip effect; showNext and showPrevious turn the page.
 */
package com.aphidmobile.flip;

import android.content.Context;
import android.widget.Adapter;
import android.widget.ViewAnimator;

public class FlipViewController extends ViewAnimator {
	public static final int HORIZONTAL = 1;

	public FlipViewController(Context context, int flipOrientation) {
		super(context);
	}

	public void setAdapter(Adapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++)
			addView(adapter.getView(i, null, this));
	}
}
