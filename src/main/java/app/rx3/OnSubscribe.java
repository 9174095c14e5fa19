package app.rx3;

/**
 * Represents a function that is called with an {@link Emitter}.
 */
public interface OnSubscribe {

    /**
     * Declared to throw Exception, so callers must catch or propagate its checked exceptions.
     */
    void subscribe(Emitter emitter) throws Exception;
}
