/*
 * Dialog button handler for a mat screen that calls owner.openDownloads and then cancels the
 * dialog; if openDownloads throws, the dialog stays open.
 */
package app.pronunciation;

import android.content.DialogInterface;

class MatCancelDialogListener implements DialogInterface.OnClickListener {
    final mat owner;

    MatCancelDialogListener(mat owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            this.owner.openDownloads();
            dialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
