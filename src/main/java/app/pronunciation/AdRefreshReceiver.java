package app.pronunciation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

class AdRefreshReceiver extends BroadcastReceiver {
    final lsn owner;

    AdRefreshReceiver(lsn owner) {
        super();
        this.owner = owner;
    }

    /**
     * Loads a new ad into adView on every broadcast; exceptions are only printed.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            this.owner.adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
