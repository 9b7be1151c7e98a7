/* Stand-in for the ad service's request, which is not rebuilt here. */
package com.google.ads;

public class AdRequest {
	public enum Gender {
		FEMALE
	}

	public AdRequest setGender(Gender gender) {
		return this;
	}
}
