/*
 * Contract for building a SizeFilterMapper from two Kotlin one-argument functions.
 */
package app.route;

import kotlin.jvm.functions.Function1;

public interface TaskFactoryInterface {
    SizeFilterMapper createTask(Function1 first, Function1 second);
}
