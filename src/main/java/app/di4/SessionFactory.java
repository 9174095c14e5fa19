package app.di4;

import app.injection.UploadHandler;
import app.session3.ContentSupplier;

/**
 * Supplies the upload handler from a content supplier.
 */
public final class SessionFactory implements Ap.e_2 {
    private final Qr.a_2 provider;

    public SessionFactory(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static SessionFactory create(Qr.a_2 provider) {
        return new SessionFactory(provider);
    }

    public static UploadHandler provideInstance(ContentSupplier contentSupplier) {
        // The supplier is handed to a static module method; this factory holds no module.
        return (UploadHandler) Ap.h_2.d(AppModule2.createWorker(contentSupplier));
    }

    @Override
    public UploadHandler get() {
        return provideInstance((ContentSupplier) this.provider.get());
    }
}
