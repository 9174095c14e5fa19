/*
 * Assembles a CopyMoveHandler from a caller-supplied config plus four dependencies: a result
 * saver, an item creator, a filter factory and a cache store. resolveService fetches all four from
 * their providers on each call, while createService takes them as explicit arguments in that same
 * order.
 */
package app.copymove2;

import app.factory5.ItemCreator;
import app.lorberex.CacheStore;

public final class ServiceFactory {
    /**
     * The field names don't match what the providers hold: requestSource supplies the
     * CopyMoveResultSaver, filterSource the ItemCreator, pageSource the FilterFactory and
     * configSource the CacheStore, as the casts in resolveService show.
     */
    private final javax.inject.Provider requestSource;
    private final javax.inject.Provider filterSource;
    private final javax.inject.Provider pageSource;
    private final javax.inject.Provider configSource;

    public ServiceFactory(javax.inject.Provider requestSource, javax.inject.Provider filterSource, javax.inject.Provider pageSource, javax.inject.Provider configSource) {
        this.requestSource = requestSource;
        this.filterSource = filterSource;
        this.pageSource = pageSource;
        this.configSource = configSource;
    }

    public static ServiceFactory of(javax.inject.Provider requestSource, javax.inject.Provider filterSource, javax.inject.Provider pageSource, javax.inject.Provider configSource) {
        return new ServiceFactory(requestSource, filterSource, pageSource, configSource);
    }

    public static CopyMoveHandler createService(CopyMoveHandlerFactory.Config config, CopyMoveResultSaver resultSaver, ItemCreator itemCreator, FilterFactory filterFactory, CacheStore cacheStore) {
        return new CopyMoveHandler(config, resultSaver, itemCreator, filterFactory, cacheStore);
    }

    public CopyMoveHandler resolveService(CopyMoveHandlerFactory.Config config) {
        return createService(config, (CopyMoveResultSaver) requestSource.get(), (ItemCreator) filterSource.get(), (FilterFactory) pageSource.get(), (CacheStore) configSource.get());
    }
}
