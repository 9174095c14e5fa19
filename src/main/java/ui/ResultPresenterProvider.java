package ui;

import Ap.e_2;
import android.content.Context;
import app.builder.RequestBuilderProvider;
import app.network2.ConnectionHolder;

/**
 * Each get() creates a new ResultPresenter, so each gets its own subscription container. Provider
 * order must match create(): context, message builder provider, connection holder.
 */
public final class ResultPresenterProvider
implements e_2 {
    private final Qr.a_2 contextProvider;
    private final Qr.a_2 messengerProvider;
    private final Qr.a_2 repositoryProvider;

    public ResultPresenterProvider(Qr.a_2 provider, Qr.a_2 messengerProvider, Qr.a_2 repositoryProvider) {
        this.contextProvider = provider;
        this.messengerProvider = messengerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ResultPresenterProvider of(Qr.a_2 provider, Qr.a_2 messengerProvider, Qr.a_2 repositoryProvider) {
        return new ResultPresenterProvider(provider, messengerProvider, repositoryProvider);
    }

    /**
     * Factory method that bypasses the providers.
     */
    public static ResultPresenter create(Context context, RequestBuilderProvider messenger, ConnectionHolder connectionHolder) {
        return new ResultPresenter(context, messenger, connectionHolder);
    }

    @Override
    public ResultPresenter get() {
        return ResultPresenterProvider.create((Context)this.contextProvider.get(), (RequestBuilderProvider)this.messengerProvider.get(), (ConnectionHolder)this.repositoryProvider.get());
    }
}
