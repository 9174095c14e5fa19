/*
 * Takes permissions to install and a ResultCallback for the outcome.
 */
package factory;

public interface Installer {
    void install(Permission[] permissions, ResultCallback callback);
}
