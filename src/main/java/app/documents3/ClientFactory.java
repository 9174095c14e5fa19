/*
 * Dagger factory that builds a RemoteDocumentRemover from four providers. The constructor and
 * create only store the providers. get() pulls one value from each provider, casts it to the type
 * createClient expects and passes them in order. Because the providers are raw, a provider of the
 * wrong type shows up as a ClassCastException when get() runs, not when the factory is built.
 */
package app.documents3;

import dagger.internal.Factory;
import javax.inject.Provider;

import access.restriction.RestrictionSet;
import app.clipboard.delete.PresenterContract;
import app.remote.api.RemoteResourceService;
import app.storage.predicates.EncryptedDirectoryPredicate;

public final class ClientFactory implements Factory<RemoteDocumentRemover> {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;

    public ClientFactory(
            Provider firstProvider,
            Provider secondProvider,
            Provider thirdProvider,
            Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ClientFactory create(
            Provider firstProvider,
            Provider secondProvider,
            Provider thirdProvider,
            Provider fourthProvider) {
        return new ClientFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Builds a remover straight from dependencies the caller has already resolved, without going
     * through the providers.
     */
    public static RemoteDocumentRemover createClient(
            RemoteResourceService remoteResourceService,
            EncryptedDirectoryPredicate predicate,
            PresenterContract presenterContract,
            RestrictionSet restrictionSet) {
        return new RemoteDocumentRemover(
                remoteResourceService, predicate, presenterContract, restrictionSet);
    }

    @Override
    public RemoteDocumentRemover get() {
        // Each call asks every provider again, so the factory itself caches nothing. The providers
        // must be given in the order service, predicate, presenter, restriction set.
        return createClient(
                (RemoteResourceService) this.firstProvider.get(),
                (EncryptedDirectoryPredicate) this.secondProvider.get(),
                (PresenterContract) this.thirdProvider.get(),
                (RestrictionSet) this.fourthProvider.get());
    }
}
