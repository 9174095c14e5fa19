package app.di4;

import app.analytics5.ShareEvents;
import views2.SearchView;

/**
 * Supplies the search view from the view module and share events.
 */
public final class PolicyFactory implements Ap.e_2 {
    private final ViewModule module;

    private final Qr.a_2 provider;

    public PolicyFactory(ViewModule viewModule, Qr.a_2 provider) {
        this.module = viewModule;
        this.provider = provider;
    }

    public static PolicyFactory create(ViewModule viewModule, Qr.a_2 provider) {
        return new PolicyFactory(viewModule, provider);
    }

    /**
     * Static path for callers that already hold the share events.
     */
    public static SearchView provideInstance(ViewModule viewModule, ShareEvents shareEvents) {
        return (SearchView) Ap.h_2.d(viewModule.provideSearchView(shareEvents));
    }

    @Override
    public SearchView get() {
        return provideInstance(this.module, (ShareEvents) this.provider.get());
    }
}
