/*
 * Receives lifecycle callbacks with a context, plus a configure call carrying a widget button.
 */
package app.analytics7;

import android.content.Context;

import app.widget.events.WidgetButton;

public interface AppLifecycleListener {
    void onCreate(Context context);

    void onResume(Context context);

    void onConfigure(Context context, WidgetButton button);
}
