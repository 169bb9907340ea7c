// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play Core, which no
// registry here serves). Only the members the app calls. There is no Play Store here, so it
// answers that no update is available: no update flow starts, no install state changes reach the
// registered listeners, and there is no downloaded update to complete. Calls are written to
// android.util.Log under the tag "AppUpdateManager".
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.MainLooperTask;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    static final String TAG = "AppUpdateManager";
    private final String packageName;

    AppUpdateManager(String packageName) {
        this.packageName = packageName;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        MainLooperTask<AppUpdateInfo> task = new MainLooperTask<>();
        Log.i(TAG, "getAppUpdateInfo: no update available for " + packageName);
        task.setResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
        return task;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }

    /** Starts no flow (there is no update to request) and says so by returning false. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        boolean available = appUpdateInfo != null
                && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(appUpdateType);
        Log.i(TAG, "startUpdateFlowForResult: " + (available ? "started" : "no update to start"));
        return available;
    }

    /** Fails: no update has been downloaded. */
    public Task<Void> completeUpdate() {
        MainLooperTask<Void> task = new MainLooperTask<>();
        Log.i(TAG, "completeUpdate: no downloaded update");
        task.setException(new IllegalStateException("No downloaded update to install"));
        return task;
    }
}
