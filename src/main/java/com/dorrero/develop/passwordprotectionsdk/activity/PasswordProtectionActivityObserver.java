package com.dorrero.develop.passwordprotectionsdk.activity;

import android.content.Intent;

/**
 * Activity observer that is used to wrap startActivityForResult and onActivityResult functionality
 */

public interface PasswordProtectionActivityObserver {

    /**
     * This will be called when the activity observer start an activity for result
     *
     * @param intent Intent to start
     * @param requestCode Request code for the activity result
     * @param popTargetActivity Whether the target activity should be popped
     */
    void startActivityForResult(Intent intent, int requestCode, boolean popTargetActivity);

    /**
     * This will be called when an activity returns a result
     *
     * @param requestCode Request code of activity result
     * @param resultCode Result code of activity result
     * @param resultData Result data of activity result
     */
    void onActivityResult(int requestCode, int resultCode, Intent resultData);
}
