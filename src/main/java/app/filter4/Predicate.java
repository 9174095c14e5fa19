package app.filter4;

/**
 * A yes/no test on an untyped item; implementations cast it to the type they expect.
 */
public interface Predicate {
    boolean test(Object item);
}
