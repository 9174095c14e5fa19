/*
 * A runnable whose run may throw any Exception, checked ones included.
 */
package functions;

public interface ThrowingRunnable {
    void run() throws Exception;
}
