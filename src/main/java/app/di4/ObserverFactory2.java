/*
 * Exposes a SizeViewModel as a plain ViewModel through ViewModelModule.bindSizeViewModel, taking
 * the SizeViewModel from the stored provider on each get(). A null result throws
 * NullPointerException.
 */
package app.di4;

import androidx.lifecycle.ViewModel;

import app.sizing.SizeViewModel;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObserverFactory2 implements Factory {
    private final ViewModelModule module;

    /**
     * Raw provider; get() casts its value to SizeViewModel, and any other type fails with
     * ClassCastException.
     */
    private final Provider inputProvider;

    public ObserverFactory2(ViewModelModule module, Provider inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public static ObserverFactory2 create(ViewModelModule module,
                                             Provider inputProvider) {
        return new ObserverFactory2(module, inputProvider);
    }

    /**
     * The return type is widened to ViewModel, so callers lose the concrete type.
     */
    public static ViewModel provideObserver(ViewModelModule instance,
                                            SizeViewModel input) {
        return (ViewModel) Preconditions.checkNotNull(instance.bindSizeViewModel(input));
    }

    @Override
    public ViewModel get() {
        return provideObserver(module, (SizeViewModel) inputProvider.get());
    }
}
