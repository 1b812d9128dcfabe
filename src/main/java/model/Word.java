/*
 * Immutable row of the word table that WordDatabase.getWords(from, count) builds: id, spelling,
 * transcription and meaning, read through getters.
 */
package model;

/** A word of the practice list with its transcription */
public class Word {
	int id;
	String word;
	String phonetic;
	String meaning;

	public Word(int id, String word, String phonetic, String meaning) {
		this.id = id;
		this.word = word;
		this.phonetic = phonetic;
		this.meaning = meaning;
	}

	public int getId() {
		return id;
	}

	public String getWord() {
		return word;
	}

	public String getPhonetic() {
		return phonetic;
	}

	public String getMeaning() {
		return meaning;
	}
}
