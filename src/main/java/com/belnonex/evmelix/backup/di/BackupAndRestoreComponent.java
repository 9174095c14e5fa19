/*
 * Contract for a dependency component that hands out the main backup screen model.
 */
package com.belnonex.evmelix.backup.di;

import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModel;
import com.belnonex.evmelix.dependency_injection.Component;

public interface BackupAndRestoreComponent extends Component {

    MainBackupScreenModel provideBackupAndRestoreSettingsModel();

}
