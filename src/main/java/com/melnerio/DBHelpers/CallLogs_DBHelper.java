/*
 * Keeps the app's call history in a SQLite database of three tables: call_logs holds one row per
 * call, recent_calls holds summary rows that carry a count, and call_logs_map pairs a call_logs id
 * with a recent_calls id. The insert methods return new row ids, which callers pass to
 * addNewCallsLogMapItem. getCallLogsByRecentCallsId and deleteCallLogsByRecentCallsId then reach
 * the calls of one recent entry through that map. Each method gets its database from
 * SQLiteOpenHelper, which runs onCreate or onUpgrade on first open. The list queries return rows
 * newest first by start_date.
 */
package com.melnerio.DBHelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melnerio.model.CallLog;

import java.util.ArrayList;

/**
 * Every method opens the database itself through the helper, so no setup call is needed before
 * use.
 */
public class CallLogs_DBHelper extends SQLiteOpenHelper {

    // If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 2;
    /**
     * All three tables share this one database file; a different name would start a new, empty
     * database.
     */
    private static final String DATABASE_NAME = "KcAppCalls.db";

    private static final String RECENT_CALLS_TABLE_NAME = "recent_calls";
    private static final String CALL_LOGS_TABLE_NAME = "call_logs";
    private static final String CALL_LOGS_MAP_TABLE_NAME = "call_logs_map";

    /**
     * call_logs and recent_calls use the same names for their common fields, which lets the
     * update-by-number methods build the same selection string for either table.
     */
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_NUMBER = "number";
    private static final String COLUMN_DISPLAYED_NUMBER = "displayed_number";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_CONTACT_ID = "contact_id";
    private static final String COLUMN_COUNTRY = "country";
    private static final String COLUMN_FLAG = "flag";
    private static final String COLUMN_CALL_TYPE = "call_type";
    private static final String COLUMN_DURATION = "duration";
    private static final String COLUMN_START_DATE = "start_date";
    private static final String COLUMN_ACCESS_NUMBER = "access_number";
    private static final String COLUMN_COUNT = "count";
    private static final String COLUMN_CALL_LOGS_ID = "call_logs_id";
    private static final String COLUMN_RECENT_CALLS_ID = "recent_calls_id";

    /**
     * Each type string begins with a space so it can be appended straight after a column name.
     */
    private static final String INT_TYPE = " INT";
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * Full per-call record. Duration and access_number exist only in this table, and start_date is
     * an INT column that is read back with getLong.
     */
    private static final String SQL_CREATE_CALL_LOGS_TABLE =
            "CREATE TABLE " + CALL_LOGS_TABLE_NAME + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                    COLUMN_NUMBER + TEXT_TYPE + COMMA_SEP +
                    COLUMN_DISPLAYED_NUMBER + TEXT_TYPE + COMMA_SEP +
                    COLUMN_NAME + TEXT_TYPE + COMMA_SEP +
                    COLUMN_CONTACT_ID + TEXT_TYPE + COMMA_SEP +
                    COLUMN_COUNTRY + TEXT_TYPE + COMMA_SEP +
                    COLUMN_FLAG + TEXT_TYPE + COMMA_SEP +
                    COLUMN_CALL_TYPE + INT_TYPE + COMMA_SEP +
                    COLUMN_DURATION + INT_TYPE + COMMA_SEP +
                    COLUMN_START_DATE + INT_TYPE + COMMA_SEP +
                    COLUMN_ACCESS_NUMBER + TEXT_TYPE + " )";

    /**
     * Summary rows have the same contact fields as call_logs, but with count in place of duration
     * and no access_number.
     */
    private static final String SQL_CREATE_RECENT_CALLS_TABLE =
            "CREATE TABLE " + RECENT_CALLS_TABLE_NAME + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                    COLUMN_NUMBER + TEXT_TYPE + COMMA_SEP +
                    COLUMN_DISPLAYED_NUMBER + TEXT_TYPE + COMMA_SEP +
                    COLUMN_NAME + TEXT_TYPE + COMMA_SEP +
                    COLUMN_CONTACT_ID + TEXT_TYPE + COMMA_SEP +
                    COLUMN_COUNTRY + TEXT_TYPE + COMMA_SEP +
                    COLUMN_FLAG + TEXT_TYPE + COMMA_SEP +
                    COLUMN_CALL_TYPE + INT_TYPE + COMMA_SEP +
                    COLUMN_START_DATE + INT_TYPE + COMMA_SEP +
                    COLUMN_COUNT + INT_TYPE + " )";

