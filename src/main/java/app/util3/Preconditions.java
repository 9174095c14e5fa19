package app.util3;

public abstract class Preconditions {
    public static Object requireNonNull(Object obj) {
        // Throws NullPointerException when obj is null.
        obj.getClass();
        return obj;
    }

    /**
     * String.valueOf makes a null message read "null" rather than fail.
     */
    public static Object requireNonNullWithMessage(Object obj, Object msg) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(msg));
        }
        return obj;
    }
}
