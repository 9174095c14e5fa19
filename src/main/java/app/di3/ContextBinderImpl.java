/*
 * Adapts a NavigationViewFactoryProvider to the ContextBinder contract, handing each Context
 * straight to the provider's build method.
 */
package app.di3;

import android.content.Context;

import app.filemanager.NavigationViewFactory;
import app.filemanager.NavigationViewFactoryProvider;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ContextBinderImpl implements ContextBinder {
    private final NavigationViewFactoryProvider delegate;

    ContextBinderImpl(NavigationViewFactoryProvider factoryProvider) {
        delegate = factoryProvider;
    }

    /**
     * Wraps one binder in a Dagger InstanceFactory, so every get on the returned Provider yields
     * that same instance.
     */
    public static Provider<ContextBinder> of(NavigationViewFactoryProvider factoryProvider) {
        return InstanceFactory.create(new ContextBinderImpl(factoryProvider));
    }

    @Override
    public NavigationViewFactory create(Context context) {
        return delegate.build(context);
    }
}
