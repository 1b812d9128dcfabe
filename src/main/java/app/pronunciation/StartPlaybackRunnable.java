package app.pronunciation;

class StartPlaybackRunnable implements Runnable {
    final PreparedListener owner;

    StartPlaybackRunnable(PreparedListener owner) {
        this.owner = owner;
    }

    /**
     * Runs on the loader thread that is started once the player is prepared.
     */
    @Override
    public void run() {
        this.owner.owner.startPlayback();
    }
}
