/*
 * Posted by RcdingPlayRunnable to the UI thread, where it tells the rcding adapter that its data
 * changed.
 */
package app.pronunciation;

class RcdingRefreshRunnable implements Runnable {
    final RcdingPlayRunnable owner;

    RcdingRefreshRunnable(RcdingPlayRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.owner.adapter.notifyDataSetChanged();
    }
}
