package app.pronunciation;

class AdInterstitialListener extends com.google.android.gms.ads.AdListener {
    final mat owner;

    AdInterstitialListener(mat owner) {
        super();
        this.owner = owner;
    }

    /**
     * Calls b on interstitialAd only when its a returns true; exceptions are printed.
     */
    @Override
    public void a() {
        try {
            if (this.owner.interstitialAd.a()) {
                this.owner.interstitialAd.b();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void c() {
    }
}
