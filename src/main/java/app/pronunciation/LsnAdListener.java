package app.pronunciation;

import android.view.View;
import android.widget.RelativeLayout;

class LsnAdListener extends com.google.android.gms.ads.AdListener {
    final lsn owner;
    private final RelativeLayout adLayout;

    LsnAdListener(lsn owner, RelativeLayout adLayout) {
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
