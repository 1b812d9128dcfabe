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
     * Makes the ad layout visible after the superclass handles a; nothing here hides it again.
     */
    @Override
    public void a() {
        super.a();
        this.adLayout.setVisibility(View.VISIBLE);
    }
}
