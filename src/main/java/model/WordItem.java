/*
 * Holds one example word read by WordDatabase.getWords(lessonId); spelling takes the phonetic
 * column, and the selected flag starts false.
 */
package model;

/** An example word of a lesson; selected while the user records it. */
public class WordItem {
	String word;
	String spelling;
	String meaning;
	String example;
	boolean selected;

	public WordItem(String word, String spelling, String meaning, String example) {
		this.word = word;
		this.spelling = spelling;
		this.meaning = meaning;
		this.example = example;
	}

	public String getWord() {
		return word;
	}

	/** The transcription */
	public String getSpelling() {
		return spelling;
	}

	public String getMeaning() {
		return meaning;
	}

	public String getExample() {
		return example;
	}

	public boolean isRecording() {
		// isRecording reports the selected flag set through setSelected.
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
