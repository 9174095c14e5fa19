package app.di4;

import app.analytics5.ProfileEvents;
import views2.ReaderView;

/**
 * Supplies the reader view from the view module and profile events.
 */
public final class ListenerFactory implements Ap.e_2 {
    private final ViewModule module;

    private final Qr.a_2 provider;

    public ListenerFactory(ViewModule viewModule, Qr.a_2 provider) {
        this.module = viewModule;
        this.provider = provider;
    }

    public static ListenerFactory create(ViewModule viewModule, Qr.a_2 provider) {
        return new ListenerFactory(viewModule, provider);
    }

    /**
     * Static path for callers that already hold the profile events.
     */
    public static ReaderView provideInstance(ViewModule viewModule, ProfileEvents profileEvents) {
        return (ReaderView) Ap.h_2.d(viewModule.provideReaderView(profileEvents));
    }

    @Override
    public ReaderView get() {
        return provideInstance(this.module, (ProfileEvents) this.provider.get());
    }
}
