/*
 * Collects text-only actions one at a time through withModule and hands them over in an empty
 * MenuModel when build is called.
 */
package menu;

import app.screen.deps.ScreenComponentBuilder;
import app.screen.deps.ScreenDependencies;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

import java.util.ArrayList;
import java.util.List;

public class MenuBuilder implements ScreenComponentBuilder {
        private final List actions = new ArrayList();
        private final MenuModel menu = MenuModel.createEmpty();

        MenuBuilder() {}

        @Override
        public ScreenDependencies build() {
            // The builder's own list is stored, not a copy, so withModule calls made after build
            // still change the returned menu, and every build returns the same model.
            this.menu.setItems(actions);
            return this.menu;
        }

        @Override
        public ScreenComponentBuilder withModule(ActionType actionType) {
            actions.add(BackupEvent.asText(actionType, menu.getFooterBinding().getTitle(actionType)));
            return this;
        }
    }
