/*
 * Builds EncryptionManager for Dagger from three providers. create stores them, and each get()
 * resolves the context, the EncryptionUtils supplier and the preference manager, then passes them
 * through newInstance to the constructor. EncryptionManager is marked @Singleton, yet this factory
 * makes a new object on every get(), so keeping a single instance is left to whatever caches this
 * factory's result.
 */
package com.belnonex.evmelix.manager;

import android.content.Context;

import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.EncryptionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionManager_Factory implements Factory<EncryptionManager> {
    private final Provider<Context> contextProvider;

    /**
     * Provides a Supplier rather than EncryptionUtils itself; EncryptionManager calls get() on it
     * only in removeAllKeys.
     */
    private final Provider<Supplier<EncryptionUtils>> encryptionUtilsSupplierProvider;

    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    public EncryptionManager_Factory(Provider<Context> contextProvider, Provider<Supplier<EncryptionUtils>> encryptionUtilsSupplierProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        this.contextProvider = contextProvider;
        this.encryptionUtilsSupplierProvider = encryptionUtilsSupplierProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    }

    @Override
    public EncryptionManager get() {
        return newInstance(contextProvider.get(), encryptionUtilsSupplierProvider.get(), preferenceSettingsManagerProvider.get());
    }

    public static EncryptionManager_Factory create(Provider<Context> contextProvider, Provider<Supplier<EncryptionUtils>> encryptionUtilsSupplierProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        return new EncryptionManager_Factory(contextProvider, encryptionUtilsSupplierProvider, preferenceSettingsManagerProvider);
    }

    /**
     * Sits in the same package as EncryptionManager, which is what lets it reach that class's
     * package-private constructor.
     */
    public static EncryptionManager newInstance(Context context, Supplier<EncryptionUtils> encryptionUtilsSupplier, PreferenceSettingsManager preferenceSettingsManager) {
        return new EncryptionManager(context, encryptionUtilsSupplier, preferenceSettingsManager);
    }
}
