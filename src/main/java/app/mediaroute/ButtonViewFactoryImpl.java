package app.mediaroute;

import Ap.f_2;
import Ap.i_2;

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
     * Wraps the new instance through f_2.a; what that wrapper adds is not shown here.
     */
    public static i_2 create(ButtonViewFactoryProvider delegate) {
        return f_2.a(new ButtonViewFactoryImpl(delegate));
    }
}
