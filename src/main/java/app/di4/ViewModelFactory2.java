/*
 * Exposes a SearchFilterViewModel as a generic ViewModel through
 * ViewModelModule.bindSearchFilterViewModel, taking it from the stored provider on every get(). A
 * null result throws NullPointerException.
 */
package app.di4;

import androidx.lifecycle.ViewModel;

import app.filter8.SearchFilterViewModel;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactory2 implements Factory {
    private final ViewModelModule module;

    /**
     * Raw provider; get() casts its value to SearchFilterViewModel and fails with
     * ClassCastException on any other type.
     */
    private final Provider ownerProvider;

    public ViewModelFactory2(ViewModelModule module, Provider ownerProvider) {
        this.module = module;
        this.ownerProvider = ownerProvider;
    }

    public static ViewModelFactory2 create(ViewModelModule module,
                                              Provider ownerProvider) {
        return new ViewModelFactory2(module, ownerProvider);
    }

    /**
     * The static form serves callers that already hold the view model; the result keeps only the
     * ViewModel type.
     */
    public static ViewModel provideViewModel(ViewModelModule instance,
                                             SearchFilterViewModel owner) {
        return (ViewModel) Preconditions.checkNotNull(instance.bindSearchFilterViewModel(owner));
    }

    @Override
    public ViewModel get() {
        return provideViewModel(module, (SearchFilterViewModel) ownerProvider.get());
    }
}
