package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads listener (not rebuilt). */
public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
