/*
 * Base receiver that takes the ApplicationComponent from the incoming Context and passes it to the
 * subclass's inject on the first broadcast.
 */
package com.belnonex.evmelix.dependency_injection.injectable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

public abstract class InjectableBroadcastReceiver extends BroadcastReceiver {

    private boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Subclasses must call super.onReceive before using injected fields; the flag stops repeat
        // injection when one instance gets several broadcasts.
        if (!injected) {
            ApplicationComponent applicationComponent = ApplicationComponent.from(context);
            inject(applicationComponent);
            injected = true;
        }
    }

    protected abstract void inject(ApplicationComponent component);
}
