package backup;

import app.upload.api.TextSupplier;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds TextSourceImpl instances, resolving the supplier from the provider on each get call.
 */
public final class TextSourceFactory implements Factory {
    private final Provider provider;

    public TextSourceFactory(Provider supplier) {
        provider = supplier;
    }

    public static TextSourceFactory create(Provider supplier) {
        return new TextSourceFactory(supplier);
    }

    public static TextSourceImpl newInstance(TextSupplier supplier) {
        return new TextSourceImpl(supplier);
    }

    @Override public TextSourceImpl get() {
        // The provider must yield a TextSupplier, otherwise ClassCastException.
        return newInstance((TextSupplier) provider.get());
    }
}
