/*
 * Interface with a single method, c(), that returns a KFunction.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KFunction;

public interface k_2 {
    KFunction c();
}
