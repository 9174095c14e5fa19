/*
 * Builds a ChunkRequestPlanner for a given int and pairs it with a HiddenPathPredicate fetched
 * from the provider on every call. newInstance lets callers supply the predicate directly.
 */
package app.list.items;

import app.encrypt.filter.HiddenPathPredicate;

public final class ItemViewCreator {
    private final javax.inject.Provider dataSourceProvider;

    public ItemViewCreator(javax.inject.Provider provider) {
        this.dataSourceProvider = provider;
    }

    public static ItemViewCreator create(javax.inject.Provider provider) {
        return new ItemViewCreator(provider);
    }

    public static ChunkRequestPlanner newInstance(int i, HiddenPathPredicate hiddenPathPredicate) {
        return new ChunkRequestPlanner(i, hiddenPathPredicate);
    }

    public ChunkRequestPlanner createItemView(int i) {
        return newInstance(i, (HiddenPathPredicate) dataSourceProvider.get());
    }
}
