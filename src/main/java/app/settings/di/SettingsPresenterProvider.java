/*
 * Dagger factory that builds an InAppUpdateController from a RequestBuilderProvider and a
 * PreferenceSettingsManager. get resolves both providers in that order and hands the values to
 * newPresenter, which can also be called directly with ready instances.
 */
package app.settings.di;

import javax.inject.Provider;

import dagger.internal.Factory;



import app.builder.RequestBuilderProvider;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class SettingsPresenterProvider implements Factory {
    private final Provider messageBuilderFactoryProvider;
    private final Provider settingsManagerProvider;

    public SettingsPresenterProvider(Provider messageBuilderFactoryProvider, Provider settingsManagerProvider) {
        this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    public static SettingsPresenterProvider createProvider(Provider messageBuilderFactoryProvider, Provider settingsManagerProvider) {
        return new SettingsPresenterProvider(messageBuilderFactoryProvider, settingsManagerProvider);
    }

    public static InAppUpdateController newPresenter(RequestBuilderProvider messageBuilderFactory, PreferenceSettingsManager settingsManager) {
        return new InAppUpdateController(messageBuilderFactory, settingsManager);
    }

    @Override
    public InAppUpdateController get() {
        // A new controller is built on every call. The first constructor provider must yield a
        // RequestBuilderProvider and the second a PreferenceSettingsManager, or the casts throw.
        return newPresenter((RequestBuilderProvider) this.messageBuilderFactoryProvider.get(), (PreferenceSettingsManager) this.settingsManagerProvider.get());
    }
}
