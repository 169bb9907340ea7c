// Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play Core, which no
// registry here serves): creates the AppUpdateManager stand-in.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context.getPackageName());
    }
}
