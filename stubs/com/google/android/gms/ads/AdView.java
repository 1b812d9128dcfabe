package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads banner (not rebuilt): an empty view that loads no ad.
 */
public class AdView extends FrameLayout {
	String adUnitId;
	AdSize adSize;
	AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * Kept but never called here, unlike the library, which calls it once an ad loads.
	 */
	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/** Loads an ad: the stand-in loads none */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}

	public void pause() {
	}

	public void resume() {
	}
}
