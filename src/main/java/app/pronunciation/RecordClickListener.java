/*
 * Starts rcding with the owner's lessonId under the "ID" extra, the same key PlayerActivity reads
 * its own lesson from, then swaps the default transition for the enter/exit animations.
 */
package app.pronunciation;

import android.content.Intent;
import android.view.View;

import com.study.english.pronunciation.R;

/**
 * Opens the recording screen for the lesson shown.
 */
class RecordClickListener implements View.OnClickListener {
    final PlayerActivity owner;

    RecordClickListener(PlayerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, rcding.class);
        intent.putExtra("ID", owner.lessonId);
        owner.startActivity(intent);
        owner.overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
