/*
 * Supplies SystemFilePredicate objects to dependency injection. The predicate's constructor is
 * package-private, so the public static newInstance is how code outside this package can have one
 * built. Each get call passes the provider's current settings manager into a new predicate.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.file_filter;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemFilePredicate_Factory implements Factory<SystemFilePredicate> {
    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    public SystemFilePredicate_Factory(Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    }

    @Override
    public SystemFilePredicate get() {
        // The provider is asked again on every call, so predicates never share a manager unless
        // the provider returns the same one.
        return newInstance(preferenceSettingsManagerProvider.get());
    }

    public static SystemFilePredicate_Factory create(Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        return new SystemFilePredicate_Factory(preferenceSettingsManagerProvider);
    }

    public static SystemFilePredicate newInstance(PreferenceSettingsManager preferenceSettingsManager) {
        return new SystemFilePredicate(preferenceSettingsManager);
    }
}
