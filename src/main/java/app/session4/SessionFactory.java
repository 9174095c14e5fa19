package app.session4;

import Ap.e_2;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

/**
 * Builds a new Session on each get from the current client and key provided.
 */
public final class SessionFactory implements e_2 {

    private final Qr.a_2 clientProvider;
    private final Qr.a_2 keyProvider;

    public SessionFactory(Qr.a_2 clientProvider, Qr.a_2 keyProvider) {
        this.clientProvider = clientProvider;
        this.keyProvider = keyProvider;
    }

    public static SessionFactory of(Qr.a_2 clientProvider, Qr.a_2 keyProvider) {
        return new SessionFactory(clientProvider, keyProvider);
    }

    public static Session create(ApiClientWrapper client, String key) {
        return new Session(client, key);
    }

    @Override
    public Session get() {
        return create((ApiClientWrapper) clientProvider.get(), (String) keyProvider.get());
    }
}
