package app.di4;

import app.backup5.RestoreStateFactory;
import app.backup5.StateConverter;

/**
 * Provides the {@link StateConverter}.
 */
public abstract class StateConverterFactory implements Ap.e_2<StateConverter> {

    /**
     * The only member here; it is static, so no instance of this abstract class is needed to call
     * it.
     */
    public static StateConverter provideStateConverter(
            RestoreStateFactory guiStateHolder) {
        return Ap.h_2.d(WorkerDefaults.createSnapshot(guiStateHolder));
    }

}
