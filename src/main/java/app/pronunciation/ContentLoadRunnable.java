/*
 * The same instance runs twice: a null words field marks the first, worker-thread pass, which
 * queries WordDatabase by owner.lessonId, and the UI-thread pass fills owner.adapter and refreshes
 * it.
 */
package app.pronunciation;

import db.WordDatabase;

import java.util.ArrayList;

/**
 * Loads the lesson's example words on a worker thread, then runs again on the UI thread to hand
 * them to the list.
 */
class ContentLoadRunnable implements Runnable {
    final PlayerActivity owner;
    ArrayList words;

    ContentLoadRunnable(PlayerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (words == null) {
            words = new WordDatabase().getWords(owner.lessonId);
            owner.runOnUiThread(this);
        } else {
            owner.adapter.setItems(words);
            owner.adapter.notifyDataSetChanged();
        }
    }
}
