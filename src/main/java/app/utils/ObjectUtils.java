package app.utils;

import functions.Equivalence;

/**
 * Static helpers for argument checks and comparisons, such as:
 *
 * <pre>
 *     checkPositive(count, "count");
 * </pre>
 *
 * which throws an {@link IllegalArgumentException} with a consistent message if {@code count <= 0}.
 */
public abstract class ObjectUtils {

    /** Equivalence based on {@link #equal(Object, Object)}. */
    static final Equivalence EQUALS_EQUIVALENCE = new EqualsEquivalence();

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static Object checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * @return the {@code value} if {@code value > 0} or throws if not
     */
    public static int checkPositive(int value, String errorMsg) {
        if (value <= 0) {
            // For example, checkPositive(0, "count") throws "count > 0 required but it was 0".
            throw new IllegalArgumentException(errorMsg + " > 0 required but it was " + value);
        }
        return value;
    }

    /**
     * Compares two {@code int} values numerically.
     *
     * @return {@code -1 if x < y}, {@code 0 if x == y} and {@code 1 if x > y}
     */
    public static int compareInts(int x, int y) {
        // Comparisons are used instead of x - y, which overflows. Integer.MIN_VALUE - 1 wraps to a
        // positive number and would give the wrong sign.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    /**
     * Compares two {@code long} values numerically.
     *
     * @return {@code -1 if x < y}, {@code 0 if x == y} and {@code 1 if x > y}
     */
    public static int compareLongs(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    /** Determines whether two possibly-null objects are equal. */
    public static boolean equal(Object a, Object b) {
        // a == b covers both-null and same-instance. equals is called only on a non-null a, so
        // equal(null, x) is false for any non-null x.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Returns an equivalence that uses {@code equals}.
     */
    public static Equivalence equivalence() {
        // One shared stateless instance serves every caller.
        return EQUALS_EQUIVALENCE;
    }

    static final class EqualsEquivalence implements Equivalence {
        public boolean equivalent(Object a, Object b) {
            return equal(a, b);
        }
    }
}
