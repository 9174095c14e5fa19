package app.route;

import gs.l_2;

/**
 * Creates a CategoryFilterMapper from two functions.
 */
public interface RouteFactoryInterface {
    CategoryFilterMapper createRoute(l_2 first, l_2 second);
}
