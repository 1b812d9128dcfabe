package app.pronunciation;

import model.WordItem;

class SpeakWordRunnable implements Runnable {

    final rcding owner;
    private final WordItem word;

    SpeakWordRunnable(rcding owner, WordItem word) {
        this.owner = owner;
        this.word = word;
    }

    @Override
    public void run() {
        this.owner.itemDialog.updateTimer(1000L);
        // The word is lowercased before it names the recording file, e.g. "Apple" records to
        // "apple.3gp".
        this.owner.setRecordingFile(word.getWord().toLowerCase());

        this.owner.startRecording();
    }
}
