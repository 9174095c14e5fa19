/*
 * Produces a ThumbnailView via ViewModule.provideThumbnailView from a SettingsEvents supplied by
 * the held provider. The module is fixed at construction, while the event source is fetched on
 * each get(), so one factory object always uses the same ViewModule.
 */
package app.di4;

import app.analytics5.SettingsEvents;
import views2.ThumbnailView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientProviderFactory implements Factory {
    private final ViewModule module;

    private final Provider provider;

    public ClientProviderFactory(ViewModule viewModule, Provider provider) {
        this.module = viewModule;
        this.provider = provider;
    }

    public static ClientProviderFactory create(ViewModule viewModule, Provider provider) {
        return new ClientProviderFactory(viewModule, provider);
    }

    public static ThumbnailView provideInstance(ViewModule viewModule, SettingsEvents settingsEvents) {
        return (ThumbnailView) Preconditions.checkNotNullFromProvides(viewModule.provideThumbnailView(settingsEvents));
    }

    @Override
    public ThumbnailView get() {
        // The provider result is cast to SettingsEvents before the module call, so a mismatched
        // binding fails here.
        return provideInstance(this.module, (SettingsEvents) this.provider.get());
    }
}
