/*
 * Supplies the player model bound as MultiplePlayer.Model<FileInfo, PlayerMode.Mode>. It takes a
 * context, a settings manager and an application-name provider from their Providers and hands them
 * to PlayerModule.provideMultiplePlayerModel. The constructor, or create, only stores the module
 * and the three Providers. get resolves them on each call and routes through the static helper,
 * which rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.ApplicationNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideMultiplePlayerModelFactory implements Factory<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> {
    /**
     * Module instance whose provideMultiplePlayerModel builds the model; it is kept as passed in
     * and cannot be reassigned.
     */
    private final PlayerModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    private final Provider<ApplicationNameProvider> applicationNameProvider;

    public PlayerModule_ProvideMultiplePlayerModelFactory(PlayerModule module,
            Provider<Context> contextProvider,
            Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
            Provider<ApplicationNameProvider> applicationNameProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
        this.applicationNameProvider = applicationNameProvider;
    }

    /**
     * Each call fetches fresh values from the three Providers and asks the module again. This
     * class caches nothing, so any single-instance behaviour must come from whatever wraps it.
     */
    @Override
    public MultiplePlayer.Model<FileInfo, PlayerMode.Mode> get() {
        return provideMultiplePlayerModel(module, contextProvider.get(), preferenceSettingsManagerProvider.get(), applicationNameProvider.get());
    }

    public static PlayerModule_ProvideMultiplePlayerModelFactory create(PlayerModule module,
            Provider<Context> contextProvider,
            Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
            Provider<ApplicationNameProvider> applicationNameProvider) {
        return new PlayerModule_ProvideMultiplePlayerModelFactory(module, contextProvider, preferenceSettingsManagerProvider, applicationNameProvider);
    }

    public static MultiplePlayer.Model<FileInfo, PlayerMode.Mode> provideMultiplePlayerModel(PlayerModule instance,
            Context context,
            PreferenceSettingsManager settingsManager,
            ApplicationNameProvider applicationNameProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null model fails here rather than later where it is injected.
        return Preconditions.checkNotNullFromProvides(instance.provideMultiplePlayerModel(context, settingsManager, applicationNameProvider));
    }
}
