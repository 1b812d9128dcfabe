package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads request builder (not rebuilt): a() builds the request. */
public class d_2 {
	public AdRequest a() {
		return new AdRequest();
	}
}
