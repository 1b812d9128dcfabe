/*
 * Runnable that calls loadAudioArchive on the lsn owner from whatever thread runs it.
 */
package app.pronunciation;

class ReloadRunnable implements Runnable {
    final lsn owner;

    ReloadRunnable(lsn owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.loadAudioArchive();
    }
}
