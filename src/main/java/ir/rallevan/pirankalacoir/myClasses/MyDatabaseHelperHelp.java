/*
 * Keeps a set of help strings in a small SQLite database so code can record which ones exist, test
 * for one and remove one. The UNIQUE column lets each string appear at most once, and every method
 * opens the database through getWritableDatabase.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabaseHelperHelp extends SQLiteOpenHelper {
    public static String db_name = "help.db";

    public static String tbl_name = "tbl_help";

    public MyDatabaseHelperHelp(Context context) {
        super(context, db_name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE on Help is what lets InsertHelpData tell a new string from one already stored.
        String create_table_query = "CREATE TABLE " + tbl_name + "(id INTEGER PRIMARY KEY AUTOINCREMENT, Help TEXT UNIQUE)";
        db.execSQL(create_table_query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and creates it again, losing all stored help strings.
        db.execSQL("DROP TABLE IF EXISTS " + tbl_name);
        onCreate(db);
    }

    public boolean InsertHelpData(String help) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Help", help);
        // With CONFLICT_IGNORE a duplicate string is skipped and the call returns -1, so the
        // method returns false for a string already present as well as for an error.
        long i = db.insertWithOnConflict(tbl_name, null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
        return i != -1;
    }

    public boolean HaveHelp(String help) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + tbl_name + " WHERE Help = ?", new String[]{help});
        // Matches the exact string, case and spaces included; because of the UNIQUE column the
        // count is 0 or 1.
        boolean result = cursor.getCount() >= 1;
        cursor.close();
        return result;
    }

    public boolean DeleteHelp(String help) {
        SQLiteDatabase db = this.getWritableDatabase();
        int i = db.delete(tbl_name, "Help = ?", new String[]{help});
        // True only if a row was deleted; for an absent string it returns false.
        return i >= 1;
    }
}
