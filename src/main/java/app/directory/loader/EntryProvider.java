/*
 * Builds a new LoadFolderFromCacheByCollatedName on every get, using the RemoteResourceService
 * from the wrapped provider. create does the same without a provider.
 */
package app.directory.loader;

import javax.inject.Provider;

import app.remote.api.RemoteResourceService;

public final class EntryProvider implements factory.Provider {
    private final Provider source;

    public EntryProvider(Provider source) {
        this.source = source;
    }

    public static EntryProvider of(Provider source) {
        return new EntryProvider(source);
    }

    public static LoadFolderFromCacheByCollatedName create(RemoteResourceService remote) {
        return new LoadFolderFromCacheByCollatedName(remote);
    }

    @Override
    public LoadFolderFromCacheByCollatedName get() {
        return create((RemoteResourceService) source.get());
    }
}
