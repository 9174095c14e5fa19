package com.belnonex.evmelix.core.utils.math;

/**
 * Turns a byte progress into the 0..100 value a progress bar takes.
 */
public final class TransformProgressValue {

    private TransformProgressValue() {
    }

    public static int transform(long current, long total) {
        if (total <= 0) {
            return 0;
        }
        return (int) (current * 100 / total);
    }
}
