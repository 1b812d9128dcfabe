/*
 * When the rcding item dialog is cancelled, restores the music stream to owner.savedVolume. Then,
 * if adapter and itemDialog both exist, it stops recording, deselects the item at currentIndex and
 * refreshes the list.
 */
package app.pronunciation;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

import model.WordItem;

class RcdingCancelListener implements DialogInterface.OnCancelListener {
    final rcding owner;

    RcdingCancelListener(rcding owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            AudioManager audioManager = (AudioManager) this.owner.getSystemService(Context.AUDIO_SERVICE);
            // Flag 0 sets the volume without showing volume UI or playing a sound.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, owner.savedVolume, 0);
            // The volume is restored even when this check fails and the list steps are skipped.
            if (this.owner.adapter != null && this.owner.itemDialog != null) {
                this.owner.stopRecording();
                ((WordItem) this.owner.adapter.getItem(this.owner.currentIndex)).setSelected(false);
                this.owner.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
