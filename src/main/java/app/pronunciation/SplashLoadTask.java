/*
 * AsyncTask for an spl screen that runs owner.prepareDatabase in the background. Back on the UI
 * thread, it starts mat with FLAG_ACTIVITY_CLEAR_TOP and finishes the spl screen.
 */
package app.pronunciation;

import android.content.Intent;
import android.os.AsyncTask;

class SplashLoadTask extends AsyncTask {
    final spl owner;

    SplashLoadTask(spl owner) {
        super();
        this.owner = owner;
    }

    protected Boolean runCheck(Boolean... params) {
        return this.owner.prepareDatabase();
    }

    /**
     * The result is not read, so mat opens whatever prepareDatabase returned.
     */
    protected void openMain(Boolean result) {
        Intent intent = new Intent(this.owner.getApplication(), mat.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.owner.startActivity(intent);
        this.owner.finish();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return runCheck((Boolean[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        openMain((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
