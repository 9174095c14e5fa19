/*
 * Dagger factory that builds a NeighborFilesRepository from a NeighborsUseCaseSelector, a
 * RemoteResourceService and a FileItemDiffCallback. Each comes from its own raw provider, and
 * get() pulls all three, casts them and passes them to create. create constructs a new repository
 * on every call.
 */
package app.data.repo;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.media4.NeighborsUseCaseSelector;

import app.remote.api.RemoteResourceService;

import app.upload8.FileItemDiffCallback;

public final class ConversationRepositoryProvider implements Factory {
    private final Provider fileItemDiffCallbackProvider;
    private final Provider neighborsUseCaseSelectorProvider;
    private final Provider remoteResourceServiceProvider;

    /**
     * Parameter order is selector, remote service, diff callback, which differs from the field
     * declarations; of() repeats this order, so a caller that swaps providers only fails at the
     * casts in get().
     */
    public ConversationRepositoryProvider(Provider neighborsUseCaseSelectorProvider, Provider remoteResourceServiceProvider, Provider fileItemDiffCallbackProvider) {
        this.neighborsUseCaseSelectorProvider = neighborsUseCaseSelectorProvider;
        this.remoteResourceServiceProvider = remoteResourceServiceProvider;
        this.fileItemDiffCallbackProvider = fileItemDiffCallbackProvider;
    }

    public static ConversationRepositoryProvider of(Provider neighborsUseCaseSelectorProvider, Provider remoteResourceServiceProvider, Provider fileItemDiffCallbackProvider) {
        return new ConversationRepositoryProvider(neighborsUseCaseSelectorProvider, remoteResourceServiceProvider, fileItemDiffCallbackProvider);
    }

    public static NeighborFilesRepository create(NeighborsUseCaseSelector neighborsUseCaseSelector, RemoteResourceService remoteResourceService, FileItemDiffCallback fileItemDiffCallback) {
        return new NeighborFilesRepository(neighborsUseCaseSelector, remoteResourceService, fileItemDiffCallback);
    }

    @Override
    public NeighborFilesRepository get() {
        // Each cast throws ClassCastException if its provider yields another type.
        return create((NeighborsUseCaseSelector) neighborsUseCaseSelectorProvider.get(), (RemoteResourceService) remoteResourceServiceProvider.get(), (FileItemDiffCallback) fileItemDiffCallbackProvider.get());
    }
}
