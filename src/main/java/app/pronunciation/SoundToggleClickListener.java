/*
 * Radio-button handler for a mat screen that stores the accent choice in AppSettings under key
 * "uk": true for rdoUK and false for rdoUS.
 */
package app.pronunciation;

import android.view.View;

import cm.AppSettings;
import com.study.english.pronunciation.R;

class SoundToggleClickListener implements View.OnClickListener {
    final mat owner;

    SoundToggleClickListener(mat owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            // Other view ids leave the stored setting unchanged.
            switch (v.getId()) {
                case R.id.rdoUS:
                    AppSettings.getInstance().putBoolean("uk", false);
                    break;
                case R.id.rdoUK:
                    AppSettings.getInstance().putBoolean("uk", true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
