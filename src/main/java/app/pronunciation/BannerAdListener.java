package app.pronunciation;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps the ad container's visibility tied to ad events. The overridden a() callback makes the
 * container visible again after setupAd hid it while offline.
 */
class BannerAdListener extends AdListener {
    private final RelativeLayout mainLayout;
    final PlayerActivity owner;

    BannerAdListener(PlayerActivity activity, RelativeLayout relativeLayout) {
        owner = activity;
        mainLayout = relativeLayout;
    }

    @Override
    public void a() {
        super.a();
        mainLayout.setVisibility(View.VISIBLE);
    }
}
