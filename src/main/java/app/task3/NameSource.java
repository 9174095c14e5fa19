/*
 * Supplies a name string through a single getter.
 */
package app.task3;

public interface NameSource {
    String getName();
}
