/*
 * Contract for starting, toggling and stopping error-report sessions and for sending single caught
 * throwables.
 */
package com.belnonex.evmelix.tracking.error_tracker;

import android.app.Activity;
import android.content.Context;

public interface ErrorTracker {

    void startSession(Context context);

    void setEnabled();

    void setDisabled();

    void stopSession(Activity activity);

    void trackError(Throwable throwable);
}
