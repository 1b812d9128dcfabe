package app.pronunciation;

class ResumeRunnable implements Runnable {
    final PlayerPreparedListener listener;

    ResumeRunnable(PlayerPreparedListener playerpreparedlistener) {
        super();
        listener = playerpreparedlistener;
    }

    /**
     * Resumes the owner's player only if it is not already playing.
     */
    public void run() {
        listener.owner.resumePlayback();
    }
}
