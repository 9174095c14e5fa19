/*
 * Builds a new LoadFolderFromCache on every get, using the RemoteResourceService from the wrapped
 * provider. create does the same without a provider.
 */
package app.directory.loader;

import javax.inject.Provider;

import app.remote.api.RemoteResourceService;

public final class ComponentProvider implements factory.Provider {
    private final Provider source;

    public ComponentProvider(Provider source) {
        this.source = source;
    }

    public static ComponentProvider of(Provider source) {
        return new ComponentProvider(source);
    }

    public static LoadFolderFromCache create(RemoteResourceService remote) {
        return new LoadFolderFromCache(remote);
    }

    @Override
    public LoadFolderFromCache get() {
        return create((RemoteResourceService) source.get());
    }
}
