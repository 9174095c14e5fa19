package app.imaging2;

import crypto.InstanceFactory;

import android.content.Context;

/**
 * Factory producing a new BitmapSaver from a context and a bitmap decoder.
 */
public final class ContextFactory implements InstanceFactory {
    private final inject.Provider contextProvider;
    private final inject.Provider factoryProvider;

    public ContextFactory(inject.Provider contextProvider, inject.Provider factoryProvider) {
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }

    public static ContextFactory create(inject.Provider contextProvider, inject.Provider factoryProvider) {
        return new ContextFactory(contextProvider, factoryProvider);
    }

    public static BitmapSaver newInstance(Context context, BitmapDecoder bitmapDecoder) {
        return new BitmapSaver(context, bitmapDecoder);
    }

    @Override
    public BitmapSaver get() {
        return newInstance((Context) this.contextProvider.get(),
                (BitmapDecoder) this.factoryProvider.get());
    }
}
