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

	final Context context;

	public DatabaseHelper() {
		context = App.getContext();
	}

	/** Builds the database afresh from the asset */
	public void createDatabase() throws IOException {
		String sql = readAsset();
		context.deleteDatabase(DB_NAME);
		SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		try {
			db.beginTransaction();
			for (String statement : sql.split(";\\s*\\n")) {
				if (statement.trim().length() > 0) {
					db.execSQL(statement);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	public SQLiteDatabase openDatabase() {
		return SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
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
