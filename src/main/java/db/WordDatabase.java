/*
 * Answers the screens' queries through the shared connection from DatabaseHelper and turns each
 * row into a Topic, Word, WordItem or WordData. try-with-resources closes each cursor, but the
 * connection stays open for the next query; the context comes from App when the store is built.
 */
package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cm.App;
import data.Topic;
import database.DatabaseHelper;
import model.Word;
import model.WordData;
import model.WordItem;

import java.util.ArrayList;

/**
 * The word store: lessons (topics) of each sound type and their words.
 */
public class WordDatabase {
	final Context context = App.getContext();

	/** The lessons of one sound type in order, each with the category label as its header */
	public ArrayList getTopics(String type, String label) {
		ArrayList topics = new ArrayList();
		SQLiteDatabase db = new DatabaseHelper().openDatabase();
		try (Cursor c = db.rawQuery("SELECT id, title FROM lesson WHERE type = ? ORDER BY id",
				new String[] { type })) {
			while (c.moveToNext()) {
				// Lesson rows get no subtitle, and their header is the label the caller passes.
				topics.add(new Topic(c.getInt(0), c.getString(1), null, label));
			}
		}
		return topics;
	}

	/** Practice words from the id from on, count of them (-1: all) */
	public ArrayList getWords(int from, int count) {
		ArrayList words = new ArrayList();
		SQLiteDatabase db = new DatabaseHelper().openDatabase();
		// Bound arguments are text, so CAST turns the LIMIT value into an integer. SQLite treats a
		// negative limit as no limit, so count -1 returns every word from id from onward, while
		// from 10 with count 5 gives the first five words with id 10 or more.
		try (Cursor c = db.rawQuery("SELECT id, word, phonetic, meaning FROM word WHERE id >= ?"
				+ " ORDER BY id LIMIT CAST(? AS INTEGER)",
				new String[] { String.valueOf(from), String.valueOf(count) })) {
			while (c.moveToNext()) {
				words.add(new Word(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
			}
		}
		return words;
	}

	/** The example words of one lesson */
	public ArrayList getWords(int lessonId) {
		ArrayList words = new ArrayList();
		SQLiteDatabase db = new DatabaseHelper().openDatabase();
		try (Cursor c = db.rawQuery("SELECT word, phonetic, meaning, example FROM word"
				+ " WHERE lesson = ? ORDER BY id", new String[] { String.valueOf(lessonId) })) {
			while (c.moveToNext()) {
				words.add(new WordItem(c.getString(0), c.getString(1), c.getString(2),
						c.getString(3)));
			}
		}
		return words;
	}

	/** The content of one lesson, or null when there is no such lesson */
	public WordData showData(int lessonId) {
		SQLiteDatabase db = new DatabaseHelper().openDatabase();
		try (Cursor c = db.rawQuery("SELECT image, image_suffix, intro, video, sound FROM lesson"
				+ " WHERE id = ?", new String[] { String.valueOf(lessonId) })) {
			// Only the first matching row is read.
			if (!c.moveToFirst()) {
				return null;
			}
			return new WordData(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
					c.getString(4));
		}
	}

	/** The drawable to show for an image name: that image, or notimage when there is none */
	public String loadData(String imageName) {
		int id = context.getResources().getIdentifier(imageName, "drawable",
				context.getPackageName());
		// getIdentifier returns 0 for an unknown name. For example, lesson1 comes back unchanged,
		// while a name with no drawable gives notimage.
		return id != 0 ? imageName : "notimage";
	}
}
