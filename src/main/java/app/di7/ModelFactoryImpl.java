/*
 * Adapts ModelBuilder to ModelFactory. provide wraps one instance in a Dagger InstanceFactory, so
 * every lookup returns that same factory, while each create still builds a new UniquePathProvider.
 */
package app.di7;

import dagger.internal.InstanceFactory;
import predicates.ContentLoaderContract;

public final class ModelFactoryImpl implements ModelFactory {
    private final ModelBuilder builder;

    ModelFactoryImpl(ModelBuilder builder) {
        this.builder = builder;
    }

    public static javax.inject.Provider<ModelFactory> provide(ModelBuilder builder) {
        return InstanceFactory.create(new ModelFactoryImpl(builder));
    }

    @Override
    public UniquePathProvider create(ContentLoaderContract loader) {
        return builder.build(loader);
    }
}
