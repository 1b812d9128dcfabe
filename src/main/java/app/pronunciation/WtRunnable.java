/*
 * Runnable that calls owner.loadAudioArchive on the thread that runs it.
 */
package app.pronunciation;

class WtRunnable implements Runnable {
    final wt owner;

    WtRunnable(wt owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.loadAudioArchive();
    }
}
