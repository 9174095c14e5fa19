/*
 * Builds ChromecastConnector instances for a given MediaRouteButton, taking a Context and a
 * CastPlayer from two injected providers at call time. createView supplies the button and
 * delegates to the static newConnector, which can also be called directly with values already in
 * hand. ButtonViewFactoryImpl forwards its own createView calls here.
 */
package app.mediaroute;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

import cast.player.CastPlayer;

public final class ButtonViewFactoryProvider {
    private final javax.inject.Provider contextProvider;
    /**
     * Despite its name, this provider supplies the CastPlayer, which is cast on each createView
     * call.
     */
    private final javax.inject.Provider buttonProvider;

    public ButtonViewFactoryProvider(javax.inject.Provider contextProvider, javax.inject.Provider buttonProvider) {
        this.contextProvider = contextProvider;
        this.buttonProvider = buttonProvider;
    }

    public static ButtonViewFactoryProvider of(javax.inject.Provider contextProvider, javax.inject.Provider buttonProvider) {
        return new ButtonViewFactoryProvider(contextProvider, buttonProvider);
    }

    public ChromecastConnector createView(MediaRouteButton mButton) {
        return newConnector((Context) contextProvider.get(), mButton, (CastPlayer) buttonProvider.get());
    }

    public static ChromecastConnector newConnector(Context context, MediaRouteButton mButton, CastPlayer player) {
        return new ChromecastConnector(context, mButton, player);
    }
}
