package app.pronunciation;

import com.galtabex.search.SearchListener;

/**
 * Implements SearchListener and declares no methods of its own; it holds only the panel.
 */
class DialogCallback implements SearchListener {
    final PlaybackPanel owner;

    DialogCallback(PlaybackPanel owner) {
        this.owner = owner;
    }
}
