/*
 * Gives access to a TaskProvider through a single getter.
 */
package app.task3;

public interface TaskProviderSource {
    TaskProvider getTaskProvider();
}
