package app.remote.api;

/** A LogSink that can also peek at an entry. */
public interface PeekableWriter<T> extends LogSink<T> {
    /**
     * Returns an entry without removing it, unlike write which records one.
     */
    T peek();
}
