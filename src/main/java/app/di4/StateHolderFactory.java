/*
 * Exposes a ToolbarViewModel as a generic ViewModel through ViewModelModule.bindToolbarViewModel,
 * pulling the view model from the stored provider on every get(). A null result throws
 * NullPointerException.
 */
package app.di4;

import androidx.lifecycle.ViewModel;

import app.search2.ToolbarViewModel;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateHolderFactory implements Factory {
    private final ViewModelModule module;

    /**
     * Raw provider; its value is cast to ToolbarViewModel in get() and fails with
     * ClassCastException on another type.
     */
    private final Provider ownerProvider;

    public StateHolderFactory(ViewModelModule module, Provider ownerProvider) {
        this.module = module;
        this.ownerProvider = ownerProvider;
    }

    public static StateHolderFactory create(ViewModelModule module,
                                               Provider ownerProvider) {
        return new StateHolderFactory(module, ownerProvider);
    }

    public static ViewModel provideStateHolder(ViewModelModule instance,
                                               ToolbarViewModel owner) {
        // The widened return type hides the concrete class from callers.
        return (ViewModel) Preconditions.checkNotNull(instance.bindToolbarViewModel(owner));
    }

    @Override
    public ViewModel get() {
        return provideStateHolder(module, (ToolbarViewModel) ownerProvider.get());
    }
}