    /**
     * Link table only; it declares no foreign keys, so deleting from either side leaves its rows
     * in place and nothing cascades.
     */
    private static final String SQL_CREATE_CALLS_LOGS_MAP_TABLE =
            "CREATE TABLE " + CALL_LOGS_MAP_TABLE_NAME + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                    COLUMN_CALL_LOGS_ID + INT_TYPE + COMMA_SEP +
                    COLUMN_RECENT_CALLS_ID + INT_TYPE + " )";

    public CallLogs_DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet and builds the version-2 schema
     * directly, so a fresh install never passes through onUpgrade.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CALL_LOGS_TABLE);
        db.execSQL(SQL_CREATE_RECENT_CALLS_TABLE);
        db.execSQL(SQL_CREATE_CALLS_LOGS_MAP_TABLE);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 2 added the access number column to the call logs
        if (oldVersion < 2) {
            // Rows written before the upgrade read back a null access number; recent_calls is left
            // unchanged.
            db.execSQL("ALTER TABLE " + CALL_LOGS_TABLE_NAME + " ADD " + COLUMN_ACCESS_NUMBER + " TEXT DEFAULT NULL");
        }
    }

    /**
     * Writes every CallLog field except id and count and returns the new row id, or -1 if
     * SQLiteDatabase.insert fails. That id is what addNewCallsLogMapItem expects as callLogID.
     */
    public long addNewCallLog(CallLog callLog) {
        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(COLUMN_NUMBER, callLog.getNumber());
        values.put(COLUMN_DISPLAYED_NUMBER, callLog.getDisplayedNumber());
        values.put(COLUMN_NAME, callLog.getName());
        values.put(COLUMN_CONTACT_ID, callLog.getContactId());
        values.put(COLUMN_COUNTRY, callLog.getCountry());
        values.put(COLUMN_FLAG, callLog.getFlag());
        values.put(COLUMN_CALL_TYPE, callLog.getCallType());
        values.put(COLUMN_DURATION, callLog.getDuration());
        values.put(COLUMN_START_DATE, callLog.getStartDate());
        values.put(COLUMN_ACCESS_NUMBER, callLog.getAccess_number());

        // Insert the new row
        return db.insert(CALL_LOGS_TABLE_NAME, null, values);
    }

    /**
     * Works like addNewCallLog but for recent_calls, storing count instead of duration and access
     * number. The returned id serves as recentCallsID for the map and as rowId for
     * updateRecentCallById.
     */
    public long addNewRecentCall(CallLog callLog) {
        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(COLUMN_NUMBER, callLog.getNumber());
        values.put(COLUMN_DISPLAYED_NUMBER, callLog.getDisplayedNumber());
        values.put(COLUMN_NAME, callLog.getName());
        values.put(COLUMN_CONTACT_ID, callLog.getContactId());
        values.put(COLUMN_COUNTRY, callLog.getCountry());
        values.put(COLUMN_FLAG, callLog.getFlag());
        values.put(COLUMN_CALL_TYPE, callLog.getCallType());
        values.put(COLUMN_START_DATE, callLog.getStartDate());
        values.put(COLUMN_COUNT, callLog.getCount());

        // Insert the new row
        return db.insert(RECENT_CALLS_TABLE_NAME, null, values);
    }

    /**
     * Nothing prevents the same pair from being inserted twice; if it is,
     * getCallLogsByRecentCallsId returns that call twice.
     */
    public void addNewCallsLogMapItem(long callLogID, long recentCallsID) {
        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(COLUMN_CALL_LOGS_ID, callLogID);
        values.put(COLUMN_RECENT_CALLS_ID, recentCallsID);

        // Insert the new row
        db.insert(CALL_LOGS_MAP_TABLE_NAME, null, values);
    }

    /**
     * Only start_date and count are rewritten. The other fields of callLog are ignored, so the row
     * keeps its original number, name and call type.
     */
    public void updateRecentCallById(long rowId, CallLog callLog) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Which rows to update
        String selection = COLUMN_ID + " = ?";

        // The where parameters
        String[] selectionArgs = {String.valueOf(rowId)};

        // New values for the columns
        ContentValues values = new ContentValues();
        values.put(COLUMN_START_DATE, callLog.getStartDate());
        values.put(COLUMN_COUNT, callLog.getCount());

        // Update the row with the ID specified by rowId
        db.update(
                RECENT_CALLS_TABLE_NAME,
                values,
                selection,  // The where clause
                selectionArgs);  // The where parameters
    }

    /**
     * Rewrites the name and contact id on every recent_calls row whose stored number equals number
     * exactly. A number in a different format matches nothing.
     */
    public void updateRecentCallsByNumber (String number, String name, String contactId) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Which rows to update
        String selection = COLUMN_NUMBER + " = ?";

        // The where parameters
        String[] selectionArgs = {number};

        // New values for the columns
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_CONTACT_ID, contactId);

        // Update the rows with the number specified by $number
        db.update(
                RECENT_CALLS_TABLE_NAME,
                values,
                selection,  // The where clause
                selectionArgs);  // The where parameters
    }

    /**
     * Does the same as updateRecentCallsByNumber for call_logs, so calling both keeps the two
     * tables in agreement.
     */
    public void updateCallLogsByNumber (String number, String name, String contactId) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Which rows to update
        String selection = COLUMN_NUMBER + " = ?";

        // The where parameters
        String[] selectionArgs = {number};

        // New values for the columns
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_CONTACT_ID, contactId);

        // Update the rows with the number specified by $number
        db.update(
                CALL_LOGS_TABLE_NAME,
                values,
                selection,  // The where clause
                selectionArgs);  // The where parameters
    }

    /**
     * Returns the recent_calls row with the highest start_date. If the table is empty, the CallLog
     * comes back with no fields set. Only id, number, call type, start date and count are loaded.
     */
    public CallLog getLastRecentCall() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + RECENT_CALLS_TABLE_NAME + " ORDER BY " + COLUMN_START_DATE + " DESC LIMIT 1";
        CallLog callLog = new CallLog();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            // Set the stored fields of the callLog
            callLog.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
            callLog.setNumber(cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER)));
            callLog.setCallType(cursor.getInt(cursor.getColumnIndex(COLUMN_CALL_TYPE)));
            callLog.setStartDate(cursor.getLong(cursor.getColumnIndex(COLUMN_START_DATE)));
            callLog.setCount(cursor.getInt(cursor.getColumnIndex(COLUMN_COUNT)));
        }
        cursor.close();
        return callLog;
    }

    public ArrayList<CallLog> getAllCallLogs() {
        ArrayList<CallLog> callLogArrayList = new ArrayList<CallLog>();
        // LIMIT 100 keeps only the newest hundred calls; older rows stay stored but are never
        // returned here.
        String selectQuery = "SELECT  * FROM " + CALL_LOGS_TABLE_NAME + " ORDER BY " + COLUMN_START_DATE + " DESC LIMIT 100";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding them to the ArrayList
        if (cursor.moveToFirst()) {
            do {
                CallLog callLog = new CallLog();
                // Duration and access number are not read here, so these CallLog objects leave
                // them unset; only getCallLogsByRecentCallsId loads them.
                callLog.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                callLog.setNumber(cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER)));
                callLog.setDisplayedNumber(cursor.getString(cursor.getColumnIndex(COLUMN_DISPLAYED_NUMBER)));
                callLog.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
                callLog.setContactId(cursor.getString(cursor.getColumnIndex(COLUMN_CONTACT_ID)));
                callLog.setCountry(cursor.getString(cursor.getColumnIndex(COLUMN_COUNTRY)));
                callLog.setFlag(cursor.getString(cursor.getColumnIndex(COLUMN_FLAG)));
                callLog.setCallType(cursor.getInt(cursor.getColumnIndex(COLUMN_CALL_TYPE)));
                callLog.setStartDate(cursor.getLong(cursor.getColumnIndex(COLUMN_START_DATE)));
                // Adding call log to list
                callLogArrayList.add(callLog);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return call log list
        return callLogArrayList;
    }

    public ArrayList<CallLog> getCallLogsByRecentCallsId(long rowId) {
        ArrayList<CallLog> callLogArrayList = new ArrayList<CallLog>();
        // The id is inlined as a quoted text literal, and because recent_calls_id has integer
        // affinity, SQLite compares it as a number, so rowId 7 matches a stored 7. SELECT * over
        // the join returns an id column from both tables, and the CallLog id is not set from
        // either. There is no LIMIT, so every linked call is returned.
        String selectQuery = "SELECT * FROM " + CALL_LOGS_TABLE_NAME + " cl INNER JOIN " + CALL_LOGS_MAP_TABLE_NAME + " clm ON cl." + COLUMN_ID + " = clm." + COLUMN_CALL_LOGS_ID + " WHERE clm." + COLUMN_RECENT_CALLS_ID + " = '" + rowId + "' ORDER BY " + COLUMN_START_DATE + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding them to the ArrayList
        if (cursor.moveToFirst()) {
            do {
                CallLog callLog = new CallLog();
                callLog.setNumber(cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER)));
                callLog.setDisplayedNumber(cursor.getString(cursor.getColumnIndex(COLUMN_DISPLAYED_NUMBER)));
                callLog.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
                callLog.setContactId(cursor.getString(cursor.getColumnIndex(COLUMN_CONTACT_ID)));
                callLog.setCountry(cursor.getString(cursor.getColumnIndex(COLUMN_COUNTRY)));
                callLog.setFlag(cursor.getString(cursor.getColumnIndex(COLUMN_FLAG)));
                callLog.setCallType(cursor.getInt(cursor.getColumnIndex(COLUMN_CALL_TYPE)));
                callLog.setStartDate(cursor.getLong(cursor.getColumnIndex(COLUMN_START_DATE)));
                callLog.setDuration(cursor.getInt(cursor.getColumnIndex(COLUMN_DURATION)));
                callLog.setAccess_number(cursor.getString(cursor.getColumnIndex(COLUMN_ACCESS_NUMBER)));
                // Adding call log to list
                callLogArrayList.add(callLog);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return call log list
        return callLogArrayList;
    }


    public ArrayList<CallLog> getAllRecentCalls() {
        ArrayList<CallLog> recentCallsArrayList = new ArrayList<CallLog>();
        // Returns the newest hundred summary rows; unlike getAllCallLogs, this loads count.
        String selectQuery = "SELECT  * FROM " + RECENT_CALLS_TABLE_NAME + " ORDER BY " + COLUMN_START_DATE + " DESC LIMIT 100";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding them to the ArrayList
        if (cursor.moveToFirst()) {
            do {
                CallLog callLog = new CallLog();
                callLog.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                callLog.setNumber(cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER)));
                callLog.setDisplayedNumber(cursor.getString(cursor.getColumnIndex(COLUMN_DISPLAYED_NUMBER)));
                callLog.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
                callLog.setContactId(cursor.getString(cursor.getColumnIndex(COLUMN_CONTACT_ID)));
                callLog.setCountry(cursor.getString(cursor.getColumnIndex(COLUMN_COUNTRY)));
                callLog.setFlag(cursor.getString(cursor.getColumnIndex(COLUMN_FLAG)));
                callLog.setCallType(cursor.getInt(cursor.getColumnIndex(COLUMN_CALL_TYPE)));
                callLog.setStartDate(cursor.getLong(cursor.getColumnIndex(COLUMN_START_DATE)));
                callLog.setCount(cursor.getInt(cursor.getColumnIndex(COLUMN_COUNT)));
                // Adding recent call to list
                recentCallsArrayList.add(callLog);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return recent calls list
        return recentCallsArrayList;
    }

    /**
     * Removes only the recent_calls row. Its map rows and the linked call_logs rows remain; to
     * remove those calls as well, call deleteCallLogsByRecentCallsId with the same id.
     */
    public void deleteRecentCallById(int id) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Define 'where' part of query.
        String selection = COLUMN_ID + " = ?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = { String.valueOf(id) };
        // Issue SQL statement.
        db.delete(RECENT_CALLS_TABLE_NAME, selection, selectionArgs);
    }

    /**
     * Deletes every call_logs row whose id appears in the map under rowId. The map rows themselves
     * are not removed, so a later getCallLogsByRecentCallsId for that id finds no matching calls.
     */
    public void deleteCallLogsByRecentCallsId(long rowId) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Define 'where' part of query.
        String selection = COLUMN_ID + " IN (SELECT " + COLUMN_CALL_LOGS_ID + " FROM " + CALL_LOGS_MAP_TABLE_NAME + " WHERE "  + COLUMN_RECENT_CALLS_ID + " = '" + rowId + "')";
        // Issue SQL statement.
        db.delete(CALL_LOGS_TABLE_NAME, selection, null);
    }

    /**
     * The where clause "1" is true for every row, so this empties call_logs. AUTOINCREMENT still
     * keeps new ids above any used before, and the map table is not touched.
     */
    public void deleteCallLogsTable() {
        SQLiteDatabase db = this.getWritableDatabase();

        // Issue SQL statement.
        db.delete(CALL_LOGS_TABLE_NAME, "1", null);
    }

    /**
     * Empties recent_calls the same way, leaving call_logs and the map in place.
     */
    public void deleteRecentCallsTable() {
        SQLiteDatabase db = this.getWritableDatabase();

        // Issue SQL statement.
        db.delete(RECENT_CALLS_TABLE_NAME, "1", null);
    }

    /**
     * getReadableDatabase opens the database if it is closed, so this may open it only to close
     * it; the next helper call reopens it.
     */
    public void closeDB() {
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null && db.isOpen())
            db.close();
    }

    /**
     * COUNT(*) always yields exactly one row, so moveToFirst succeeds even on an empty table, and
     * the result is true only when the count is 0.
     */
    public boolean isCallLogsTableEmpty() {
        String count = "SELECT COUNT(*) FROM " + CALL_LOGS_TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor mcursor = db.rawQuery(count, null);
        mcursor.moveToFirst();
        int icount = mcursor.getInt(0);
        boolean result = icount <= 0;
        mcursor.close();
        return result;
    }
}
