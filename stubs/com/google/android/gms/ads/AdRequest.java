package com.google.android.gms.ads;

/** Stand-in for a Google Mobile Ads request (not rebuilt); built by d_2. */
public class AdRequest {
	AdRequest() {
	}
}
