/*
 * Calls resumePlayback on the PlayerPreparedListener's owner, then posts ResetPositionRunnable to
 * that owner's UI thread.
 */
package app.pronunciation;

class RefreshRunnable implements Runnable {
    final PlayerPreparedListener owner;

    RefreshRunnable(PlayerPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.resumePlayback();
        this.owner.owner.runOnUiThread(new ResetPositionRunnable(this));
    }
}
