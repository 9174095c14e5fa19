/*
 * Contract for building a CategoryFilterMapper from two Kotlin one-argument functions.
 */
package app.route;

import kotlin.jvm.functions.Function1;

public interface RouteFactoryInterface {
    CategoryFilterMapper createRoute(Function1 first, Function1 second);
}
