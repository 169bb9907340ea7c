// Stand-in for com.google.android.play.core.install.model.AppUpdateType (Play Core, which no
// registry here serves).
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;

    private AppUpdateType() {
    }
}
