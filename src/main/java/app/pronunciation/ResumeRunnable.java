/*
 * Runnable that calls resumePlayback on the wt owner reached through its wrapped
 * PlayerPreparedListener.
 */
package app.pronunciation;

class ResumeRunnable implements Runnable {
    final PlayerPreparedListener listener;

    ResumeRunnable(PlayerPreparedListener preparedListener) {
        super();
        listener = preparedListener;
    }

    public void run() {
        listener.owner.resumePlayback();
    }
}
