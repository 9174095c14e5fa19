/*
 * Zero-argument callback whose invoke() returns one Object result.
 */
package app.functional;

public interface Producer {
    Object invoke();
}
