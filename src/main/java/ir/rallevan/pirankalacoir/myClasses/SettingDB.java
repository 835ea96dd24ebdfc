/*
 * Stores app settings as tag and value text pairs in SQLite, one row per tag. Writing the PRESALE
 * tag also switches MyBasket to the cart with that value as its key, so the active cart follows
 * this setting. Reads return "" for an unknown tag.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ir.rallevan.pirankalacoir.MyBasket;

public class SettingDB extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "setting_db.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_SETTING = "TBL_SETTING";
    private static final String SET_TAG = "TAG";
    private static final String SET_VALUE = "VAL";

    private static final String PRESALE = "PRESALE";

    /**
     * Opened once in the constructor and kept for the object's lifetime, so creating a SettingDB
     * opens or creates the database file at once.
     */
    private SQLiteDatabase db;

    public SettingDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        db = this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // TAG as primary key keeps one row per setting, which SetSetting relies on for its
        // replace.
        String query = "CREATE TABLE IF NOT EXISTS " + TABLE_SETTING + " (" +
                SET_TAG + " TEXT PRIMARY KEY" +
                ", " + SET_VALUE + " TEXT)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the settings table, losing every stored value.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SETTING);
        onCreate(db);
    }

    public void SetSetting(String TAG, String VALUE) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(SET_TAG, TAG);
        contentValues.put(SET_VALUE, VALUE);
        // CONFLICT_REPLACE makes this an insert or update: writing an existing tag overwrites its
        // value.
        db.insertWithOnConflict(TABLE_SETTING, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        // The cart switch happens after the row is written; a blank or null value selects cart "0"
        // in MyBasket.
        if (PRESALE.equals(TAG)) {
            MyBasket.SetCart(VALUE);
        }
    }

    public String GetSetting(String TAG) {
        String result = "";
        Cursor res = db.rawQuery("SELECT " + SET_VALUE + " FROM " + TABLE_SETTING + " WHERE " + SET_TAG + " = ?", new String[]{TAG});
        if (res.moveToFirst()) {
            String value = res.getString(0);
            // A missing row and a NULL value both give "".
            if (value != null) {
                result = value;
            }
        }
        res.close();
        return result;
    }
}
