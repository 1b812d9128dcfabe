/*
 * Asks the owning screen's ad view for a new banner ad each time this receiver gets a broadcast;
 * any exception from that request is printed and swallowed.
 */
package app.pronunciation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

class ConnectivityReceiver extends BroadcastReceiver {
    final PlayerActivity owner;

    ConnectivityReceiver(PlayerActivity activity) {
        owner = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            owner.adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
