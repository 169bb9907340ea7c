package com.melnerio.AbstractClasses;

/**
 * A main-screen tab that is told when the user starts dragging the pager.
 */
public interface DraggableScreen {
    void onScreenStartDrag();
}
