/*
 * Keeps the speed-dial entries in their own SQLite file with one table where every field, the
 * digit included, is stored as text. Entries are added whole and then updated in place by matching
 * their digit, so a digit must already have a row before an update can change it. Reads return all
 * rows, or only the digits whose number is null or empty, which counts them as free. The table can
 * be cleared or tested for emptiness, and closeDB closes the helper's connection.
 */
package com.melnerio.DBHelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melnerio.model.SpeedDialClass;

import java.util.ArrayList;

public class SpeedDials_DBHelper extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "KcAppSpeedDials.db";
    // Table Names
    private static final String SPEED_DIALS_TABLE_NAME = "speed_dials";
    // Common column names
    private static final String COLUMN_ID = "id";
    // TABLE SPEED_DIALS columns names
    private static final String COLUMN_DIGIT = "digit";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_NUMBER = "number";
    private static final String COLUMN_DISPLAYED_NUMBER = "displayed_number";
    private static final String COLUMN_CALL_RATE = "call_rate";
    private static final String COLUMN_SMS_RATE = "sms_rate";
    private static final String COLUMN_FLAG = "flag";
    //SQL types
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    // Table Create Statements
    private static final String SQL_CREATE_SPEED_DIALS_TABLE =
            "CREATE TABLE " + SPEED_DIALS_TABLE_NAME + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COLUMN_DIGIT + TEXT_TYPE + COMMA_SEP +
                    COLUMN_NAME + TEXT_TYPE + COMMA_SEP +
                    COLUMN_NUMBER + TEXT_TYPE + COMMA_SEP +
                    COLUMN_DISPLAYED_NUMBER + TEXT_TYPE + COMMA_SEP +
                    COLUMN_CALL_RATE + TEXT_TYPE + COMMA_SEP +
                    COLUMN_SMS_RATE + TEXT_TYPE + COMMA_SEP +
                    COLUMN_FLAG + TEXT_TYPE +
                    " )";

    public SpeedDials_DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating required tables
        db.execSQL(SQL_CREATE_SPEED_DIALS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //  new SpeedDiaL
    public void addNewSpeedDial(SpeedDialClass dial) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The digit is the value updateSpeedDialByDigit later searches for, so it must be stored
        // in the same text form used for updates.
        values.put(COLUMN_DIGIT, dial.getDigit()); // Digit
        values.put(COLUMN_NAME, dial.getName());
        values.put(COLUMN_NUMBER, dial.getNumber());
        values.put(COLUMN_DISPLAYED_NUMBER, dial.getDisplayedNumber());
        values.put(COLUMN_CALL_RATE, dial.getCallRate());
        values.put(COLUMN_SMS_RATE, dial.getSmsRate());
        values.put(COLUMN_FLAG, dial.getFlag());
        // Inserting Row
        db.insert(SPEED_DIALS_TABLE_NAME, null, values);
    }

    //  update SpeedDiaL by digit
    public void updateSpeedDialByDigit(SpeedDialClass dial) {
        SQLiteDatabase db = this.getWritableDatabase();
        // All rows with this digit are rewritten and the digit itself stays unchanged; if no row
        // has it, the update changes nothing and no row is inserted.
        String strFilter = "digit = ?";
        String strName = dial.getDigit();
        String[] name = {strName};
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, dial.getName());
        values.put(COLUMN_NUMBER, dial.getNumber());
        values.put(COLUMN_DISPLAYED_NUMBER, dial.getDisplayedNumber());
        values.put(COLUMN_CALL_RATE, dial.getCallRate());
        values.put(COLUMN_SMS_RATE, dial.getSmsRate());
        values.put(COLUMN_FLAG, dial.getFlag());
        db.update(SPEED_DIALS_TABLE_NAME, values, strFilter, name);
    }

    // get all SpeedDials
    public ArrayList<SpeedDialClass> getAllSpeedDials() {
        ArrayList<SpeedDialClass> speedDials = new ArrayList<>();
        // Select All Query
        String countQuery = "SELECT  * FROM " + SPEED_DIALS_TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SpeedDialClass dialClass = new SpeedDialClass();
                // The id column is not copied into the returned objects; only the stored text
                // fields are.
                dialClass.setDigit(cursor.getString(cursor.getColumnIndex(COLUMN_DIGIT)));
                dialClass.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
                dialClass.setNumber(cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER)));
                dialClass.setDisplayedNumber(cursor.getString(cursor.getColumnIndex(COLUMN_DISPLAYED_NUMBER)));
                dialClass.setCallRate(cursor.getString(cursor.getColumnIndex(COLUMN_CALL_RATE)));
                dialClass.setSmsRate(cursor.getString(cursor.getColumnIndex(COLUMN_SMS_RATE)));
                dialClass.setFlag(cursor.getString(cursor.getColumnIndex(COLUMN_FLAG)));
                speedDials.add(dialClass);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return speedDials;
    }

    public boolean isTableEmpty() {
        SQLiteDatabase db = this.getReadableDatabase();
        String count = "SELECT COUNT(*) FROM " + SPEED_DIALS_TABLE_NAME;
        Cursor mcursor = db.rawQuery(count, null);
        // COUNT(*) returns a single row even on an empty table, so reading column 0 after
        // moveToFirst is always possible.
        mcursor.moveToFirst();
        int icount = mcursor.getInt(0);
        mcursor.close();
        return icount <= 0;
    }

    public void deleteSpeedDialsTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The filter "1" holds for every row, so all entries are deleted while the table itself
        // stays.
        String strFilter = "1";
        db.delete(SPEED_DIALS_TABLE_NAME, strFilter, null);
    }

    // get available speedDials
    public ArrayList<Integer> getAvailableSpeedDials() {
        ArrayList<Integer> speedDials = new ArrayList<>();
        // Select digits that have no number assigned
        String countQuery = "SELECT  " + COLUMN_DIGIT + " FROM " + SPEED_DIALS_TABLE_NAME
                + " WHERE(" + COLUMN_NUMBER + " is null or " + COLUMN_NUMBER + " ='')";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // The digit is stored as text and read with getInt, so SQLite converts it; "4"
                // becomes 4.
                speedDials.add(cursor.getInt(cursor.getColumnIndex(COLUMN_DIGIT)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return speedDials;
    }

    public void closeDB() {
        // Closes the helper's open database; the read and write methods above each open it again
        // through getReadableDatabase or getWritableDatabase.
        this.close();
    }
}
