/*
 * Shows a social network page in a WebView with JavaScript on, and falls back to a bundled local
 * page when there is no connection. onCreate picks the start page and installs a WebViewClient
 * that checks the connection again on each link tap. The back key first walks the WebView history,
 * and only once that is empty does leaving the screen open LakshmiraiMain.
 */
package com.mimenix.fanzone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.garbetia.railakshmi.LakshmiraiMain;
import com.garbetia.railakshmi.R;

@SuppressLint("SetJavaScriptEnabled")
public class Facebookapp  extends Activity {
	ConnectionDetector cd;
	WebView mwebview; 
	Boolean status;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fanzone);
		final String mainpage_url ="https://m.facebook.com/ExampleCelebrity";
		cd = new ConnectionDetector(getApplicationContext());
		String myurl;
			// Chooses the start page once, on create. When offline, a bundled local page is shown
			// instead, with the page URL after its "https://" passed as currUrl.
			if(cd.isConnectingToInternet())
				myurl=mainpage_url;
			else 
				myurl= "file:///android_asset/index.html?currUrl=" + mainpage_url.substring(8);
			mwebview=(WebView)findViewById(R.id.webview);
			mwebview.loadUrl(myurl);
			mwebview.getSettings().setJavaScriptEnabled(true);

			// With a client set, tapped links load inside this WebView instead of being handed to
			// another app. The client checks the connection again on each tap, since it can change
			// after onCreate.
			mwebview.setWebViewClient(new WebViewClient() {
			    @SuppressWarnings("unused")
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
			        if(!cd.isConnectingToInternet())
			        {
			        	
			        	 Toast.makeText(getApplicationContext(), "Please Check Network ", Toast.LENGTH_SHORT).show();
			        	view.loadUrl("file:///android_asset/index.html?currUrl=" + url.substring(7));
			        	return true;
			        }
					// Online, the default result lets the WebView load the tapped URL.
					return super.shouldOverrideUrlLoading(view, url);			        
			    }
			});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK && mwebview.canGoBack()) {
	    	mwebview.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		 Intent i = new Intent(getApplicationContext(), LakshmiraiMain.class); 
		 startActivity(i);
	}
}
