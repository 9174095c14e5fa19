/*
 * Bridges a TypedViewModelFactory to androidx ViewModelProvider. Each provide call builds a
 * provider on the owner with an anonymous Factory that forwards to create. It then requests
 * modelClass, so the owner's store returns its existing instance or invokes the factory once.
 */
package com.belnonex.evmelix.utils.view_model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belnonex.evmelix.core.utils.Cast;

public class TypedViewModelProviderImpl<VM extends ViewModel> implements TypedViewModelProvider<VM> {
    private final Class<VM> modelClass;
    private final TypedViewModelFactory<VM> modelFactory;

    public TypedViewModelProviderImpl(Class<VM> modelClass, TypedViewModelFactory<VM> modelFactory) {
        this.modelClass = modelClass;
        this.modelFactory = modelFactory;
    }

    @Override
    public VM provide(ViewModelStoreOwner viewModelStoreOwner) {
        final ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStoreOwner, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> clazz) {
                return TypedViewModelProviderImpl.this.create(clazz);
            }
        });

        return viewModelProvider.get(modelClass);
    }

    private <T extends ViewModel> T create(Class<T> clazz) {
        // Reference comparison, so any other class, including a subclass of modelClass, is
        // rejected.
        if (modelClass != clazz) {
            throw new IllegalArgumentException("Unsupported view model: " + clazz.getName());
        }

        return Cast.castOrError(modelFactory.create(), clazz);
    }
}
