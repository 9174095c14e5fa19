/*
 * Builds an explicit Intent aimed at one component class within a given Context; each createIntent
 * call returns a new Intent.
 */
package app.service2;

import android.content.Context;
import android.content.Intent;

public class ComponentIntentSupplier implements IntentSupplier {
    private final Class componentClass;
    private final Context context;

    public ComponentIntentSupplier(Context context, Class componentClass) {
        this.componentClass = componentClass;
        this.context = context;
    }

    @Override
    public Intent createIntent() {
        return new Intent(context, componentClass);
    }
}
