/*
 * Off the UI thread, calls rcding's resumePlayback, then posts an RcdingRefreshRunnable to the UI
 * thread to refresh the list.
 */
package app.pronunciation;

class RcdingPlayRunnable implements Runnable {
    final RcdingPreparedListener owner;

    RcdingPlayRunnable(RcdingPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.resumePlayback();
        this.owner.owner.runOnUiThread(new RcdingRefreshRunnable(this));
    }
}
