package app.pronunciation;

import android.view.View;
import android.widget.RelativeLayout;

class MatAdListener extends com.google.android.gms.ads.AdListener {
    final mat owner;
    private final RelativeLayout adLayout;

    MatAdListener(mat owner, RelativeLayout adLayout) {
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
