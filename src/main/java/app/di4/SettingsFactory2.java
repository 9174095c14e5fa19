/*
 * Builds a ListProcessor through FileManagerModule2.createSettings, which wraps the remote file
 * service and settings manager in a FavoriteSelectionHandler. A null result fails with
 * NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.favorites3.ListProcessor;
import app.remote.api.RemoteFileService;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public abstract class SettingsFactory2 implements Factory<ListProcessor> {
  public static ListProcessor provideSettings(FileManagerModule2 instance,
      RemoteFileService fileService, PreferenceSettingsManager preferencesSettingsManager) {
    return Preconditions.checkNotNull(instance.createSettings(fileService, preferencesSettingsManager));
  }
}
