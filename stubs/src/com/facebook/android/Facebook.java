/*
 * Stand-in for the Facebook sign-in service, which is not rebuilt here. It signs in only the
 * account that a caller (a test, the start) has put on it with putAccount; with none, authorize
 * reports onCancel. request("me") answers the signed-in account as JSON; as a network call, it is
 * refused on the main thread, as Android refuses one there.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private static String accountToken;
	private static JSONObject account;

	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
	}

	/** Puts the account that the next sign-in signs in; null removes it. */
	public static void putAccount(String token, String id, String firstName, String lastName) {
		accountToken = token;
		try {
			account = id == null ? null
					: new JSONObject().put("id", id).put("first_name", firstName).put("last_name", lastName);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		if (account == null) {
			listener.onCancel();
			return;
		}
		accessToken = accountToken;
		accessExpires = 0;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public String request(String graphPath) {
		if (Looper.myLooper() == Looper.getMainLooper())
			throw new NetworkOnMainThreadException();
		if (account != null && accountToken.equals(accessToken) && "me".equals(graphPath))
			return account.toString();
		return "{\"error\":{\"message\":\"Invalid OAuth access token.\"}}";
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}
}
