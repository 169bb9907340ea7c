// Stand-in for com.google.android.play.core.install.InstallStateUpdatedListener (Play Core, which
// no registry here serves): told of each change of an update's install state.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
