/*
 * Function that maps three Object arguments to one Object result.
 */
package functions;

public interface TriFunctionAction {
    Object apply(Object first, Object second, Object third);
}
