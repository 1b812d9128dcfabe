/*
 * Runs on the thread WtPreparedListener starts and calls resumePlayback on that listener's owner.
 */
package app.pronunciation;

class WtStartRunnable implements Runnable {
    final WtPreparedListener owner;

    WtStartRunnable(WtPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.resumePlayback();
    }
}
