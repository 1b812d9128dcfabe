package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads listener (not rebuilt): a() ad loaded, c() ad closed. */
public class AdListener {
	public void a() {
	}

	public void c() {
	}
}
