/*
 * Ad listener for a mat screen that shows the owner's interstitialAd as soon as it reports loaded.
 */
package app.pronunciation;

class AdInterstitialListener extends com.google.android.gms.ads.AdListener {
    final mat owner;

    AdInterstitialListener(mat owner) {
        super();
        this.owner = owner;
    }

    /**
     * Shows interstitialAd once it has loaded; exceptions are printed.
     */
    @Override
    public void onAdLoaded() {
        try {
            if (this.owner.interstitialAd.isLoaded()) {
                this.owner.interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing the interstitial takes no action, so no new ad is requested here.
     */
    @Override
    public void onAdClosed() {
    }
}
