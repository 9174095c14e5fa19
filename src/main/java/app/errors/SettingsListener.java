/*
 * Callbacks for attaching to an Android Context, starting, stopping, and reporting a Throwable.
 */
package app.errors;

import android.content.Context;

public interface SettingsListener {

    void onAttach(Context context);

    void onStart();

    void onStop();

    void onError(Throwable e);
}
