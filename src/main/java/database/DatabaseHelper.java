/*
 * Rebuilds the private database file from an SQL asset and keeps one static read-only connection
 * that every instance shares. createDatabase closes that connection before it deletes and refills
 * the file, and openDatabase reopens it lazily afterwards; both lock on DatabaseHelper.class.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cm.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's SQLite database, built from the schema and sample data shipped as an asset.
 */
public class DatabaseHelper {
	public static final String DB_NAME = "pronunciation.db";
	/** Schema and data: SQL statements, each ending with ';' at the end of a line */
	static final String SQL_ASSET = "pronunciation.sql";

	/** The one open connection, shared by the word store */
	private static SQLiteDatabase database;

	final Context context;

	public DatabaseHelper() {
		context = App.getContext();
	}

	/** Builds the database afresh from the asset */
	public void createDatabase() throws IOException {
		// The asset is read first, so a missing or unreadable asset throws before the old database
		// is deleted.
		String sql = readAsset();
		closeDatabase();
		context.deleteDatabase(DB_NAME);
		SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		try {
			db.beginTransaction();
			// Splits at a semicolon followed by optional whitespace and a line break, and drops
			// the semicolon. A CREATE line and an INSERT line, each ending in ';', give two
			// statements, and a ';' that ends a line inside a string literal would also split.
			for (String statement : sql.split(";\\s*\\n")) {
				if (statement.trim().length() > 0) {
					db.execSQL(statement);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			// If setTransactionSuccessful was not reached, for example because a statement failed,
			// endTransaction rolls every statement back.
			db.endTransaction();
			db.close();
		}
	}

	/** The shared read-only connection, opened on first use */
	public SQLiteDatabase openDatabase() {
		synchronized (DatabaseHelper.class) {
			String path = context.getDatabasePath(DB_NAME).getPath();
			if (database == null || !database.isOpen() || !database.getPath().equals(path)) {
				closeDatabase();
				// Opening read-only does not create the file, so createDatabase must have built
				// it.
				database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
			}
			return database;
		}
	}

	private static synchronized void closeDatabase() {
		if (database != null) {
			database.close();
			database = null;
		}
	}

	private String readAsset() throws IOException {
		try (InputStream in = context.getAssets().open(SQL_ASSET)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
