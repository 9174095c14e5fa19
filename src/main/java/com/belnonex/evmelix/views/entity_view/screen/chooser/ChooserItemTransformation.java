/*
 * Turns the chooser item the user picked into the matching Source of
 * RemoteTargetOperationsActivity; for example, MY_FILES becomes REMOTE_FILES.
 */
package com.belnonex.evmelix.views.entity_view.screen.chooser;

import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;

public class ChooserItemTransformation implements Transformation<ChooserItemType, RemoteTargetOperationsActivity.Source> {

    @Override
    public RemoteTargetOperationsActivity.Source transform(ChooserItemType chooseItemType) {
        switch (chooseItemType) {
            case MY_FILES:
                return RemoteTargetOperationsActivity.Source.REMOTE_FILES;
            case TEAM_FOLDERS:
                return RemoteTargetOperationsActivity.Source.TEAM_FOLDERS;
        }
        // Reached only for an enum constant that has no case above, so adding a type without a
        // case fails at runtime; a null argument throws earlier, at the switch.
        throw new RuntimeException(getClass().getSimpleName() + " Unknown value " + chooseItemType);
    }
}
