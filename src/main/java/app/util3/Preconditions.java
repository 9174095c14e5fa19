/*
 * Static null checks that return the checked value unchanged, so they can wrap an expression.
 */
package app.util3;

public abstract class Preconditions {
    public static Object requireNonNull(Object value) {
        // Throws NullPointerException when value is null.
        value.getClass();
        return value;
    }

    /**
     * The message becomes text through String.valueOf, so a null message reads "null".
     */
    public static Object requireNonNullWithMessage(Object value, Object msg) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(msg));
        }
        return value;
    }
}
