/*
 * Adapts one MainActivity to ValueConsumer. Each accepted value is passed to x_2.a, and then
 * MainActivity.onPhotoUpload runs for the held activity with null.
 */
package app.activitycallbacks;

import app.lifecycle2.ValueConsumer;

import androidx.appcompat.widget.x_2;

import com.belnonex.evmelix.activity.MainActivity;

public final class MainActivityCallback implements ValueConsumer {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        x_2.a(obj);
        MainActivity.onPhotoUpload(this.activity, null);
    }
}
