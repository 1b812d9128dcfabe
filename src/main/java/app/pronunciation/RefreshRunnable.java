package app.pronunciation;

/**
 * Resumes playback on the calling thread, then posts the list reset to the UI thread.
 */
class RefreshRunnable implements Runnable {
    final ContentLoader owner;

    RefreshRunnable(ContentLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.resumePlayback();
        this.owner.activity.runOnUiThread(new ResetPositionRunnable(this));
    }
}
