/*
 * Contract for building a TimeFilterMapper from two Kotlin one-argument functions.
 */
package app.route;

import kotlin.jvm.functions.Function1;

public interface ConnectionFactoryInterface {
    TimeFilterMapper createConnection(Function1 first, Function1 second);
}
