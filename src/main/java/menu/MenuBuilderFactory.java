/*
 * Supplies a fresh MenuBuilder on each getBuilder call, so builders never share action lists.
 */
package menu;

import app.screen.deps.ComponentBuilderProvider;
import app.screen.deps.ScreenComponentBuilder;

public final class MenuBuilderFactory implements ComponentBuilderProvider {
    @Override
    public ScreenComponentBuilder getBuilder() {
        return new MenuBuilder();
    }
}
