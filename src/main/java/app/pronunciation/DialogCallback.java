/*
 * Keeps a reference to a mat owner and declares no methods beyond its constructor.
 */
package app.pronunciation;

import com.galtabex.search.SearchListener;

class DialogCallback implements SearchListener {
    final mat owner;

    DialogCallback(mat owner) {
        this.owner = owner;
    }
}
