package app.account;

import Ap.e_2;

import app.pagecache.CachedProviderClearer;

/**
 * Creates a new NavigationItem on each get call, using the clearer resolved from the provider.
 */
public final class ActionPresenterFactory implements e_2 {

    private final Qr.a_2 clearerProvider;

    public ActionPresenterFactory(Qr.a_2 clearerProvider) {
        this.clearerProvider = clearerProvider;
    }

    public static ActionPresenterFactory create(Qr.a_2 clearerProvider) {
        return new ActionPresenterFactory(clearerProvider);
    }

    public static NavigationItem newInstance(CachedProviderClearer clearer) {
        return new NavigationItem(clearer);
    }

    @Override
    public NavigationItem get() {
        // Unchecked cast; a provider of another type fails here with ClassCastException.
        return newInstance((CachedProviderClearer) clearerProvider.get());
    }
}
