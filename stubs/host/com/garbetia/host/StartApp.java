/*
 * The start: runs the app in its host, Robolectric (mvn -q test -Dtest=StartApp). It brings up
 * the web-server replacement, starts the launcher activity that the manifest names and prints the
 * texts that its screen shows.
 */
package com.garbetia.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		WebServer.start();
		try {
			Context app = RuntimeEnvironment.getApplication();
			Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(start, launcher).setup().get();
			System.out.println("Started " + start.getName() + ", the screen shows:");
			print(activity.getWindow().getDecorView());
		} finally {
			WebServer.stop();
		}
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView)
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
