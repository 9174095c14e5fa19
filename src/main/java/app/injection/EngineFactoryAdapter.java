package app.injection;

import Ap.f_2;
import Ap.i_2;

import android.content.Context;

/**
 * Lets EngineFactory be injected by handing creation to EngineBuilder.
 */
public final class EngineFactoryAdapter implements EngineFactory {
    private final EngineBuilder builder;

    EngineFactoryAdapter(EngineBuilder builder) {
        this.builder = builder;
    }

    public static i_2 wrap(EngineBuilder builder) {
        return f_2.a(new EngineFactoryAdapter(builder));
    }

    @Override
    public UploadPreparer create(UploadOperationData data, Context context) {
        return this.builder.build(data, context);
    }
}
