/*
 * Function type that combines KFunction and FunctionBase and reports its arity as an int.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KFunction;

public interface l_2 extends KFunction, FunctionBase {
    int getArity();
}
