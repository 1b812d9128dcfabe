/*
 * Lets PlayerActivity open its expansion archive off the UI thread; initContent hands it to a new
 * Thread.
 */
package app.pronunciation;

class ExpansionLoadRunnable implements Runnable {
    final PlayerActivity owner;

    ExpansionLoadRunnable(PlayerActivity owner) {
        this.owner = owner;
    }

    /**
     * Opens the expansion archive on whatever thread runs this runnable.
     */
    @Override
    public void run() {
        owner.loadExpansionFiles();
    }
}
