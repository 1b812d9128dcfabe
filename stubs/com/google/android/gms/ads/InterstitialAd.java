package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads interstitial (not rebuilt): it loads no ad, so a() (is it
 * loaded) is always false and b() (show) shows nothing.
 */
public class InterstitialAd {
	String adUnitId;
	AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void a(AdListener adListener) {
		this.adListener = adListener;
	}

	public void a(AdRequest request) {
	}

	public boolean a() {
		return false;
	}

	public void b() {
	}
}
