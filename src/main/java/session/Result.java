/*
 * Holds either a value or an error: each constructor sets one and leaves the other null.
 */
package session;

public class Result {
    private final Object value;
    private final Throwable error;

    public Result(Object value) {
        this.value = value;
        this.error = null;
    }

    public Result(Throwable error) {
        this.value = null;
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }

    public Object getValue() {
        return value;
    }
}
