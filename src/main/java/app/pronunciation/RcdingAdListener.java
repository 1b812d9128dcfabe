package app.pronunciation;

import android.view.View;
import android.widget.RelativeLayout;

class RcdingAdListener extends com.google.android.gms.ads.AdListener {
    final rcding owner;
    private final RelativeLayout adLayout;

    RcdingAdListener(rcding owner, RelativeLayout adLayout) {
        super();
        this.owner = owner;
        this.adLayout = adLayout;
    }

    /**
     * Makes the ad layout visible after the superclass handles onAdLoaded; nothing here hides it again.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.adLayout.setVisibility(View.VISIBLE);
    }
}
