/* Stand-in for the Facebook sign-in service: an error that the service answers. */
package com.facebook.android;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
