/*
 * Loads one WordData by id off the UI thread and shows it on a PlayerActivity. onPreExecute shows
 * a LoadingDialog that cannot be cancelled. doInBackground builds a fresh WordDatabase and
 * resolves the image name. onPostExecute dismisses the dialog and fills voiceImage, introText and
 * owner.wordData.
 */
package app.pronunciation;

import android.os.AsyncTask;

import com.galtabex.control.LoadingDialog;
import db.WordDatabase;
import model.WordData;

class WordLoadTask extends AsyncTask {
    LoadingDialog progressDialog;
    WordDatabase loader;
    final PlayerActivity owner;

    WordLoadTask(PlayerActivity owner) {
        super();
        this.owner = owner;
    }

    protected WordData loadWord(Integer... ids) {
        loader = new WordDatabase();

        // Only the first id is read.
        int index = ids[0].intValue();
        WordData input = loader.showData(index);
        // loadData is given the name with its suffix appended, and its result replaces the image
        // name.
        String name = loader.loadData(input.getImageName() + input.getImageSuffix());
        input.setImageName(name);
        return input;
    }

    protected void showWord(WordData wd) {
        if (this.progressDialog != null)
            this.progressDialog.dismiss();

        // A null result leaves the screen's image, text and wordData as they were.
        if (wd != null) {
            // loadWord already joined the suffix to the image name.
            String imageName = wd.getImageName();
            // getIdentifier returns 0 when no drawable has that name.
            int id = owner.getResources().getIdentifier(imageName, "drawable", owner.getPackageName());
            this.owner.voiceImage.setImageResource(id);
            owner.introText.setText(wd.getMeaning());
            owner.wordData = wd;
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadWord((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showWord((WordData) result);
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = new LoadingDialog(owner.headerText.getContext());
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
