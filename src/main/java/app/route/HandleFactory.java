/*
 * Contract for building a ToggleFilterMapper from one Kotlin one-argument function.
 */
package app.route;

import kotlin.jvm.functions.Function1;

public interface HandleFactory {
    ToggleFilterMapper createHandle(Function1 function);
}
