/*
 * Runs onFirstReceive only for the first broadcast this instance receives; the flag is set
 * afterwards, so an exception in the callback leaves it unset.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di2.AppComponent;

public abstract class OnceBroadcastReceiver extends BroadcastReceiver {
    private boolean received;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!received) {
            onFirstReceive(AppComponent.from(context));
            this.received = true;
        }
    }

    protected abstract void onFirstReceive(AppComponent component);
}
