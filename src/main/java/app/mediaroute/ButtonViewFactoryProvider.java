package app.mediaroute;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

import cast.player.CastPlayer;

/**
 * Creates a ChromecastConnector per button, pulling context and player from providers on every
 * call.
 */
public final class ButtonViewFactoryProvider {
    private final Qr.a_2 contextProvider;
    private final Qr.a_2 buttonProvider;

    public ButtonViewFactoryProvider(Qr.a_2 contextProvider, Qr.a_2 buttonProvider) {
        this.contextProvider = contextProvider;
        this.buttonProvider = buttonProvider;
    }

    public static ButtonViewFactoryProvider of(Qr.a_2 contextProvider, Qr.a_2 buttonProvider) {
        return new ButtonViewFactoryProvider(contextProvider, buttonProvider);
    }

    public ChromecastConnector createView(MediaRouteButton mButton) {
        // Both providers are read on each call, so every button gets freshly resolved
        // dependencies.
        return newConnector((Context) contextProvider.get(), mButton, (CastPlayer) buttonProvider.get());
    }

    public static ChromecastConnector newConnector(Context context, MediaRouteButton mButton, CastPlayer player) {
        return new ChromecastConnector(context, mButton, player);
    }
}
