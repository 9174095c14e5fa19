/*
 * Receives a BackgroundJob together with a changed value.
 */
package app.listeners2;

import app.access.BackgroundJob;

public interface ValueListener {
    void onValueChanged(BackgroundJob job, Object value);
}
