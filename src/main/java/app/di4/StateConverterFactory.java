/*
 * Builds a StateConverter from a RestoreStateFactory with the static
 * WorkerDefaults.createSnapshot.
 */
package app.di4;

import app.backup5.RestoreStateFactory;
import app.backup5.StateConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link StateConverter}.
 */
public abstract class StateConverterFactory implements Factory<StateConverter> {

    public static StateConverter provideStateConverter(
            RestoreStateFactory guiStateHolder) {
        // The class is abstract, so callers use this static method; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(WorkerDefaults.createSnapshot(guiStateHolder));
    }

}
