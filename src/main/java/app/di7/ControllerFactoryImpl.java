/*
 * Adapts ControllerBuilder to ControllerFactory. provide wraps one instance in a Dagger
 * InstanceFactory, so every lookup returns that same factory, while each create still builds a new
 * ZipFileName.
 */
package app.di7;

import dagger.internal.InstanceFactory;

public final class ControllerFactoryImpl implements ControllerFactory {
    private final ControllerBuilder builder;

    ControllerFactoryImpl(ControllerBuilder builder) {
        this.builder = builder;
    }

    public static javax.inject.Provider<ControllerFactory> provide(ControllerBuilder builder) {
        return InstanceFactory.create(new ControllerFactoryImpl(builder));
    }

    @Override
    public ZipFileName create(SegmentedPath delegate) {
        return builder.build(delegate);
    }
}
