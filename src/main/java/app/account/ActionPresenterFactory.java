/*
 * Dagger factory for SettingChangeTimestamp: it keeps the clearer provider and asks it again on
 * every get, while newInstance builds one directly from a clearer the caller already holds.
 */
package app.account;

import dagger.internal.Factory;

import app.pagecache.CachedProviderClearer;

/**
 * Creates a new SettingChangeTimestamp on each get call, using the clearer resolved from the provider.
 */
public final class ActionPresenterFactory implements Factory {

    private final javax.inject.Provider clearerProvider;

    public ActionPresenterFactory(javax.inject.Provider clearerProvider) {
        this.clearerProvider = clearerProvider;
    }

    public static ActionPresenterFactory create(javax.inject.Provider clearerProvider) {
        return new ActionPresenterFactory(clearerProvider);
    }

    public static SettingChangeTimestamp newInstance(CachedProviderClearer clearer) {
        return new SettingChangeTimestamp(clearer);
    }

    @Override
    public SettingChangeTimestamp get() {
        // The raw provider's result is cast to CachedProviderClearer, so a provider yielding
        // another type fails here with ClassCastException.
        return newInstance((CachedProviderClearer) clearerProvider.get());
    }
}
