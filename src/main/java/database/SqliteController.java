/*
 * Wraps AdminDatabaseHelper: open builds the helper and opens its database, and close closes it.
 * open must run first, since close dereferences the helper.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SqliteController {
	
	
	private AdminDatabaseHelper dbHelper;
	private Context ourcontext;
	private SQLiteDatabase database;
	public SqliteController(Context c) {
		ourcontext = c;
	}
	public void close() {
		dbHelper.close();
	}
	public SqliteController open() {
		 dbHelper = new AdminDatabaseHelper(ourcontext);
		database =  dbHelper.getWritableDatabase();
		 database =  dbHelper.getReadableDatabase();
		return this;
	}
}
