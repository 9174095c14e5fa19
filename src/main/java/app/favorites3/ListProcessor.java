package app.favorites3;

import java.util.List;

/**
 * Processes a list, with a separate check for whether a list is accepted.
 */
public interface ListProcessor {
    /**
     * Processes the given list.
     */
    void process(List<?> list);

    /**
     * Returns true if this processor accepts the list for processing.
     */
    boolean accepts(List<?> list);
}
