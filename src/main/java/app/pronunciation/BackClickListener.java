/*
 * Closes the player screen through the owner's onBackPressed when the back button is tapped, so
 * the popenter/popexit animation set there also plays.
 */
package app.pronunciation;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PlayerActivity owner;

    BackClickListener(PlayerActivity owner) {
        this.owner = owner;
    }

    /**
     * Acts like the system Back key; exceptions are printed.
     */
    @Override
    public void onClick(View v) {
        try {
            owner.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
