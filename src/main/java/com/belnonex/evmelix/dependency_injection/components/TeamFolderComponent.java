/*
 * Gives team-folder logic its dependencies: the done-button availability rule in the file browser,
 * the factory for select-mode configuration, and the conversion of team folders into local file
 * paths, each passed in already built.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.activity.filebrowser.done_button_strategy.TeamFolderDoneButtonAvailabilityStrategy;
import com.belnonex.evmelix.activity.selectmode.controllers.TeamFolderConfigurationStrategyFactory;
import com.belnonex.evmelix.api.bll.file.transformation.team_folder.TeamFolderToLocalFilePathTransformation;

public interface TeamFolderComponent {
    void inject(TeamFolderDoneButtonAvailabilityStrategy object);

    void inject(TeamFolderConfigurationStrategyFactory object);

    void inject(TeamFolderToLocalFilePathTransformation object);
}
