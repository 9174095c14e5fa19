package app.injection;

import android.content.Context;

/**
 * Fills in the injected collaborators so callers pass only the data and context.
 */
public final class EngineBuilder {
    private final Qr.a_2 processorProvider;

    private final Qr.a_2 storeProvider;

    public EngineBuilder(Qr.a_2 processorProvider, Qr.a_2 storeProvider) {
        this.processorProvider = processorProvider;
        this.storeProvider = storeProvider;
    }

    public static EngineBuilder create(Qr.a_2 processorProvider, Qr.a_2 storeProvider) {
        return new EngineBuilder(processorProvider, storeProvider);
    }

    public static UploadPreparer newInstance(UploadOperationData data, Context context, UploadStarter uploadStarter, UploadJobFactoryImpl uploadJobFactory) {
        return new UploadPreparer(data, context, uploadStarter, uploadJobFactory);
    }

    /**
     * The providers are read on each build, so each preparer gets whatever instances they supply.
     */
    public UploadPreparer build(UploadOperationData data, Context context) {
        return EngineBuilder.newInstance(data, context, ((UploadStarter)this.processorProvider.get()), ((UploadJobFactoryImpl)this.storeProvider.get()));
    }
}
