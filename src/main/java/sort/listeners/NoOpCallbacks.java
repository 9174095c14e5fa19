/*
 * Shared ToggleListener whose onStart and onStop do nothing; the private constructor keeps other
 * classes from creating more instances.
 */
package sort.listeners;

import app.callback4.ToggleListener;

public class NoOpCallbacks implements ToggleListener {
    public static final ToggleListener INSTANCE = new NoOpCallbacks();

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    private NoOpCallbacks() {

    }


}
