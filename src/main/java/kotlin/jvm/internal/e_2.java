/*
 * Null-checks the float array, then wraps it in a b_2 iterator.
 */
package kotlin.jvm.internal;

import kotlin.collections.FloatIterator;

public abstract class e_2 {
    public static final FloatIterator a(float[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new b_2(array);
    }

}
