/*
 * Stores outgoing SMS messages and per-number conversation threads in two tables of one SQLite
 * file, opened through SQLiteOpenHelper so both tables are created together on first use. A
 * message is inserted with only its text, number, date and status, and its generated row id is
 * returned. Later updates then fill in status, message and platform_id, first by that row id and
 * afterwards by the platform_id. Thread rows are kept separately and keyed in practice by number.
 * Nothing links the two tables, so deleting messages or threads for a number must be done with
 * separate calls.
 */
package com.melnerio.DBHelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melnerio.model.SmsClass;
import com.melnerio.model.SmsThread;

import java.util.ArrayList;
import java.util.List;

public class Sms_DBHelper extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "KcApp.db";
    // Table Names
    private static final String SMS_TABLE_NAME = "sms";
    private static final String SMS_THREADS_TABLE_NAME = "sms_threads";
    // Common column names
    private static final String COLUMN_ID = "id";
    // TABLE SMS columns names
    private static final String COLUMN_NUMBER = "number";
    private static final String COLUMN_SMS_TEXT = "sms_text";
    private static final String COLUMN_DATE = "date";
    private static final String COLUMN_STATUS = "status";
    private static final String COLUMN_MESSAGE = "message";
    /**
     * Starts at 0 for every new row in addNewSms; updateSmsById sets the real value, and
     * updateSmsByPlatformId matches rows on it.
     */
    private static final String COLUMN_PLATFORM_ID = "platform_id";
    // TABLE SMS_THREADS columns names
    private static final String COLUMN_LAST_SMS_TEXT = "last_sms_text";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_LAST_DATE = "last_date";
    private static final String COLUMN_COUNT = "count";
    // SQL types
    private static final String INT_TYPE = " INT";
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * Compared as a quoted literal in getAllPendingSms, so rows must store exactly this text to be
     * picked up.
     */
    private static final String STATUS_PENDING = "pending";
    // SQL Statement to create new sms table
    private static final String SQL_CREATE_SMS_TABLE =
            "CREATE TABLE " + SMS_TABLE_NAME + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COLUMN_NUMBER + TEXT_TYPE + COMMA_SEP +
                    COLUMN_SMS_TEXT + TEXT_TYPE + COMMA_SEP +
                    COLUMN_DATE + INT_TYPE + COMMA_SEP +
                    COLUMN_STATUS + TEXT_TYPE + COMMA_SEP +
                    COLUMN_MESSAGE + TEXT_TYPE + COMMA_SEP +
                    COLUMN_PLATFORM_ID + INT_TYPE +
                    " )";
    // SQL Statement to create new sms threads table
    private static final String SQL_CREATE_SMS_THREAD_TABLE =
            "CREATE TABLE " + SMS_THREADS_TABLE_NAME + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COLUMN_NUMBER + TEXT_TYPE + COMMA_SEP +
                    COLUMN_NAME + TEXT_TYPE + COMMA_SEP +
                    COLUMN_LAST_DATE + INT_TYPE + COMMA_SEP +
                    COLUMN_LAST_SMS_TEXT + TEXT_TYPE + COMMA_SEP +
                    COLUMN_COUNT + INT_TYPE +
                    " )";

    public Sms_DBHelper(Context context) {
        // Both tables share this file and version, so a schema change to either table goes through
        // the same onCreate/onUpgrade pair.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so edits to these CREATE statements
        // do not reach databases already on a device.
        db.execSQL(SQL_CREATE_SMS_TABLE);
        db.execSQL(SQL_CREATE_SMS_THREAD_TABLE);
    }

    /**
     * With an empty body, raising DATABASE_VERSION leaves existing tables unchanged; only fresh
     * installs would see a new schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // new sms
    public long addNewSms(SmsClass smsClass) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NUMBER, smsClass.getNumber());
        values.put(COLUMN_SMS_TEXT, smsClass.getSms_text());
        values.put(COLUMN_DATE, smsClass.getDate());
        values.put(COLUMN_STATUS, smsClass.getStatus());
        // The message column is left out here, so it stays null until an update sets it.
        values.put(COLUMN_PLATFORM_ID, 0);
        // insert returns the new AUTOINCREMENT row id, or -1 if the insert fails; that id is what
        // updateSmsById expects later.
        long id = db.insert(SMS_TABLE_NAME, null, values);
        return id;
    }

    public void addNewSmsThread(SmsThread smsClass) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NUMBER, smsClass.getNumber());
        values.put(COLUMN_NAME, smsClass.getName());
        values.put(COLUMN_LAST_SMS_TEXT, smsClass.getLast_sms_text());
        values.put(COLUMN_LAST_DATE, smsClass.getLast_date());
        // The row id is not returned and count is not written, so callers find this thread again
        // through getThreadDetailsByNumber or getAllThreads.
        db.insert(SMS_THREADS_TABLE_NAME, null, values);
    }

    // update sms
    public void updateSmsById(long id, String status, String message, long platformId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is bound as a string argument; for id 42 the filter becomes id = '42', which
        // SQLite matches against the integer key.
        String strFilter = "id = ?";
        String strName = String.valueOf(id);
        String[] name = {strName};
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, status);
        values.put(COLUMN_MESSAGE, message);
        values.put(COLUMN_PLATFORM_ID, platformId);
        db.update(SMS_TABLE_NAME, values, strFilter, name);
    }

    public void updateSmsByPlatformId(String status, String message, long platformId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Every row with this platform_id is updated; calling with 0 would also touch all rows
        // that updateSmsById has not yet given a platform id.
        String strFilter = "platform_id = ?";
        String strName = String.valueOf(platformId);
        String[] name = {strName};
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, status);
        values.put(COLUMN_MESSAGE, message);
        db.update(SMS_TABLE_NAME, values, strFilter, name);
    }

    public int updateSmsThread(int id, String last_sms, String name, long last_date) {
        SQLiteDatabase db = this.getWritableDatabase();
        String strFilter = "id = ?";
        String strName = String.valueOf(id);
        String[] nameARR = {strName};
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_LAST_DATE, last_date);
        values.put(COLUMN_LAST_SMS_TEXT, last_sms);
        // Returns the number of rows changed, so 0 means no thread has this id and nothing was
        // written.
        return db.update(SMS_THREADS_TABLE_NAME, values, strFilter, nameARR);
    }

    // get threads, newest first
    public List<SmsThread> getAllThreads() {
        List<SmsThread> threads = new ArrayList<SmsThread>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + SMS_THREADS_TABLE_NAME + " ORDER BY " + COLUMN_LAST_DATE + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SmsThread thread = new SmsThread();
                thread.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                thread.setNumber(cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER)));
                thread.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
                thread.setLast_date(cursor.getLong(cursor.getColumnIndex(COLUMN_LAST_DATE)));
                thread.setLast_sms_text(cursor.getString(cursor.getColumnIndex(COLUMN_LAST_SMS_TEXT)));
                threads.add(thread);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return threads;
    }

    public SmsThread getThreadDetailsByNumber(String number) {
        SmsThread thread = new SmsThread();
        // Select the thread of this number
        String selectQuery = "SELECT  * FROM " + SMS_THREADS_TABLE_NAME + " WHERE " + COLUMN_NUMBER + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null number into the text "null", so a null argument matches only
        // rows whose number is literally "null".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(number)});
        // With no match the method still returns a new SmsThread with id, number and name unset;
        // only the first matching row is read if there are several.
        if (cursor.moveToFirst()) {
            if (cursor.getCount() > 0) {
                thread.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                thread.setNumber(cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER)));
                thread.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            }
        }
        cursor.close();
        return thread;
    }

    public List<SmsClass> getAllSmsByNumber(String number) {
        List<SmsClass> sms = new ArrayList<SmsClass>();
        // Select all sms of this number
        String selectQuery = "SELECT  * FROM " + SMS_TABLE_NAME + " WHERE " + COLUMN_NUMBER + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(number)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SmsClass smsClass = new SmsClass();
                smsClass.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                smsClass.setNumber(cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER)));
                smsClass.setSms_text(cursor.getString(cursor.getColumnIndex(COLUMN_SMS_TEXT)));
                smsClass.setDate(cursor.getLong(cursor.getColumnIndex(COLUMN_DATE)));
                smsClass.setStatus(cursor.getString(cursor.getColumnIndex(COLUMN_STATUS)));
                smsClass.setMessage(cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE)));
                smsClass.setPlatform_id(cursor.getLong(cursor.getColumnIndex(COLUMN_PLATFORM_ID)));
                sms.add(smsClass);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return sms;
    }

    /**
     * getting all sms
     */
    public List<SmsClass> getAllSms() {
        List<SmsClass> sms = new ArrayList<SmsClass>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + SMS_TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SmsClass smsClass = new SmsClass();
                smsClass.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                smsClass.setNumber(cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER)));
                smsClass.setSms_text(cursor.getString(cursor.getColumnIndex(COLUMN_SMS_TEXT)));
                smsClass.setDate(cursor.getLong(cursor.getColumnIndex(COLUMN_DATE)));
                smsClass.setStatus(cursor.getString(cursor.getColumnIndex(COLUMN_STATUS)));
                smsClass.setMessage(cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE)));
                smsClass.setPlatform_id(cursor.getLong(cursor.getColumnIndex(COLUMN_PLATFORM_ID)));
                sms.add(smsClass);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return sms;
    }

    // get all pending SMS
    public List<SmsClass> getAllPendingSms() {
        List<SmsClass> sms = new ArrayList<SmsClass>();
        // Select pending sms
        String selectQuery = "SELECT  * FROM " + SMS_TABLE_NAME + " WHERE " + COLUMN_STATUS + " = '" + STATUS_PENDING + "'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Only id, status, message and platform_id are copied; number, text and date are
                // not set on these objects.
                SmsClass smsClass = new SmsClass();
                smsClass.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                smsClass.setStatus(cursor.getString(cursor.getColumnIndex(COLUMN_STATUS)));
                smsClass.setMessage(cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE)));
                smsClass.setPlatform_id(cursor.getLong(cursor.getColumnIndex(COLUMN_PLATFORM_ID)));
                sms.add(smsClass);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return sms;
    }

    // delete sms
    public int deleteOneSms(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String strFilter = "id = ?";
        String[] name = {id};
        // Returns how many rows were removed: 1 for an existing id, 0 for an unknown one.
        return db.delete(SMS_TABLE_NAME, strFilter, name);
    }

    public int deleteAllSmsByNumber(String number) {
        SQLiteDatabase db = this.getWritableDatabase();
        String strFilter = "number = ?";
        String[] name = {number};
        // Removes only messages; the thread row for the same number stays until deleteOneSmsThread
        // is called.
        return db.delete(SMS_TABLE_NAME, strFilter, name);
    }

    public void deleteAllSms() {
        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();
        // The filter "1" is true for each row, so every message is removed.
        String strFilter = "1";
        db.delete(SMS_TABLE_NAME, strFilter, null);
    }

    // delete one thread
    public int deleteOneSmsThread(String number) {
        SQLiteDatabase db = this.getWritableDatabase();
        String strFilter = "number = ?";
        String[] name = {number};
        // Matches on number rather than id, so all thread rows sharing the number are removed.
        return db.delete(SMS_THREADS_TABLE_NAME, strFilter, name);
    }

    // delete all threads
    public void deleteAllThreads() {
        SQLiteDatabase db = this.getWritableDatabase();
        String strFilter = "1";
        db.delete(SMS_THREADS_TABLE_NAME, strFilter, null);
    }

    // is tables empty
    public boolean isSmsTableEmpty() {
        SQLiteDatabase db = this.getReadableDatabase();
        String count = "SELECT COUNT(*) FROM " + SMS_TABLE_NAME;
        Cursor mcursor = db.rawQuery(count, null);
        // COUNT(*) always yields exactly one row, even on an empty table, so moveToFirst succeeds
        // and column 0 can be read.
        mcursor.moveToFirst();
        int icount = mcursor.getInt(0);
        mcursor.close();
        // A count of 0 gives true; any stored row, for example 3, gives false.
        return icount <= 0;
    }

    public boolean isThreadsTableEmpty() {
        SQLiteDatabase db = this.getReadableDatabase();
        String count = "SELECT COUNT(*) FROM " + SMS_THREADS_TABLE_NAME;
        Cursor mcursor = db.rawQuery(count, null);
        mcursor.moveToFirst();
        int icount = mcursor.getInt(0);
        mcursor.close();
        return icount <= 0;
    }
}
