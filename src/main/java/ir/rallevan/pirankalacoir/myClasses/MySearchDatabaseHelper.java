/*
 * Keeps the user's search words in a small SQLite table, one row per distinct trimmed word. Adding
 * a word that is already stored replaces its row, so the word moves to the newest position.
 * GetKalamat lists the words newest first.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class MySearchDatabaseHelper extends SQLiteOpenHelper {
    public static String db_name = "search.db";

    public static String tbl_name = "tbl_search";

    public MySearchDatabaseHelper(Context context) {
        super(context, db_name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE on Kalame lets the replace on insert find an existing copy of the word.
        String create_table_query = "CREATE TABLE " + tbl_name + "(id INTEGER PRIMARY KEY AUTOINCREMENT, Kalame TEXT UNIQUE)";
        db.execSQL(create_table_query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and creates it again, losing the stored search
        // history.
        db.execSQL("DROP TABLE IF EXISTS " + tbl_name);
        onCreate(db);
    }

    public boolean InsertKalame(String kalame) {
        // Null, empty and all-whitespace words are rejected without touching the database.
        if (kalame == null || kalame.trim().isEmpty()) {
            return false;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Kalame", kalame.trim());
        // CONFLICT_REPLACE deletes the old row and inserts a new one, and AUTOINCREMENT gives it a
        // higher id, so a repeated search becomes the first entry GetKalamat returns.
        long i = db.insertWithOnConflict(tbl_name, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        return i != -1;
    }

    public boolean DeleteKalame(String kalame) {
        if (kalame == null) {
            return false;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // Trims as InsertKalame does, so " shoe " deletes the row stored as "shoe"; returns false
        // when nothing matched.
        int i = db.delete(tbl_name, "Kalame = ?", new String[]{kalame.trim()});
        return i >= 1;
    }

    public String[] GetKalamat() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Sorting by id descending puts the most recent insert or replace first.
        Cursor cursor = db.rawQuery("SELECT Kalame FROM " + tbl_name + " ORDER BY id DESC", null);
        List<String> result = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                result.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // An empty table yields an array of length 0, not null.
        return result.toArray(new String[0]);
    }
}
