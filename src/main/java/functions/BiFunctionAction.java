/*
 * Function that maps two Object arguments to one Object result.
 */
package functions;

public interface BiFunctionAction {
    Object apply(Object first, Object second);
}
