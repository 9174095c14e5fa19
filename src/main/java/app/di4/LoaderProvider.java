package app.di4;

import app.launch.IntentFactory;

/**
 * Static-only provider reading the intent factory from a loader factory.
 */
public abstract class LoaderProvider implements Ap.e_2 {
    public static IntentFactory provideInstance(LoaderFactory loaderFactory) {
        // Each call yields a new welcome intent provider.
        return (IntentFactory) Ap.h_2.d(loaderFactory.newLoader());
    }
}
