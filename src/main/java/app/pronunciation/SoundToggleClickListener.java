package app.pronunciation;

import android.view.View;

import cm.Settings;
import com.study.english.pronunciation.R;

class SoundToggleClickListener implements View.OnClickListener {
    final mat owner;

    SoundToggleClickListener(mat owner) {
        this.owner = owner;
    }

    /**
     * Stores the accent choice under the key "uk": true for the UK radio button, false for US.
     */
    @Override
    public void onClick(View v) {
        try {
            // Any other view id leaves the setting unchanged.
            switch (v.getId()) {
                case R.id.rdoUS:
                    Settings.getInstance().putBoolean("uk", false);
                    break;
                case R.id.rdoUK:
                    Settings.getInstance().putBoolean("uk", true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
