package app.target;

import app.remote.operation.SourceType;

import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemType;

/**
 * The storage chosen in the folder chooser as the source of a remote operation (import, copy,
 * move): my files are the remote files, team folders stay team folders.
 */
public class TargetMapper {

    public SourceType map(ChooserItemType chooserItemType) {
        switch (chooserItemType) {
            case MY_FILES:
                return SourceType.REMOTE_FILES;
            case TEAM_FOLDERS:
                return SourceType.TEAM_FOLDERS;
        }
        throw new IllegalArgumentException(getClass().getSimpleName() + " Unknown value " + chooserItemType);
    }
}
