/*
 * A supplier whose get may throw any Exception, checked ones included.
 */
package functions;

public interface ThrowingSupplier {
    Object get() throws Exception;
}
