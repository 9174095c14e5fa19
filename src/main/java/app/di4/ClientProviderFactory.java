package app.di4;

import app.analytics5.SettingsEvents;
import views2.ThumbnailView;

/**
 * Supplies the thumbnail view from the view module and settings events.
 */
public final class ClientProviderFactory implements Ap.e_2 {
    private final ViewModule module;

    private final Qr.a_2 provider;

    public ClientProviderFactory(ViewModule viewModule, Qr.a_2 provider) {
        this.module = viewModule;
        this.provider = provider;
    }

    public static ClientProviderFactory create(ViewModule viewModule, Qr.a_2 provider) {
        return new ClientProviderFactory(viewModule, provider);
    }

    /**
     * Static path for callers that already hold the settings events.
     */
    public static ThumbnailView provideInstance(ViewModule viewModule, SettingsEvents settingsEvents) {
        return (ThumbnailView) Ap.h_2.d(viewModule.provideThumbnailView(settingsEvents));
    }

    @Override
    public ThumbnailView get() {
        return provideInstance(this.module, (SettingsEvents) this.provider.get());
    }
}
