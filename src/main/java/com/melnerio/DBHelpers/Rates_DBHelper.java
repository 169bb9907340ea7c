/*
 * Caches call and SMS rates per phone number in its own SQLite database, stamped with the time
 * they were stored. addOrUpdateRate writes or replaces the entry for a number, and
 * getRatesForNumber returns that entry only while it is younger than CACHE_LENGTH. getAllRates and
 * removeAllRates read or clear every entry regardless of age.
 */
package com.melnerio.DBHelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melnerio.model.RatesClass;

import java.util.ArrayList;

public class Rates_DBHelper extends SQLiteOpenHelper {

    // If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "KcAppRates.db";

    private static final String RATES_TABLE_NAME = "rates_cache";

    private static final String COLUMN_NUMBER = "number";
    private static final String COLUMN_CALL_RATE = "call_rate";
    private static final String COLUMN_SMS_RATE = "sms_rate";
    private static final String COLUMN_LAST_UPDATE = "last_update";

    // Cached rates are valid for 12 hours
    private static final int CACHE_LENGTH = 43200000;

    /**
     * Under SQLite's affinity rules, the declared type LONG gives numeric affinity, so millisecond
     * timestamps are stored as integers and compare numerically.
     */
    private static final String LONG_TYPE = " LONG";
    private static final String TEXT_TYPE = " TEXT";
    private static final String PRIMARY_KEY = " PRIMARY KEY";
    private static final String COMMA_SEP = ",";
    /**
     * number is the primary key, so there is at most one row per number, and a second write for
     * the same number replaces the first.
     */
    private static final String SQL_CREATE_RATES_TABLE =
            "CREATE TABLE " + RATES_TABLE_NAME + " (" +
                    COLUMN_NUMBER + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP +
                    COLUMN_CALL_RATE + TEXT_TYPE + COMMA_SEP +
                    COLUMN_SMS_RATE + TEXT_TYPE + COMMA_SEP +
                    COLUMN_LAST_UPDATE + LONG_TYPE + " )";


    public Rates_DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_RATES_TABLE);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The timestamp comes from the device clock at write time, not from r, so each store restarts
     * the number's validity window.
     */
    public void addOrUpdateRate(RatesClass r) {
        long currentTime = System.currentTimeMillis();
        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(COLUMN_NUMBER, r.getNumber());
        values.put(COLUMN_CALL_RATE, r.getCall_rate());
        values.put(COLUMN_SMS_RATE, r.getSms_rate());
        values.put(COLUMN_LAST_UPDATE, currentTime);

        // Insert the new row, replacing it on conflict
        db.insertWithOnConflict(RATES_TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public RatesClass getRatesForNumber(String number) {
        // This is a cut-off time rather than the current time: with now at 100,000,000 ms the
        // cut-off is 56,800,000, and only rows with a last_update above it are returned, so a row
        // stored exactly 12 hours ago already counts as stale.
        long currentTime = System.currentTimeMillis() - CACHE_LENGTH;
        String selectQuery = "SELECT  * FROM " + RATES_TABLE_NAME + " WHERE " + COLUMN_NUMBER + " = ? AND " + COLUMN_LAST_UPDATE + " > " + currentTime;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(number)});
        // Returned even when nothing matches, with no fields set, so callers have to tell a
        // missing or stale entry from a real one.
        RatesClass rates = new RatesClass();
        // Only rates updated within the cache length are returned
        if (cursor.moveToFirst() && cursor.getCount() > 0) {
            rates.setNumber(cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER)));
            rates.setCall_rate(cursor.getString(cursor.getColumnIndex(COLUMN_CALL_RATE)));
            rates.setSms_rate(cursor.getString(cursor.getColumnIndex(COLUMN_SMS_RATE)));
            rates.setLast_update(cursor.getLong(cursor.getColumnIndex(COLUMN_LAST_UPDATE)));
        }
        cursor.close();
        return rates;
    }

    /**
     * Returns every row, including ones older than the cache length.
     */
    public ArrayList<RatesClass> getAllRates() {
        ArrayList<RatesClass> ratesArrayList = new ArrayList<RatesClass>();
        String selectQuery = "SELECT  * FROM " + RATES_TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding them to the ArrayList
        if (cursor.moveToFirst() && cursor.getCount() > 0) {
            do {
                RatesClass rates = new RatesClass();
                rates.setNumber(cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER)));
                rates.setCall_rate(cursor.getString(cursor.getColumnIndex(COLUMN_CALL_RATE)));
                rates.setSms_rate(cursor.getString(cursor.getColumnIndex(COLUMN_SMS_RATE)));
                rates.setLast_update(cursor.getLong(cursor.getColumnIndex(COLUMN_LAST_UPDATE)));
                // Adding rate to list
                ratesArrayList.add(rates);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return rates list
        return ratesArrayList;
    }

    /**
     * A null where clause deletes every row.
     */
    public void removeAllRates() {
        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete all rows
        db.delete(RATES_TABLE_NAME, null, null);
    }
}
