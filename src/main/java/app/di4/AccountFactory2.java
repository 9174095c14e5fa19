/*
 * Supplies a SearchContract by asking ViewModelModule.provideSearchContract for one built from the
 * SearchRequest the stored provider returns at each get(). A null result is rejected with a
 * NullPointerException by Preconditions.checkNotNull.
 */
package app.di4;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.contract.SearchContract;
import search.contract.SearchRequest;

public final class AccountFactory2 implements Factory {
    private final ViewModelModule module;

    /**
     * Raw provider, so get() casts its value to SearchRequest; a value of any other type fails
     * there with ClassCastException.
     */
    private final Provider requestProvider;

    public AccountFactory2(ViewModelModule module, Provider requestProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
    }

    public static AccountFactory2 create(ViewModelModule module,
                                            Provider requestProvider) {
        return new AccountFactory2(module, requestProvider);
    }

    public static SearchContract provideAccount(ViewModelModule instance,
                                                SearchRequest request) {
        return (SearchContract) Preconditions.checkNotNull(instance.provideSearchContract(request));
    }

    @Override
    public SearchContract get() {
        return provideAccount(module, (SearchRequest) requestProvider.get());
    }
}
