/*
 * Injection factory that builds a new FileTypeResolver on each get() from the ConfigStore its
 * single raw provider returns; newInstance does the same from a ready ConfigStore.
 */
package app.filetype2;

import factories.InstanceFactory;

import app.config.source.ConfigStore;

public final class ViewModelFactory implements InstanceFactory {
    private final javax.inject.Provider delegateProvider;


    public ViewModelFactory(javax.inject.Provider delegateProvider) {
        this.delegateProvider = delegateProvider;
    }


    public static ViewModelFactory create(javax.inject.Provider delegateProvider) {
        return new ViewModelFactory(delegateProvider);
    }

    public static FileTypeResolver newInstance(ConfigStore configStore) {
        return new FileTypeResolver(configStore);
    }

    @Override
    public FileTypeResolver get() {
        return newInstance((ConfigStore) delegateProvider.get());
    }
}
