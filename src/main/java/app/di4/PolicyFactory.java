/*
 * Builds a SearchView from ViewModule.provideSearchView, fed with a ShareEvents fetched from the
 * stored provider. Each get() fetches and calls again, and a null view throws
 * NullPointerException.
 */
package app.di4;

import app.analytics5.ShareEvents;
import views2.SearchView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PolicyFactory implements Factory {
    private final ViewModule module;

    private final Provider provider;

    public PolicyFactory(ViewModule viewModule, Provider provider) {
        this.module = viewModule;
        this.provider = provider;
    }

    public static PolicyFactory create(ViewModule viewModule, Provider provider) {
        return new PolicyFactory(viewModule, provider);
    }

    public static SearchView provideInstance(ViewModule viewModule, ShareEvents shareEvents) {
        return (SearchView) Preconditions.checkNotNullFromProvides(viewModule.provideSearchView(shareEvents));
    }

    @Override
    public SearchView get() {
        // The provider's result is cast to ShareEvents before it reaches the module, so a
        // mismatched binding fails here.
        return provideInstance(this.module, (ShareEvents) this.provider.get());
    }
}
