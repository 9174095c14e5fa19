package app.filter4;

/**
 * A yes/no test on an item; raw users get an untyped item and cast it to the type they expect.
 */
public interface Predicate<T> {
    boolean test(T item);

    /** The same test under the name the menu builders call. */
    default boolean matches(T item) {
        return test(item);
    }
}
