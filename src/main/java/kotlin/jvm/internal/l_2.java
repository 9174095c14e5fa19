package kotlin.jvm.internal;

import callables.KFunction;

/**
 * Function reference that also reports how many parameters it takes.
 */
public interface l_2 extends KFunction {
    int getArity();
}
