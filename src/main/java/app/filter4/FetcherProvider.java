package app.filter4;

/**
 * Builds a new Fetcher on every get call, sharing the same client provider.
 */
public final class FetcherProvider implements Ap.e_2 {
    private final Qr.a_2 clientProvider;

    public FetcherProvider(Qr.a_2 p) {
        this.clientProvider = p;
    }

    public static FetcherProvider create(Qr.a_2 clientProvider) {
        return new FetcherProvider(clientProvider);
    }

    public static Fetcher newFetcher(Qr.a_2 clientProvider) {
        return new Fetcher(clientProvider);
    }

    @Override
    public Fetcher get() {
        return newFetcher(this.clientProvider);
    }
}
