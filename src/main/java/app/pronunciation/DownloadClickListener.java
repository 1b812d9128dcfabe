/*
 * Handles the positive button of the dialog built in PlayerActivity.showDownloadWarning, which
 * can't be cancelled otherwise: it starts dl through owner.openDownloader and only then cancels
 * the dialog.
 */
package app.pronunciation;

import android.content.DialogInterface;

class DownloadClickListener implements DialogInterface.OnClickListener {
    final PlayerActivity owner;

    DownloadClickListener(PlayerActivity owner) {
        this.owner = owner;
    }

    /**
     * Opens the Downloads screen before cancelling; if that throws, the dialog stays open.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.openDownloader();
            dialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
