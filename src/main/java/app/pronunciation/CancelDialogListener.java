/*
 * Dialog button handler for an lsn screen that calls owner.openDownloads and then cancels the
 * dialog; if openDownloads throws, the dialog stays open.
 */
package app.pronunciation;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final lsn owner;

    CancelDialogListener(lsn owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.openDownloads();
            dialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
