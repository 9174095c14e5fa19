/*
 * Chained builder: withModule takes an ActionType and returns a builder, and build yields
 * ScreenDependencies.
 */
package app.screen.deps;

import toolbar.items.ActionType;

public interface ScreenComponentBuilder {
    ScreenDependencies build();

    ScreenComponentBuilder withModule(ActionType actionType);
}
