/*
 * Declares dependency-injection entry points for the settings screens and the auto-upload folder
 * picker. Each inject overload takes an object the caller has already built and returns nothing,
 * so the implementation acts only on that passed instance.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.settings.presentation.SettingsPreferenceView;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.FoldersForUploadFragment;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.SelectAutoUploadFolderVM;
import com.belnonex.evmelix.settings.presentation.fragment.CameraUploadSettingsFragment;
import com.belnonex.evmelix.settings.presentation.fragment.SettingsFragment;

public interface SettingsComponent {
    void inject(SettingsPreferenceView object);

    void inject(FoldersForUploadFragment object);

    void inject(SelectAutoUploadFolderVM object);

    void inject(CameraUploadSettingsFragment object);

    void inject(SettingsFragment object);
}
