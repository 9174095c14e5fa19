/*
 * Exposes an EngineBuilder as an EngineFactory, where create forwards straight to build. wrap puts
 * a new adapter into a Dagger InstanceFactory so that it can be injected as a Provider.
 */
package app.injection;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

import android.content.Context;

public final class EngineFactoryAdapter implements EngineFactory {
    private final EngineBuilder builder;

    EngineFactoryAdapter(EngineBuilder builder) {
        this.builder = builder;
    }

    public static Provider wrap(EngineBuilder builder) {
        return InstanceFactory.create(new EngineFactoryAdapter(builder));
    }

    @Override
    public UploadPreparer create(UploadOperationData data, Context context) {
        return this.builder.build(data, context);
    }
}
