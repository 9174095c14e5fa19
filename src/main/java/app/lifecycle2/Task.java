/*
 * Single-method contract for work run without arguments or a result.
 */
package app.lifecycle2;

public interface Task {
    void run();
}
