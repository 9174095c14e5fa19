/*
 * Injection factory for Session objects: get takes an ApiClientWrapper and a String key from its
 * two providers and builds a new Session through the static create, which callers can also use
 * directly.
 */
package app.session4;

import dagger.internal.Factory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class SessionFactory implements Factory {

    private final javax.inject.Provider clientProvider;
    private final javax.inject.Provider keyProvider;

    public SessionFactory(javax.inject.Provider clientProvider, javax.inject.Provider keyProvider) {
        this.clientProvider = clientProvider;
        this.keyProvider = keyProvider;
    }

    public static SessionFactory of(javax.inject.Provider clientProvider, javax.inject.Provider keyProvider) {
        return new SessionFactory(clientProvider, keyProvider);
    }

    public static Session create(ApiClientWrapper client, String key) {
        return new Session(client, key);
    }

    @Override
    public Session get() {
        // A provider yielding another type fails at these casts with ClassCastException.
        return create((ApiClientWrapper) clientProvider.get(), (String) keyProvider.get());
    }
}
