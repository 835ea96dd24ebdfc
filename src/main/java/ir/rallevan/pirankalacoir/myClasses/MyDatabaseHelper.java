/*
 * Stores one registration record (C_id, Mobile, OmKohr) in its own SQLite file, separate from
 * MainDb. Callers insert it once with InsertRegisterData and then change it with
 * UpdateRegisterData, which targets id 1, the id AUTOINCREMENT gives the first row of a new table.
 * HaveRegister reports whether any row exists, and the getters read the first row returned,
 * falling back to "00" or 0 when the table is empty. Each method fetches the writable database
 * itself through getWritableDatabase.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabaseHelper extends SQLiteOpenHelper
    {
        /**
         * Public, static and not final, so reassigning these names before a helper is constructed
         * changes which file and table it uses.
         */
        public static String db_name = "setting.db";

        public static String tbl_name = "tbl_setting";



    public MyDatabaseHelper(Context context)
    {
        super(context, db_name, null,1);

    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String create_table_query="CREATE TABLE "+tbl_name+"(id INTEGER PRIMARY KEY AUTOINCREMENT, C_id TEXT,Mobile TEXT,OmKohr INTEGER)";
        db.execSQL(create_table_query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // On a version bump the table is dropped and recreated, discarding the stored
        // registration.
        db.execSQL("DROP TABLE IF EXISTS "+tbl_name);
        onCreate(db);
    }

    /**
     * Returns true when insert yields a row id and false when it returns -1 on failure.
     */
    public boolean InsertRegisterData(String c_id,String mobile,int omkhor)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("C_id",c_id);
        contentValues.put("Mobile",mobile);

        contentValues.put("OmKohr",omkhor);

        long i = db.insert(tbl_name,null,contentValues);

        return i!=-1;
    }

    /**
     * Overwrites the row with id 1 and returns true when at least one row changed; with no such
     * row nothing is written and it returns false, so InsertRegisterData must have run first.
     */
    public boolean UpdateRegisterData(String c_id,String mobile,int omkhor)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("id",1);
        contentValues.put("C_id",c_id);
        contentValues.put("Mobile",mobile);

        contentValues.put("OmKohr",omkhor);

        long i = db.update(tbl_name,contentValues,"id=?",new String[]{"1"});

        return i>=1;
    }

    /**
     * True when the table holds at least one row.
     */
    public boolean HaveRegister()
    {

        SQLiteDatabase db=this.getWritableDatabase();
        String query="SELECT * FROM "+tbl_name;
        Cursor cursor=db.rawQuery(query,null);
        return cursor.getCount()>=1;
    }

    /**
     * Returns C_id from the first row the query yields, since the loop body returns on its first
     * pass, or "00" when there are no rows.
     */
    public String GetId()
    {
        SQLiteDatabase db=this.getWritableDatabase();
        String query="SELECT * FROM "+tbl_name;
        Cursor cursor=db.rawQuery(query,null);
        if (cursor.moveToFirst()) {

            do {

                String a = cursor.getString(cursor.getColumnIndex("C_id"));
                return  a;
            } while (cursor.moveToNext());
        }
        return "00";
    }

    /**
     * Same first-row read as GetId, for Mobile.
     */
    public String GetMobile()
    {
        SQLiteDatabase db=this.getWritableDatabase();
        String query="SELECT * FROM "+tbl_name;
        Cursor cursor=db.rawQuery(query,null);
        if (cursor.moveToFirst()) {

            do {

                String a = cursor.getString(cursor.getColumnIndex("Mobile"));
                return  a;
            } while (cursor.moveToNext());
        }
        return "00";
    }

    /**
     * Reads OmKohr from the first row, or 0 for an empty table, which cannot be told apart from a
     * stored 0.
     */
    public int GetOmKhor()
    {
        SQLiteDatabase db=this.getWritableDatabase();
        String query="SELECT * FROM "+tbl_name;
        Cursor cursor=db.rawQuery(query,null);
        if (cursor.moveToFirst()) {

            do {

              return cursor.getInt(cursor.getColumnIndex("OmKohr"));
            } while (cursor.moveToNext());
        }
        return 0;
    }


}
