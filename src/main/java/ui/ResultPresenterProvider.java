/*
 * Dagger factory that builds a fresh ResultPresenter on each get from a Context, a
 * RequestBuilderProvider and a ConnectionHolder. Because create sits in the same package, it can
 * reach ResultPresenter's package-private constructor for generated code.
 */
package ui;

import javax.inject.Provider;

import dagger.internal.Factory;
import android.content.Context;
import app.builder.RequestBuilderProvider;
import app.network2.ConnectionHolder;

public final class ResultPresenterProvider
implements Factory {
    private final Provider contextProvider;
    private final Provider messengerProvider;
    private final Provider repositoryProvider;

    /**
     * The first parameter supplies the Context and is stored as contextProvider.
     */
    public ResultPresenterProvider(Provider provider, Provider messengerProvider, Provider repositoryProvider) {
        this.contextProvider = provider;
        this.messengerProvider = messengerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ResultPresenterProvider of(Provider provider, Provider messengerProvider, Provider repositoryProvider) {
        return new ResultPresenterProvider(provider, messengerProvider, repositoryProvider);
    }

    public static ResultPresenter create(Context context, RequestBuilderProvider messenger, ConnectionHolder connectionHolder) {
        return new ResultPresenter(context, messenger, connectionHolder);
    }

    @Override
    public ResultPresenter get() {
        // Each get resolves all three providers anew; a provider wired to the wrong type fails
        // here with ClassCastException.
        return ResultPresenterProvider.create((Context)this.contextProvider.get(), (RequestBuilderProvider)this.messengerProvider.get(), (ConnectionHolder)this.repositoryProvider.get());
    }
}
