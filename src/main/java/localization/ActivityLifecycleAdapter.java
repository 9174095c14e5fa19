/*
 * Holds the empty default behaviour for activity lifecycle listeners, so a listener that cares
 * about one or two calls overrides only those and inherits the rest.
 */
package localization;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;

/**
 * An ActivityLifecycleListener that does nothing on every call; subclasses override the calls they
 * need.
 */
public abstract class ActivityLifecycleAdapter implements ActivityLifecycleListener {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // False is the answer of every subclass that does not override this call.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
