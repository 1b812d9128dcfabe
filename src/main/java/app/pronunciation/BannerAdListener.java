package app.pronunciation;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps the ad container's visibility tied to ad events. The overridden onAdLoaded callback makes
 * the container visible again after loadAd hid it while offline.
 */
class BannerAdListener extends AdListener {
    private final RelativeLayout mainLayout;
    final PlayerActivity owner;

    BannerAdListener(PlayerActivity activity, RelativeLayout relativeLayout) {
        owner = activity;
        mainLayout = relativeLayout;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        mainLayout.setVisibility(View.VISIBLE);
    }
}
