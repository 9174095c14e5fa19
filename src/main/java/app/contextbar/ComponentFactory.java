/*
 * Injection factory that builds a new ContextBarFactory on each get() by pulling one value from
 * each of five raw providers and casting it to the matching constructor parameter. The field names
 * do not match what they are cast to: cacheProvider supplies the PathProvider, schedulerProvider
 * the ContainsItemFilter and settingsProvider the FileProcessingManager. create and the
 * constructor are equivalent, and the static newInstance builds the product directly from ready
 * values without providers.
 */
package app.contextbar;

import factories.InstanceFactory;

import app.crypto.FileProcessingManager;

import app.remote.api.RemoteFileService;

import app.tasks.ContainsItemFilter;

import android.content.Context;

import settings.keys.PathProvider;

public final class ComponentFactory implements InstanceFactory {
    private final javax.inject.Provider contextProvider;

    private final javax.inject.Provider clientProvider;

    private final javax.inject.Provider cacheProvider;

    private final javax.inject.Provider schedulerProvider;

    private final javax.inject.Provider settingsProvider;

    public ComponentFactory(javax.inject.Provider contextProvider, javax.inject.Provider clientProvider, javax.inject.Provider cacheProvider, javax.inject.Provider schedulerProvider, javax.inject.Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.cacheProvider = cacheProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ComponentFactory create(javax.inject.Provider contextProvider, javax.inject.Provider clientProvider, javax.inject.Provider cacheProvider, javax.inject.Provider schedulerProvider, javax.inject.Provider settingsProvider) {
        return new ComponentFactory(contextProvider, clientProvider, cacheProvider, schedulerProvider, settingsProvider);
    }

    public static ContextBarFactory newInstance(Context context, RemoteFileService remoteFileService, PathProvider pathProvider, ContainsItemFilter containsItemFilter, FileProcessingManager fileProcessingManager) {
        return new ContextBarFactory(context, remoteFileService, pathProvider, containsItemFilter, fileProcessingManager);
    }

    @Override
    public ContextBarFactory get() {
        // The providers are raw, so these casts are unchecked at compile time; a provider yielding
        // the wrong type surfaces as a ClassCastException here, and the argument order must match
        // ContextBarFactory's constructor.
        return newInstance((Context) this.contextProvider.get(), (RemoteFileService) this.clientProvider.get(), (PathProvider) this.cacheProvider.get(), (ContainsItemFilter) this.schedulerProvider.get(), (FileProcessingManager) this.settingsProvider.get());
    }
}
