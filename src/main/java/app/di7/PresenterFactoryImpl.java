/*
 * Adapts PresenterBuilder to PresenterFactory. provide wraps one instance in a Dagger
 * InstanceFactory, so every lookup returns that same factory, while each create builds a new
 * UniqueFileName.
 */
package app.di7;

import dagger.internal.InstanceFactory;

public final class PresenterFactoryImpl implements PresenterFactory {
    private final PresenterBuilder builder;

    PresenterFactoryImpl(PresenterBuilder builder) {
        this.builder = builder;
    }

    public static javax.inject.Provider<PresenterFactory> provide(PresenterBuilder builder) {
        return InstanceFactory.create(new PresenterFactoryImpl(builder));
    }

    @Override
    public UniqueFileName create(SegmentedPath delegate) {
        return builder.build(delegate);
    }
}
