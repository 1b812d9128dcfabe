/*
 * On the UI thread, sets the adapter's selectedPosition back to -1, its initial value, and
 * refreshes the list.
 */
package app.pronunciation;

class ResetPositionRunnable implements Runnable {
    final RefreshRunnable owner;

    ResetPositionRunnable(RefreshRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.owner.adapter.selectedPosition = -1;
        this.owner.owner.owner.adapter.notifyDataSetChanged();
    }
}
