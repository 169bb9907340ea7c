/*
 * Caches the country list in its own SQLite database and answers lookups from it.
 * updateCountryList loads rows, isTableEmpty tells callers whether a load is needed, and
 * clearCountriesTable wipes them. Reads return CountryCodeClass objects: the full alphabetical
 * list, one country by code, or the country whose platform prefix best matches a dialled number.
 * Lookups that find nothing return an object with no fields set.
 */
package com.melnerio.DBHelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melnerio.model.CountryCodeClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Countries_DBHelper extends SQLiteOpenHelper {

    // If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "KcAppCountries.db";

    private static final String COUNTRY_TABLE_NAME = "countries";

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_CODE = "code";
    private static final String COLUMN_PREFIX = "prefix";
    private static final String COLUMN_PLATFORM_PREFIX = "platform_prefix";
    private static final String COLUMN_SHORTEST_PREFIX = "shortest_prefix";
    private static final String COLUMN_IS_DEFAULT = "is_default";

    private static final String INT_TYPE = " INT";
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * No column besides the autoincrement id is unique, so nothing here stops repeated names or
     * codes.
     */
    private static final String SQL_CREATE_COUNTRY_TABLE =
            "CREATE TABLE " + COUNTRY_TABLE_NAME + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                    COLUMN_NAME + TEXT_TYPE + COMMA_SEP +
                    COLUMN_CODE + TEXT_TYPE + COMMA_SEP +
                    COLUMN_PREFIX + TEXT_TYPE + COMMA_SEP +
                    COLUMN_PLATFORM_PREFIX + TEXT_TYPE + COMMA_SEP +
                    COLUMN_SHORTEST_PREFIX + TEXT_TYPE + COMMA_SEP +
                    COLUMN_IS_DEFAULT + INT_TYPE + " )";


    public Countries_DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_COUNTRY_TABLE);
    }

    /**
     * Empty because only version 1 exists; raising DATABASE_VERSION without adding steps here
     * leaves the old table as it is.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void updateCountryList(List<CountryCodeClass> countriesList) {
        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        // Updating country list
        CountryCodeClass country;
        for (Iterator<CountryCodeClass> it = countriesList.iterator(); it.hasNext(); ) {
            country = it.next();

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put(COLUMN_NAME, country.getName());
            values.put(COLUMN_CODE, country.getCode());
            values.put(COLUMN_PREFIX, country.getPrefix());
            values.put(COLUMN_PLATFORM_PREFIX, country.getPlatform_prefix());
            values.put(COLUMN_SHORTEST_PREFIX, country.getShortest_prefix());
            // Every loaded row is marked as not default; nothing in this class sets it to 1.
            values.put(COLUMN_IS_DEFAULT, 0);

            // Insert the new row, replacing it on conflict
            db.insertWithOnConflict(COUNTRY_TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public boolean isTableEmpty() {
        String count = "SELECT COUNT(*) FROM " + COUNTRY_TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor mcursor = db.rawQuery(count, null);
        mcursor.moveToFirst();
        int icount = mcursor.getInt(0);
        boolean result = icount <= 0;
        mcursor.close();
        return result;
    }

    public List<CountryCodeClass> getDistinctCountries() {
        // DISTINCT over the five data columns, leaving out id and is_default, collapses rows that
        // repeat after several loads; results are sorted by name.
        String selectQuery = "SELECT DISTINCT " + COLUMN_CODE + ", " + COLUMN_NAME + ", " + COLUMN_PREFIX + ", " + COLUMN_SHORTEST_PREFIX + ", " + COLUMN_PLATFORM_PREFIX + " FROM " + COUNTRY_TABLE_NAME + " ORDER BY " + COLUMN_NAME;

        List<CountryCodeClass> countriesList = new ArrayList<CountryCodeClass>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Starting before the first row, moveToNext visits each row in turn, and an empty table
        // yields an empty list.
        while (cursor.moveToNext()) {
            CountryCodeClass country = new CountryCodeClass();

            country.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            country.setCode(cursor.getString(cursor.getColumnIndex(COLUMN_CODE)));
            country.setPrefix(cursor.getString(cursor.getColumnIndex(COLUMN_PREFIX)));
            country.setShortest_prefix(cursor.getString(cursor.getColumnIndex(COLUMN_SHORTEST_PREFIX)));
            country.setPlatform_prefix(cursor.getString(cursor.getColumnIndex(COLUMN_PLATFORM_PREFIX)));

            // Adding country to list
            countriesList.add(country);
        }
        cursor.close();
        // return country list
        return countriesList;
    }

    public CountryCodeClass getCountryDetailsByCode(String code) {
        CountryCodeClass country = new CountryCodeClass();
        // Only the first match is used, and only name, code and prefix are filled in.
        // String.valueOf turns a null code into the text "null".
        String selectQuery = "SELECT * FROM " + COUNTRY_TABLE_NAME + " WHERE " + COLUMN_CODE + " = ? LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(code)});
        if (cursor.moveToFirst()) {
            country.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            country.setCode(cursor.getString(cursor.getColumnIndex(COLUMN_CODE)));
            country.setPrefix(cursor.getString(cursor.getColumnIndex(COLUMN_PREFIX)));
        }
        cursor.close();
        return country;
    }

    public CountryCodeClass getCountryByNumber(String number) {
        CountryCodeClass country = new CountryCodeClass();
        // Longest platform prefix that the number starts with
        String selectQuery = "SELECT * FROM " + COUNTRY_TABLE_NAME + " WHERE ? like " + COLUMN_PLATFORM_PREFIX + " || '%' ORDER BY LENGTH(" + COLUMN_PLATFORM_PREFIX + ") DESC LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(number)});
        if (cursor.moveToFirst()) {
            country.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            country.setCode(cursor.getString(cursor.getColumnIndex(COLUMN_CODE)));
        }
        cursor.close();
        return country;
    }

    /**
     * The where clause "1" matches all rows, emptying the table so the next updateCountryList
     * starts from nothing.
     */
    public void clearCountriesTable() {
        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete all rows with where 1
        db.delete(COUNTRY_TABLE_NAME, "1", null);
    }

    /**
     * Opens the database if needed only to close it; later helper calls reopen it.
     */
    public void closeDB() {
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null && db.isOpen())
            db.close();
    }

}
