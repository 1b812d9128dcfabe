/*
 * Runnable that calls owner.initAssetLoader on whichever thread runs it.
 */
package app.pronunciation;

class RcdingStopRunnable implements Runnable {
    final rcding owner;

    RcdingStopRunnable(rcding owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.initAssetLoader();
    }
}
