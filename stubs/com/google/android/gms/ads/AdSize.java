package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads sizes (not rebuilt); SMART_BANNER, the size the app uses, is
 * the screen's full width (-1) with a height that suits the screen (-2).
 */
public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(-1, -2);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
