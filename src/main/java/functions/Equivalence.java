package functions;

/**
 * Decides whether two values count as the same.
 */
public interface Equivalence {
    boolean equivalent(Object a, Object b);
}
