package app.route;

import Qr.a_2;
import app.filter8.FilterLabelFormatter;
import gs.l_2;

/**
 * Builds CategoryFilterMapper, taking the label formatter from a provider.
 */
public final class RouteFactory {
    private final a_2 source;

    public RouteFactory(a_2 source) {
        this.source = source;
    }

    public static RouteFactory of(a_2 source) {
        return new RouteFactory(source);
    }

    public static CategoryFilterMapper createRoute(l_2 first, l_2 second, FilterLabelFormatter formatter) {
        return new CategoryFilterMapper(first, second, formatter);
    }

    public CategoryFilterMapper resolveRoute(l_2 first, l_2 second) {
        // The formatter is fetched per call; first and second keep their order.
        return createRoute(first, second, (FilterLabelFormatter) source.get());
    }
}
