/* Stand-in for the Facebook sign-in service: a failure of the sign-in dialog. */
package com.facebook.android;

public class DialogError extends Exception {
}
