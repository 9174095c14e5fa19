/*
 * Static setters that fill an UploadPendingIntentFactory's pathProvider and pendingIntents fields
 * from outside, one field per method.
 */
package app.widget.upload;

import app.widget.PendingIntentFactory;

import settings.keys.PathProvider;

public abstract class ProviderInjector {

    public static void injectPathProvider(UploadPendingIntentFactory pendingIntentsProvider,
                                   PathProvider pathProvider) {
        pendingIntentsProvider.pathProvider = pathProvider;
    }

    /**
     * The pendingIntents2 argument is stored in the pendingIntents field, replacing any earlier
     * value.
     */
    public static void injectPendingIntents(UploadPendingIntentFactory pendingIntentsProvider,
                                PendingIntentFactory pendingIntents2) {
        pendingIntentsProvider.pendingIntents = pendingIntents2;
    }
}
