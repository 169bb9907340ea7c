package com.melnerio.AbstractClasses;

/**
 * A main-screen tab that reports its screen view when it is selected.
 */
public interface TrackableScreen {
    void onScreenView();
}
