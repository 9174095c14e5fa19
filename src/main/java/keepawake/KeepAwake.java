/*
 * Lock toggle: implementations acquire on deny() and release on allow().
 */
package keepawake;

public interface KeepAwake {
    void allow();

    void deny();
}
