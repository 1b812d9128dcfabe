package app.pronunciation;

import android.view.View;
import android.widget.RelativeLayout;

class WtAdListener extends com.google.android.gms.ads.AdListener {
    final wt owner;
    private final RelativeLayout adLayout;

    WtAdListener(wt owner, RelativeLayout adLayout) {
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
