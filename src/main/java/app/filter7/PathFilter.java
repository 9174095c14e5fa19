package app.filter7;

import app.filter4.Predicate;

/**
 * Path predicate over strings, used for path tests within this package.
 */
public interface PathFilter extends Predicate {

    boolean test(String path);

    /**
     * The item is a path string.
     */
    @Override
    default boolean test(Object item) {
        return test((String) item);
    }
}
