package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo.PhotoFileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video.VideoFileThumbnail;
import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel;
import com.belnonex.evmelix.tracking.data_protection.DataProtectionSettings;
import com.belnonex.evmelix.tracking.data_protection.DataProtectionSettingsImpl;
import com.belnonex.evmelix.utils.view_model.TypedViewModelProvider;
import com.belnonex.evmelix.utils.view_model.TypedViewModelProviderImpl;

import dagger.Provides;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

/**
 * Dagger module for the settings screens: the file kinds that folder auto-upload looks for, the
 * data protection settings and the settings view model.
 */
@dagger.Module
public class SettingsModule {

    /**
     * Photos and videos are the kinds of file that folder auto-upload counts and shows by default.
     */
    @Provides
    List<FileThumbnail> defaultSupportedThumbnails(PhotoFileThumbnail photoFileThumbnail,
            VideoFileThumbnail videoFileThumbnail) {
        return Arrays.asList(photoFileThumbnail, videoFileThumbnail);
    }

    @Provides
    DataProtectionSettings provideDataProtectionSettings(DataProtectionSettingsImpl dataProtectionSettings) {
        return dataProtectionSettings;
    }

    /**
     * The view model is built through the provider only when the store owner holds none yet.
     */
    @Provides
    TypedViewModelProvider<SettingsViewModel> provideSettingsViewModelProvider(
            Provider<SettingsViewModel> settingsViewModelProvider) {
        return new TypedViewModelProviderImpl<>(SettingsViewModel.class, settingsViewModelProvider::get);
    }
}
