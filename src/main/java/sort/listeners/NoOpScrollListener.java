/*
 * Shared PositionListener that ignores every progress report; the private constructor keeps other
 * classes from creating more instances.
 */
package sort.listeners;

import app.callback4.PositionListener;

public class NoOpScrollListener implements PositionListener {
    public static final PositionListener INSTANCE = new NoOpScrollListener();

    @Override
    public void onProgressChanged(int progress, int max) {

    }
    private NoOpScrollListener() {

    }
}
