/*
 * Turns timestamps into display strings in US-locale patterns and the device's default time zone.
 * A day is compared by formatting both times as yyyyMMdd, so two times a few minutes apart on
 * either side of midnight count as different days. getTimeDuration turns a count of seconds into a
 * clock-style string.
 */
package com.melnerio.managers;

import android.content.Context;
import android.text.format.DateUtils;

import com.pingo.ui.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ManageDates {
    public String getTimeOrDate(long timestamp) {
        SimpleDateFormat sdf =  new SimpleDateFormat("MMM d", Locale.US);
        String dateString = sdf.format(new Date(timestamp));

        // A timestamp from today shows as "HH:mm", such as "14:05"; any other day shows as "MMM
        // d", such as "Mar 5".
        return isSameDay(timestamp, System.currentTimeMillis()) ? getTime(timestamp) : dateString;
    }

    public String getTimeAndDate(long timestamp) {
        SimpleDateFormat sdf =  new SimpleDateFormat("h:mm a, MMM dd yyyy", Locale.US);
        return sdf.format(new Date(timestamp));
    }

    public String getLongTimeAndDate() {
        SimpleDateFormat sdf =  new SimpleDateFormat("yyyy MMMM dd HH:mm:ss:SSSS", Locale.US);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    // Returns null for today
    public String getLongDate(long timestamp, Context context) {
        SimpleDateFormat sdf =  new SimpleDateFormat("d MMM yyyy", Locale.US);
        String dateString = sdf.format(new Date(timestamp));
        // Yesterday is found by stepping back exactly one day from now and formatting that
        // instant, then comparing the date strings.
        long yesterday = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS * 1;
        String yesterdayDate = sdf.format(new Date(yesterday));

        if (yesterdayDate.equals(dateString)) {
            return context.getString(R.string.yesterday);
        }

        String today = sdf.format(new Date(System.currentTimeMillis()));

        // Today gives null, yesterday gives the localized string, and any other day gives a string
        // such as "5 Mar 2024".
        return today.equals(dateString) ? null : dateString;
    }

    public String getTime(long timestamp) {
        SimpleDateFormat sdf =  new SimpleDateFormat("HH:mm", Locale.US);
        return sdf.format(new Date(timestamp));
    }

    boolean isSameDay(long timestamp1, long timestamp2) {
        SimpleDateFormat sdf =  new SimpleDateFormat("yyyyMMdd", Locale.US);
        String date1String = sdf.format(new Date(timestamp1));
        String date2String = sdf.format(new Date(timestamp2));

        return date1String.equals(date2String);
    }

    public String getTimeDuration(int seconds) {
        // For 3725 seconds: hours = 1, 125 seconds remain, minutes = 2, seconds = 5, and the
        // result is "1:02:05"; for 65 seconds the result is "01:05", with no hour part.
        int hours = seconds / 3600;
        seconds = seconds % 3600;
        int minutes = seconds / 60;
        seconds = seconds % 60;

        String minuteSecondsTimer = String.format(Locale.US, "%02d", minutes) + ":" + String.format(Locale.US, "%02d", seconds);

        if (hours > 0) {
            minuteSecondsTimer = hours + ":" + minuteSecondsTimer;
        }

        return minuteSecondsTimer;
    }
}
