/*
 * Single-method contract for something that can be released on request.
 */
package app.lifecycle2;

public interface Releasable {
    void release();
}
