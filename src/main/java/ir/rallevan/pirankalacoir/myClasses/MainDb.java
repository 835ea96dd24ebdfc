/*
 * Keeps one SQLite database with a key-value settings table and three list tables for map points,
 * date pairs and time strings, opened once in the constructor and reused through the db field.
 * Settings are upserted by tag and read back as "" when absent; the list tables are appended to by
 * the Save methods, read whole by the Get methods and emptied by the clear methods. The public
 * string constants serve as tags for SetSetting and GetSetting. Insert failures in the Save
 * methods are reported as a short toast and do not reach the caller.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import ir.rallevan.pirankalacoir.Model.StringValue;

import java.util.ArrayList;
import java.util.List;

public class MainDb extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "main_db.db";

    private static final String TABLE_AREA = "TBL_AREA";
    private static final String TABLE_SETTING = "TBL_SETTING";
    private static final String TABLE_DATE = "TBL_DATE";
    private static final String TABLE_TIME = "TBL_TIME";

    private static final String SET_TAG = "TAG";
    private static final String SET_VALUE = "VAL";

    private static final String AREA_LAT = "LAT";
    private static final String AREA_LNG = "LNG";

    private static final String DT_SHORT_DATE = "SHORT_DATE";
    private static final String DT_LONG_DATE = "LONG_DATE";

    private static final String DT_TIME = "TIME";


    /**
     * onUpgrade only logs, so raising this number leaves existing tables and data exactly as they
     * are.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Setting values are stored as text, so boolean-like flags are compared against this string.
     */
    public static final String TRUE = "true";


    /**
     * Setting tags follow; each string is a primary-key value in TBL_SETTING, so two constants
     * with the same string would share one row.
     */
    public static final String cities = "cities";

    public static final String selected_lng = "selected_lng";
    public static final String selected_lat = "selected_lat";
    public static final String selected_address = "selected_address";
    public static final String selected_date = "selected_date";
    public static final String selected_date_shoed = "selected_date_shoed";
    public static final String selected_time = "selected_time";
    public static final String date_selected = "date_selected";
    public static final String rest_time = "rest_time";
    public static final String must_select_location = "must_select_location";
    /**
     * The stored tag is the string value shown, which differs from the constant's name.
     */
    public static final String must_select_date = "must_select_time";
    public static final String postal = "postal";
    public static final String address = "address";
    public static final String point_selected = "point_selected";
    /**
     * Writable handle opened in the constructor and used by every query and write in this class.
     */
    private SQLiteDatabase db;
    private Context context;

    /**
     * Opens the database, creating it if it does not exist yet.
     *
     * @param context
     */
    public MainDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // Creates the file and runs onCreate the first time, so this constructor does disk work.
        db = this.getWritableDatabase();
    }


    /**
     * on create execute only once when database is created
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file is first created; because onUpgrade does nothing, tables added
        // here later would not appear on existing installs.
        createTableArea(db);
        createTableSetting(db);
        createTableDates(db);
        createTableTimes(db);
    }

    /**
     * TBL_AREA has no key, so CONFLICT_REPLACE in SavePoint finds no conflict and a repeated point
     * becomes another row; TBL_DATE and TBL_TIME below behave the same way.
     */
    private void createTableArea(SQLiteDatabase db) {
        String query = "CREATE TABLE " + TABLE_AREA + " (" +
                AREA_LAT + " DOUBLE" +
                ", " + AREA_LNG + " DOUBLE)";
        db.execSQL(query);
    }

    /**
     * TAG as primary key is what lets SetSetting replace an existing value instead of adding a
     * second row.
     */
    private void createTableSetting(SQLiteDatabase db) {
        String query = "CREATE TABLE " + TABLE_SETTING + " (" +
                SET_TAG + " TEXT PRIMARY KEY" +
                ", " + SET_VALUE + " TEXT)";
        db.execSQL(query);
    }

    private void createTableDates(SQLiteDatabase db) {
        String query = "CREATE TABLE " + TABLE_DATE + " (" +
                DT_SHORT_DATE + " TEXT" +
                ", " + DT_LONG_DATE + " TEXT)";
        db.execSQL(query);
    }

    private void createTableTimes(SQLiteDatabase db) {
        String query = "CREATE TABLE " + TABLE_TIME + " (" +
                DT_TIME + " TEXT )";
        db.execSQL(query);
    }

    public void SetSetting(String TAG, String VALUE) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(SET_TAG, TAG);
        contentValues.put(SET_VALUE, VALUE);
        // CONFLICT_REPLACE removes any row with the same tag before inserting, so each tag holds a
        // single value.
        db.insertWithOnConflict(TABLE_SETTING, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public String GetSetting(String TAG) {
        // The tag is bound as a parameter; the result is "" when no row matches, the same as for
        // an empty stored value.
        Cursor res = db.rawQuery("SELECT * FROM " + TABLE_SETTING + " c WHERE  c." + SET_TAG + " = ?", new String[]{TAG});
        String result = "";
        if (res.moveToFirst()) {
            res.moveToFirst();
            result = res.getString(res.getColumnIndex(SET_VALUE));
        }
        return result;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        Log.d("DB ", "onUpgrade " + oldVersion + " to " + newVersion);

    }


    /**
     * Returns an empty list when the table has no rows.
     */
    public List<LatLng> GetAreas() {
        List<LatLng> result = new ArrayList<>();
        Cursor res = db.rawQuery("SELECT * FROM " + TABLE_AREA, null);
        if (res.moveToFirst()) {
            result = getListByCursor(res);
        }
        return result;
    }


    public List<StringValue> GetDates() {
        List<StringValue> result = new ArrayList<>();
        Cursor res = db.rawQuery("SELECT * FROM " + TABLE_DATE, null);
        if (res.moveToFirst()) {
            result = getDateListByCursor(res);
        }
        return result;
    }

    public List<StringValue> GetTimes() {
        List<StringValue> result = new ArrayList<>();
        Cursor res = db.rawQuery("SELECT * FROM " + TABLE_TIME, null);
        if (res.moveToFirst()) {
            result = getTimeListByCursor(res);
        }
        return result;
    }

    /**
     * Appends one point; on failure the exception message is shown as a short toast and nothing is
     * thrown.
     */
    public void SavePoint(double lat, double lng) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(AREA_LAT, lat);
            cv.put(AREA_LNG, lng);
            db.insertWithOnConflict(TABLE_AREA, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception error) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void SaveDate(String short_date, String long_date) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(DT_SHORT_DATE, short_date);
            cv.put(DT_LONG_DATE, long_date);
            db.insertWithOnConflict(TABLE_DATE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception error) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void SaveTime(String time) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(DT_TIME, time);
            db.insertWithOnConflict(TABLE_TIME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception error) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * prepare entities from cursor object
     */

    private List<LatLng> getListByCursor(Cursor cursor) {
        // Moves back to the first row before looping, so the caller's earlier moveToFirst does not
        // cause a row to be skipped.
        List<LatLng> result = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                result.add(getLanLngByCursor(cursor));
            }
            while (cursor.moveToNext());
        }
        return result;
    }

    private List<StringValue> getDateListByCursor(Cursor cursor) {
        List<StringValue> result = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                result.add(getDatesByCursor(cursor));
            }
            while (cursor.moveToNext());
        }
        return result;
    }

    private List<StringValue> getTimeListByCursor(Cursor cursor) {
        List<StringValue> result = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                result.add(getTimesByCursor(cursor));
            }
            while (cursor.moveToNext());
        }
        return result;
    }

    private LatLng getLanLngByCursor(Cursor cursor) {
        return new LatLng(cursor.getDouble(cursor.getColumnIndex(AREA_LAT)),
                cursor.getDouble(cursor.getColumnIndex(AREA_LNG)));
    }

    /**
     * Short date goes to val1 and long date to val2.
     */
    private StringValue getDatesByCursor(Cursor cursor) {
        StringValue result = new StringValue();
        result.setVal1(cursor.getString(cursor.getColumnIndex(DT_SHORT_DATE)));
        result.setVal2(cursor.getString(cursor.getColumnIndex(DT_LONG_DATE)));
        return result;
    }

    /**
     * Times fill only val1; val2 is set to "" so it is never null.
     */
    private StringValue getTimesByCursor(Cursor cursor) {
        StringValue result = new StringValue();
        result.setVal1(cursor.getString(cursor.getColumnIndex(DT_TIME)));
        result.setVal2("");
        return result;
    }

    /**
     * Deletes every row but keeps the table.
     */
    public void clearArea() {
        db.execSQL("DELETE FROM " + TABLE_AREA);
    }

    public void clearDate() {
        db.execSQL("DELETE FROM " + TABLE_DATE);
    }

    public void clearTime() {
        db.execSQL("DELETE FROM " + TABLE_TIME);
    }


}
