package app.pronunciation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.d_2;

class AdRefreshReceiver extends BroadcastReceiver {
    final lsn owner;

    AdRefreshReceiver(lsn owner) {
        super();
        this.owner = owner;
    }

    /**
     * Passes a new d_2().a() result to adView.a on every broadcast; exceptions are only printed.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            this.owner.adView.a(new d_2().a());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
