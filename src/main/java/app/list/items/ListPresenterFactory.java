/*
 * Factory that assembles a CopyMoveExecutor from a SessionStore, a ResultBuilder and a
 * ListModelFactory, each taken from its own provider.
 */
package app.list.items;

import app.evrimex.move.SessionStore;
import app.list.model.ListModelFactory;
import app.transfer2.ResultBuilder;

import dagger.internal.Factory;

public final class ListPresenterFactory implements Factory {
    /**
     * The three providers map one-to-one, in this order, to newInstance's parameters.
     * configProvider must yield a ResultBuilder.
     */
    private final javax.inject.Provider sessionProvider;
    private final javax.inject.Provider configProvider;
    private final javax.inject.Provider listFactoryProvider;

    public ListPresenterFactory(javax.inject.Provider sessionProvider, javax.inject.Provider configProvider, javax.inject.Provider listFactoryProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.listFactoryProvider = listFactoryProvider;
    }

    public static ListPresenterFactory create(javax.inject.Provider sessionProvider, javax.inject.Provider configProvider, javax.inject.Provider listFactoryProvider) {
        return new ListPresenterFactory(sessionProvider, configProvider, listFactoryProvider);
    }

    public static CopyMoveExecutor newInstance(SessionStore sessionStore, ResultBuilder resultBuilder, ListModelFactory listModelFactory) {
        return new CopyMoveExecutor(sessionStore, resultBuilder, listModelFactory);
    }

    @Override 
    public CopyMoveExecutor get() {
        // All three providers are queried again on each get(), so whether executors share
        // dependencies depends on how those providers are bound. A provider yielding the wrong
        // type throws ClassCastException here.
        return newInstance((SessionStore) sessionProvider.get(), (ResultBuilder) configProvider.get(), (ListModelFactory) listFactoryProvider.get());
    }
}
