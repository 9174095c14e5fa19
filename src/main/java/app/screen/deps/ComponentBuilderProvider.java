/*
 * Gives access to a ScreenComponentBuilder through a single getter.
 */
package app.screen.deps;

public interface ComponentBuilderProvider {
    ScreenComponentBuilder getBuilder();
}
