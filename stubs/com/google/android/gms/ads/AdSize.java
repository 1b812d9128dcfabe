package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads sizes (not rebuilt); g is the banner size the app uses. */
public class AdSize {
	public static final AdSize g = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
