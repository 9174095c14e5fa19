/*
 * Builds a BitmapSaver from a Context and a BitmapDecoder, reading both providers again on each
 * get call.
 */
package app.imaging2;

import factories.InstanceFactory;

import android.content.Context;

public final class ContextFactory implements InstanceFactory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider factoryProvider;

    public ContextFactory(javax.inject.Provider contextProvider, javax.inject.Provider factoryProvider) {
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }

    public static ContextFactory create(javax.inject.Provider contextProvider, javax.inject.Provider factoryProvider) {
        return new ContextFactory(contextProvider, factoryProvider);
    }

    public static BitmapSaver newInstance(Context context, BitmapDecoder bitmapDecoder) {
        return new BitmapSaver(context, bitmapDecoder);
    }

    @Override
    public BitmapSaver get() {
        // factoryProvider must supply the BitmapDecoder; a provider of any other type fails at
        // this cast with a ClassCastException.
        return newInstance((Context) this.contextProvider.get(),
                (BitmapDecoder) this.factoryProvider.get());
    }
}
