/*
 * Builds CategoryFilterMapper objects from two Kotlin functions supplied by the caller and a
 * FilterLabelFormatter drawn from the injected provider.
 */
package app.route;

import javax.inject.Provider;
import app.filter8.FilterLabelFormatter;
import kotlin.jvm.functions.Function1;

public final class RouteFactory {
    private final Provider source;

    public RouteFactory(Provider source) {
        this.source = source;
    }

    public static RouteFactory of(Provider source) {
        return new RouteFactory(source);
    }

    public static CategoryFilterMapper createRoute(Function1 first, Function1 second, FilterLabelFormatter formatter) {
        return new CategoryFilterMapper(first, second, formatter);
    }

    /**
     * Fetches the formatter on every call and appends it after the two functions, which keep their
     * order.
     */
    public CategoryFilterMapper resolveRoute(Function1 first, Function1 second) {
        return createRoute(first, second, (FilterLabelFormatter) source.get());
    }
}
