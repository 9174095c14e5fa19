package app.di3;

import android.content.Context;

import app.filemanager.NavigationViewFactory;
import app.filemanager.NavigationViewFactoryProvider;
import app.inject.FactoryWrapper;
import app.inject.Observable;

/**
 * Adapts a NavigationViewFactoryProvider to ContextBinder by forwarding each call.
 */
public final class ContextBinderImpl implements ContextBinder {
    private final NavigationViewFactoryProvider delegate;

    ContextBinderImpl(NavigationViewFactoryProvider factoryProvider) {
        delegate = factoryProvider;
    }

    /**
     * Wraps a new binder in FactoryWrapper, so callers receive an Observable rather than the
     * binder itself.
     */
    public static Observable of(NavigationViewFactoryProvider factoryProvider) {
        return FactoryWrapper.create(new ContextBinderImpl(factoryProvider));
    }

    @Override
    public NavigationViewFactory create(Context context) {
        return delegate.build(context);
    }
}
