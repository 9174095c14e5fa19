/*
 * Builds a ReaderView through ViewModule.provideReaderView, feeding it a ProfileEvents from the
 * held provider. The ViewModule is fixed at construction, and the ProfileEvents is fetched fresh
 * on every get().
 */
package app.di4;

import app.analytics5.ProfileEvents;
import views2.ReaderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListenerFactory implements Factory {
    private final ViewModule module;

    private final Provider provider;

    public ListenerFactory(ViewModule viewModule, Provider provider) {
        this.module = viewModule;
        this.provider = provider;
    }

    public static ListenerFactory create(ViewModule viewModule, Provider provider) {
        return new ListenerFactory(viewModule, provider);
    }

    public static ReaderView provideInstance(ViewModule viewModule, ProfileEvents profileEvents) {
        return (ReaderView) Preconditions.checkNotNullFromProvides(viewModule.provideReaderView(profileEvents));
    }

    @Override
    public ReaderView get() {
        // The provider's value is cast to ProfileEvents, so a wrong binding fails here with
        // ClassCastException.
        return provideInstance(this.module, (ProfileEvents) this.provider.get());
    }
}
