package app.route;

import dagger.internal.InstanceFactory;

import kotlin.jvm.functions.Function1;

/**
 * Adapts RouteFactory to RouteFactoryInterface by forwarding both functions to resolveRoute; bind
 * wraps one adapter in a Dagger InstanceFactory, whose provider returns that same object on each
 * get.
 */
public final class RouteFactoryProvider implements RouteFactoryInterface {
    private final RouteFactory factory;

    RouteFactoryProvider(RouteFactory factory) {
        this.factory = factory;
    }

    public static dagger.internal.Provider bind(RouteFactory factory) {
        return InstanceFactory.create(new RouteFactoryProvider(factory));
    }

    @Override
    public CategoryFilterMapper createRoute(Function1 first, Function1 second) {
        return factory.resolveRoute(first, second);
    }
}
