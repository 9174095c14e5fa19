/*
 * Static-only access to LoaderFactory.newLoader; its result goes through checkNotNullFromProvides,
 * which throws if it is null.
 */
package app.di4;

import app.launch.IntentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LoaderProvider implements Factory {
    public static IntentFactory provideInstance(LoaderFactory loaderFactory) {
        return Preconditions.checkNotNullFromProvides(loaderFactory.newLoader());
    }
}
