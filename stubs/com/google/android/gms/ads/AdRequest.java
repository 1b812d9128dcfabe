package com.google.android.gms.ads;

/** Stand-in for a Google Mobile Ads request (not rebuilt); made by its Builder. */
public class AdRequest {
	AdRequest() {
	}

	/** Stand-in for the request builder: build() makes the request. */
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
