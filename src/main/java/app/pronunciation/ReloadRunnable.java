package app.pronunciation;

class ReloadRunnable implements Runnable {
    final lsn owner;

    ReloadRunnable(lsn owner) {
        this.owner = owner;
    }

    /**
     * Calls initDownloader on whatever thread runs this runnable.
     */
    @Override
    public void run() {
        this.owner.initDownloader();
    }
}
