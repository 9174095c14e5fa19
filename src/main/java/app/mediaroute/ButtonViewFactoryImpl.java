package app.mediaroute;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.mediarouter.app.MediaRouteButton;

/**
 * Forwards every call to the provider, which resolves context and player at call time.
 */
public final class ButtonViewFactoryImpl implements ButtonViewFactory {
    @Override
    public ChromecastConnector createView(MediaRouteButton mButton) {
        return delegate.createView(mButton);
    }


    private final ButtonViewFactoryProvider delegate;

    ButtonViewFactoryImpl(ButtonViewFactoryProvider delegate) {
        this.delegate = delegate;
    }


    /**
     * Wraps the new instance in an InstanceFactory, a provider that always hands out this one instance.
     */
    public static Provider<ButtonViewFactory> create(ButtonViewFactoryProvider delegate) {
        return InstanceFactory.create(new ButtonViewFactoryImpl(delegate));
    }
}
