/*
 * Starts mat with FLAG_ACTIVITY_CLEAR_TOP, then finishes the spl screen, so back navigation does
 * not return to it.
 */
package app.pronunciation;

import android.content.Intent;

class SplashLaunchRunnable implements Runnable {
    final spl owner;

    SplashLaunchRunnable(spl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.owner.getApplication(), mat.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.owner.startActivity(intent);
        owner.finish();
    }
}
