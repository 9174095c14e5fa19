/*
 * Immutable pairing of a Throwable with a long timestamp, both fixed at construction; the
 * constructor takes the timestamp first.
 */
package app.message.throttle;

public final class Failure {

    private final Throwable error;

    private final long timestamp;

    public Failure(long timestamp, Throwable error) {
        this.timestamp = timestamp;
        this.error = error;
    }

    public final Throwable getError() {
        return error;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
