/*
 * Implements every ActivityLifecycleListener callback as a no-op that ignores its arguments, so
 * null bundles, intents and menus are harmless here. onPrepareOptionsMenu is the only callback
 * with a result. The class holds no fields, so an instance carries no state between calls.
 */
package com.belnonex.evmelix.core.base.spyableactivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;

/**
 * ActivityLifecycleListener whose callbacks do nothing, so subclasses override only what they
 * need.
 */
public class BasicActivityLifecycleListener implements ActivityLifecycleListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Returns false: the menu was not changed.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
