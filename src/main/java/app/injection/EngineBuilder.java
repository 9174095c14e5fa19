/*
 * Builds an UploadPreparer from per-call data and context plus two injected dependencies. On every
 * build it calls get on both Providers. It casts the processor provider's value to UploadStarter
 * and the store provider's value to UploadJobFactoryImpl, so each provider must yield that type or
 * the cast fails at runtime.
 */
package app.injection;

import android.content.Context;
import javax.inject.Provider;

public final class EngineBuilder {
    private final Provider processorProvider;

    private final Provider storeProvider;

    public EngineBuilder(Provider processorProvider, Provider storeProvider) {
        this.processorProvider = processorProvider;
        this.storeProvider = storeProvider;
    }

    public static EngineBuilder create(Provider processorProvider, Provider storeProvider) {
        return new EngineBuilder(processorProvider, storeProvider);
    }

    public static UploadPreparer newInstance(UploadOperationData data, Context context, UploadStarter uploadStarter, UploadJobFactoryImpl uploadJobFactory) {
        return new UploadPreparer(data, context, uploadStarter, uploadJobFactory);
    }

    public UploadPreparer build(UploadOperationData data, Context context) {
        return EngineBuilder.newInstance(data, context, ((UploadStarter)this.processorProvider.get()), ((UploadJobFactoryImpl)this.storeProvider.get()));
    }
}
