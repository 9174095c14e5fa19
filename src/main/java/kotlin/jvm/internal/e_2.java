package kotlin.jvm.internal;

import iterators.FloatIterator;

public abstract class e_2 {
    /**
     * Wraps the given float array in a FloatIterator starting at index zero.
     */
    public static final FloatIterator a(float[] array) {
        p_2.f(array, "array");
        return new b_2(array);
    }

}
