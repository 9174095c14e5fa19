package com.syvera.general;

/**
 * Manage common back&restore session data interaction between screens
 */
public interface AutoResumeLastActionModel {

    void onStart();
    /**
     * Pairs with onStart for the screen lifecycle.
     */
    void onStop();
    void cancel();
}
